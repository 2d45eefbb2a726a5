package crypto

import java.io.Closeable

object KeyMaterial {

    /**
     * A 64-byte account or item key: 32 bytes of AES-256 key, then 32 bytes of HMAC-SHA256 key.
     * close() wipes both.
     */
    class SymmetricKey(val encKey: ByteArray, val macKey: ByteArray) : Closeable {
        init {
            require(encKey.size == 32 && macKey.size == 32) { "Symmetric key must be 32 + 32 bytes" }
        }

        fun toBytes(): ByteArray = encKey + macKey

        override fun close() {
            encKey.fill(0)
            macKey.fill(0)
        }

        companion object {
            fun fromBytes(bytes: ByteArray): SymmetricKey {
                require(bytes.size == 64) { "Symmetric key must be 64 bytes, got ${bytes.size}" }
                return SymmetricKey(bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))
            }
        }
    }
}
