/*
 * Wraps a CryptoManager so callers can encrypt a string into a string.
 */
package app.vault2

import crypto2.CryptoManager

class EncryptDataAdapter(
    private val cryptoManager: CryptoManager
) {

    fun encrypt(data: String): String {
        return cryptoManager.encryptData(data)
    }
}
