/*
 * Exposes CryptoManager.decryptDataIfMonicaCiphertext as a one-argument String function bound to
 * the given receiver.
 */
package raltatix.ru.monica.ime

import crypto2.CryptoManager

private class CiphertextDecryptorThree(
    private val receiver: CryptoManager
) : Function1<String, String> {
    override fun invoke(p1: String): String = receiver.decryptDataIfMonicaCiphertext(p1)
}
