/*
 * Prepares secret strings for storage through a CryptoManager. Item-type encryption uses the
 * legacy scheme only for TOTP, bank card and document entries. It leaves other types, blank values
 * and already-encrypted values unchanged. Imported passwords try the primary scheme first, then
 * the legacy one, and keep whichever one decrypts back to the input.
 */
package database

import android.util.Log
import crypto2.CryptoManager
import raltatix.ru.monica.data.EntryType

internal object PasswordPayloadCodec {
    fun encryptForItemType(
        entryType: EntryType,
        value: String,
        cryptoManager: CryptoManager
    ): String {
        return encryptIfSensitive(entryType, value, cryptoManager)
    }

    fun resolveImportedPassword(
        value: String,
        cryptoManager: CryptoManager,
        tag: String
    ): String {
        return resolveImportedPayload(value, cryptoManager, tag)
    }

    private fun encryptIfSensitive(
        entryType: EntryType,
        value: String,
        cryptoManager: CryptoManager
    ): String {
        if (value.isBlank()) return value

        val shouldEncrypt = entryType == EntryType.TOTP ||
            entryType == EntryType.BANK_CARD ||
            entryType == EntryType.DOCUMENT
        if (!shouldEncrypt) return value

        // Checking first keeps an existing payload from being encrypted a second time.
        return if (cryptoManager.isEncrypted(value)) {
            value
        } else {
            cryptoManager.encryptLegacy(value)
        }
    }

    private fun resolveImportedPayload(
        value: String,
        cryptoManager: CryptoManager,
        tag: String
    ): String {
        // A payload is only trusted if it decrypts back to the original value.
        val prepared = cryptoManager.encrypt(value)
        // A failed decrypt becomes null, so an exception counts as a mismatch and does not end the
        // import.
        val preparedReadable = runCatching { cryptoManager.decrypt(prepared) }.getOrNull()
        if (preparedReadable == value) {
            return prepared
        }

        Log.w(tag, "Imported password encrypted payload is not immediately readable; fallback to legacy V1")
        val legacyV1 = cryptoManager.encryptLegacy(value)
        val legacyReadable = runCatching { cryptoManager.decrypt(legacyV1) }.getOrNull()
        if (legacyReadable == value) {
            return legacyV1
        }

        // When neither round trip matches, the primary payload is returned, never the plaintext.
        Log.w(tag, "Legacy fallback is still unreadable; keep primary encrypted payload")
        return prepared
    }
}
