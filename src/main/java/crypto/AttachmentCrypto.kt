package crypto

import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Attachment files as the server keeps them: each file has its own 64-byte key, sent as a cipher
 * string under the item's key, and its bytes are stored as one type byte (2), the 16-byte iv, the
 * 32-byte HMAC-SHA256 over iv and ciphertext, then the AES-256-CBC ciphertext.
 */
object AttachmentCrypto {
    private const val TYPE_AES_CBC_256_HMAC_SHA256: Byte = 2
    private const val HEADER_SIZE = 1 + 16 + 32
    private val random = SecureRandom()

    /**
     * What encrypt read: the plaintext's length and its SHA-256 in hex.
     */
    data class EncryptResult(val sizeBytes: Long, val sha256Hex: String)

    /**
     * A new file key, and that key as a cipher string under wrappingKey.
     */
    fun wrap(wrappingKey: KeyMaterial.SymmetricKey): Pair<KeyMaterial.SymmetricKey, String> {
        val bytes = ByteArray(64).also { random.nextBytes(it) }
        try {
            return KeyMaterial.SymmetricKey.fromBytes(bytes) to CipherString.encrypt(bytes, wrappingKey)
        } finally {
            bytes.fill(0)
        }
    }

    fun deriveKey(encryptedKey: String, wrappingKey: KeyMaterial.SymmetricKey): KeyMaterial.SymmetricKey {
        val bytes = CipherString.decrypt(encryptedKey, wrappingKey)
        try {
            return KeyMaterial.SymmetricKey.fromBytes(bytes)
        } finally {
            bytes.fill(0)
        }
    }

    fun encryptFileName(fileName: String, wrappingKey: KeyMaterial.SymmetricKey): String =
        CipherString.encrypt(fileName.toByteArray(Charsets.UTF_8), wrappingKey)

    fun encrypt(input: InputStream, output: OutputStream, key: KeyMaterial.SymmetricKey): EncryptResult {
        val plain = input.readBytes()
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val ct = CipherString.aes(javax.crypto.Cipher.ENCRYPT_MODE, key, iv, plain)
        output.write(byteArrayOf(TYPE_AES_CBC_256_HMAC_SHA256))
        output.write(iv)
        output.write(CipherString.mac(key, iv, ct))
        output.write(ct)
        output.flush()
        val sha = MessageDigest.getInstance("SHA-256").digest(plain).joinToString("") { "%02x".format(it) }
        plain.fill(0)
        return EncryptResult(plain.size.toLong(), sha)
    }

    fun decrypt(input: InputStream, output: OutputStream, key: KeyMaterial.SymmetricKey) {
        val data = input.readBytes()
        if (data.size <= HEADER_SIZE || data[0] != TYPE_AES_CBC_256_HMAC_SHA256) {
            throw SecurityException("Not an encrypted attachment")
        }
        val iv = data.copyOfRange(1, 17)
        val mac = data.copyOfRange(17, HEADER_SIZE)
        val ct = data.copyOfRange(HEADER_SIZE, data.size)
        if (!MessageDigest.isEqual(mac, CipherString.mac(key, iv, ct))) {
            throw SecurityException("MAC check failed")
        }
        output.write(CipherString.aes(javax.crypto.Cipher.DECRYPT_MODE, key, iv, ct))
        output.flush()
    }
}
