package app.autofill.compose

import android.util.Log
import crypto2.CryptoManager

internal object FieldDecryptor {
    /** Plain text comes back as it is; ciphertext that can't be read gives an empty string. */
    fun decrypt(securityManager: CryptoManager, value: String, tag: String): String {
        if (!securityManager.isEncrypted(value)) return value
        return runCatching { securityManager.decryptData(value) }
            .onFailure { Log.w(tag, "Failed to decrypt autofill field: ${it.message}") }
            .getOrDefault("")
    }
}
