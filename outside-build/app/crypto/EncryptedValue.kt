/*
 * Holds a secret as a random XOR mask: value is the masked bytes and salt is a pad of equal
 * length, so plaintext exists only in arrays returned by unmask. The factory builds instances,
 * equality and hashing compare both arrays, and toString encodes only the masked bytes.
 */
package app.crypto

import codec.TextCodec
import encoding.sha256
import java.security.SecureRandom

class EncryptedValue(private val value: ByteArray, private val salt: ByteArray) {
    /**
     * Each call XORs the two arrays into a new array. Salt must be at least as long as value,
     * which encrypt ensures by drawing a pad of the same size.
     */
    fun unmask(): ByteArray {
        val length: Int = this.value.size
        val bs = ByteArray(length)
        for (i in 0 until length) {
            bs[i] = (this.value[i].toInt() xor this.salt[i].toInt()).toByte()
        }
        return bs
    }

    fun unmaskEncoded(): ByteArray {
        return sha256(unmask())
    }

    fun unmaskString(): String {
        return String(unmask(), Charsets.UTF_8)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != EncryptedValue::class.java) {
            return false
        }
        val otherValue = other as EncryptedValue
        return this.value.contentEquals(otherValue.value) && this.salt.contentEquals(otherValue.salt)
    }

    override fun hashCode(): Int {
        return this.value.contentHashCode() * 31 + this.salt.contentHashCode()
    }


    override fun toString(): String {
        return TextCodec.encode(this.value)
    }

    companion object EncryptedValueFactory {
        fun encrypt(bytes: ByteArray, random: SecureRandom = SecureRandom()): EncryptedValue {
            val bs = ByteArray(bytes.size)
            random.nextBytes(bs)
            for (i in bytes.indices) {
                // The caller's array is overwritten in place and kept as value, so the caller no
                // longer holds the plaintext.
                bytes[i] = (bytes[i].toInt() xor bs[i].toInt()).toByte()
            }
            return EncryptedValue(bytes, bs)
        }

        fun encryptString(text: String): EncryptedValue {
            val bytes = text.toByteArray(Charsets.UTF_8)
            return encrypt(bytes)
        }
    }
}
