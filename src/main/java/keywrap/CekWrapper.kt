/*
 * Wraps a 32-byte key by Base64-encoding it and encrypting the text with the manager, and unwraps
 * by reversing both steps.
 */
package keywrap

import android.util.Base64
import crypto2.CryptoManager

class CekWrapper(
    private val securityManager: CryptoManager
) {
    fun unwrapCek(wrapped: String): ByteArray {
        val cek = Base64.decode(
            securityManager.decrypt(wrapped),
            Base64.NO_WRAP
        )

        // Throws if the decoded key is not 32 bytes, the same size wrapCek requires.
        check(cek.size == 32) { "Unwrapped CEK has unexpected size ${cek.size}" }

        return cek
    }

    fun wrapCek(cek: ByteArray): String {
        require(cek.size == 32) { "CEK must be 32 bytes" }

        val b64 = Base64.encodeToString(cek, Base64.NO_WRAP)

        return securityManager.encrypt(b64)
    }
}
