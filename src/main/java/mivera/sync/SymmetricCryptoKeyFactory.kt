package mivera.sync

import crypto.CipherString
import crypto.KeyMaterial

object SymmetricCryptoKeyFactory {

    /**
     * The KDF salt: the email trimmed and lowercased, as UTF-8.
     */
    fun emailToSalt(email: String): ByteArray = email.trim().lowercase().toByteArray(Charsets.UTF_8)

    /**
     * Opens the account key (a "2." cipher string) with the stretched master key given in hex.
     */
    fun decryptSymmetricKey(encKeyString: String, stretchedMasterKeyHex: String): KeyMaterial.SymmetricKey {
        KeyMaterial.SymmetricKey.fromBytes(stretchedMasterKeyHex.hexToBytes()).use { stretched ->
            val bytes = CipherString.decrypt(encKeyString, stretched)
            try {
                return KeyMaterial.SymmetricKey.fromBytes(bytes)
            } finally {
                bytes.fill(0)
            }
        }
    }
}
