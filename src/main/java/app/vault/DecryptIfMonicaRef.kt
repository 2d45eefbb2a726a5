/*
 * Adapts a CryptoManager to a String-to-String function; each invocation returns whatever
 * decryptDataIfMonicaCiphertext gives back.
 */
package app.vault

import crypto2.CryptoManager

internal class DecryptIfMonicaRef(
    private val crypto: CryptoManager
) : (String) -> String {
    override fun invoke(value: String): String = decryptValue(value)

    @JvmName("decryptValue")
    private fun decryptValue(value: String): String =
        crypto.decryptDataIfMonicaCiphertext(value)
}
