/*
 * Wraps a CryptoManager so its decryptDataIfMonicaCiphertext call can be passed wherever a
 * (String) -> String function is expected.
 */
package raltatix.ru.monica.autofill_ng

import crypto2.CryptoManager

/**
 * Bound reference to [CryptoManager.decryptDataIfMonicaCiphertext] as a `(String) -> String`.
 */
internal class CipherDecryptRefI(
    @JvmField val receiver: CryptoManager
) : Function1<String, String> {
    override fun invoke(p1: String): String = receiver.decryptDataIfMonicaCiphertext(p1)

    /**
     * Same call as invoke, reachable by name without function-call syntax.
     */
    fun decrypt(p1: String): String = receiver.decryptDataIfMonicaCiphertext(p1)
}
