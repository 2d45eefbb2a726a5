/*
 * Wraps a Salsa20 or ChaCha20 stream cipher behind one interface, keyed from a hash of the
 * supplied key. The factory picks the subclass from the cipher id and throws a format error for
 * any other id. Each instance owns one cipher object, set up in its initializer, and both
 * generateKeystream and transform go to that same object.
 */
package app.crypto

import engines.ChaCha20Cipher
import engines.Salsa20Cipher
import model.InnerStreamCipher
import errors.FormatError
import bytes.ByteChunk
import encoding.sha256
import encoding.sha512

sealed class InnerRandomStream {
    abstract fun generateKeystream(count: Int): ByteArray
    abstract fun transform(input: ByteArray): ByteArray

    companion object StreamFactory {

        fun create(id: InnerStreamCipher, key: ByteChunk): InnerRandomStream {
            return when (id) {
                InnerStreamCipher.Salsa20 -> Salsa20Stream(key.toByteArray())
                InnerStreamCipher.ChaCha20 -> ChaCha20Stream(key.toByteArray())
                else -> throw FormatError.UnsupportedCipherException("Unsupported inner random stream cipher.")
            }
        }
    }

    class ChaCha20Stream(
        key: ByteArray
    ) : InnerRandomStream() {

        private val cipher = ChaCha20Cipher()

        init {
            // SHA-512 yields 64 bytes, of which the slices below use 44; the last 20 are not used.
            val hash = sha512(key)
            // The first 32 bytes of the hash are the key, the next 12 the nonce.
            this.cipher.init(
                hash.sliceArray(0 until 32),
                hash.sliceArray(32 until 44)
            )
        }

        override fun generateKeystream(count: Int): ByteArray {
            return cipher.keystream(count)
        }

        override fun transform(
            input: ByteArray
        ): ByteArray {
            return cipher.process(input)
        }
    }

    class Salsa20Stream(
        key: ByteArray
    ) : InnerRandomStream() {

        private val cipher: Salsa20Cipher = Salsa20Cipher()

        init {
            // Salsa20 takes the 32-byte SHA-256 of the key as its key, and takes its nonce from
            // Salsa20Nonce.create rather than from the key.
            val hash = sha256(key)
            val salsa20Nonce = Salsa20Nonce.create()
            this.cipher.init(hash, salsa20Nonce)
        }

        override fun generateKeystream(count: Int): ByteArray {
            return this.cipher.keystream(count)
        }

        override fun transform(
            input: ByteArray
        ): ByteArray {
            return this.cipher.process(input)
        }
    }
}
