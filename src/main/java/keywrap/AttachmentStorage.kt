/*
 * Writes each input as a new, randomly named encrypted file and returns its key, hash and size.
 * With that key a file can later be read back, or it can be removed. Both store and decrypt hold
 * the whole content in memory.
 */
package keywrap

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Attachment files kept in the app's files dir, each sealed with its own 32-byte key
 * (AES-256-GCM: 12-byte nonce, then ciphertext and tag). The caller keeps the key, wrapped.
 */
class AttachmentStorage(context: Context) {
    private val dir = File(context.applicationContext.filesDir, "attachments")
    private val random = SecureRandom()

    data class StoredFile(val fileName: String, val cekBytes: ByteArray, val sha256Hex: String, val sizeBytes: Long)

    fun store(input: InputStream): StoredFile {
        val plain = input.readBytes()
        val cek = ByteArray(32).also { random.nextBytes(it) }
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, nonce))
        val name = UUID.randomUUID().toString()
        dir.mkdirs()
        // The file holds the 12-byte nonce, then the ciphertext with its 16-byte tag, so 100 bytes
        // of input make a 128-byte file.
        File(dir, name).writeBytes(nonce + cipher.doFinal(plain))
        // The hash and size describe the plaintext, not the stored file.
        val sha = MessageDigest.getInstance("SHA-256").digest(plain).joinToString("") { "%02x".format(it) }
        val size = plain.size.toLong()
        // The plaintext buffer is zeroed once it has been hashed and encrypted.
        plain.fill(0)
        return StoredFile(name, cek, sha, size)
    }

    fun decrypt(fileName: String, cek: ByteArray): InputStream {
        val data = File(dir, fileName).readBytes()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The nonce is taken from the file's first 12 bytes. doFinal throws if the key is wrong or
        // the file was altered, because the GCM tag check fails.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, data, 0, 12))
        return ByteArrayInputStream(cipher.doFinal(data, 12, data.size - 12))
    }

    fun delete(fileName: String) {
        File(dir, fileName).delete()
    }
}
