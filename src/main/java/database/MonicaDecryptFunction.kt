/*
 * Adapts CryptoManager decryption into a (String) -> String function; invoke and decrypt return
 * identical results.
 */
package database

import crypto2.CryptoManager

class MonicaDecryptFunction(private val receiver: CryptoManager) : (String) -> String {
    override fun invoke(p1: String): String {
        return decrypt(p1)
    }

    fun decrypt(encryptedData: String): String {
        return receiver.decryptDataIfMonicaCiphertext(encryptedData)
    }
}
