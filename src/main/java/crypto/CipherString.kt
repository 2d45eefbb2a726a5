/*
 * Turns bytes into that string form and back, using encKey of the SymmetricKey for AES and its
 * macKey for HMAC. decrypt parses the type and the three base64 parts, checks the MAC, then
 * decrypts. AttachmentCrypto also uses aes and mac for its binary file format.
 */
package crypto

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The server's encrypted strings, "2.<iv>|<ciphertext>|<mac>" in base64: AES-256-CBC with PKCS7
 * padding, and HMAC-SHA256 over iv and ciphertext, checked before anything is decrypted.
 */
object CipherString {
    private const val TYPE_AES_CBC_256_HMAC_SHA256 = 2
    private val random = SecureRandom()

    fun encrypt(plain: ByteArray, key: KeyMaterial.SymmetricKey): String {
        // Each call draws a fresh random iv, so the same bytes encrypted twice give different
        // strings.
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val ct = aes(Cipher.ENCRYPT_MODE, key, iv, plain)
        val mac = mac(key, iv, ct)
        val b64 = Base64.getEncoder()
        return "$TYPE_AES_CBC_256_HMAC_SHA256.${b64.encodeToString(iv)}|${b64.encodeToString(ct)}|${b64.encodeToString(mac)}"
    }

    fun decrypt(value: String, key: KeyMaterial.SymmetricKey): ByteArray {
        val dot = value.indexOf('.')
        // dot > 0 rejects both a missing dot (-1) and an empty type, as in ".x" (0).
        require(dot > 0) { "Not an encrypted string" }
        val type = value.substring(0, dot).toIntOrNull()
        require(type == TYPE_AES_CBC_256_HMAC_SHA256) { "Unsupported encryption type $type" }
        val parts = value.substring(dot + 1).split('|')
        require(parts.size == 3) { "Encrypted string must have iv, data and mac" }
        val b64 = Base64.getDecoder()
        val iv = b64.decode(parts[0])
        val ct = b64.decode(parts[1])
        val mac = b64.decode(parts[2])
        // A wrong key or an altered iv or ciphertext stops here with SecurityException, before any
        // decryption.
        if (!MessageDigest.isEqual(mac, mac(key, iv, ct))) {
            throw SecurityException("MAC check failed")
        }
        return aes(Cipher.DECRYPT_MODE, key, iv, ct)
    }

    internal fun aes(mode: Int, key: KeyMaterial.SymmetricKey, iv: ByteArray, data: ByteArray): ByteArray {
        // PKCS5Padding here pads to 16-byte blocks, so an empty plaintext becomes one 16-byte
        // block.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(key.encKey, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    internal fun mac(key: KeyMaterial.SymmetricKey, iv: ByteArray, ct: ByteArray): ByteArray {
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(SecretKeySpec(key.macKey, "HmacSHA256"))
        hmac.update(iv)
        return hmac.doFinal(ct)
    }
}
