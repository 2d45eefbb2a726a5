/*
 * Holds the settings for a new KeePass database, and withNormalizedValues turns them into a
 * combination the chosen format accepts. For KDBX3 this means no CHACHA20 cipher and an AES key
 * derivation, and numeric values are clamped for both formats.
 */
package raltatix.ru.monica.data

data class KeePassDatabaseCreationOptions(
    val formatVersion: KdbxVersion = KdbxVersion.KDBX4,
    val cipherAlgorithm: EncryptionAlgorithm = EncryptionAlgorithm.AES,
    val kdfAlgorithm: KdfType = KdfType.ARGON2D,
    val transformRounds: Long = 8L,
    val memoryBytes: Long = DEFAULT_ARGON_MEMORY_BYTES,
    val parallelism: Int = 2
) {
    fun withNormalizedValues(): KeePassDatabaseCreationOptions {
        val normalizedCipher = when (formatVersion) {
            // KDBX3 turns CHACHA20 into AES and keeps any other cipher.
            KdbxVersion.KDBX3 -> cipherAlgorithm.takeIf {
                it != EncryptionAlgorithm.CHACHA20
            } ?: EncryptionAlgorithm.AES
            KdbxVersion.KDBX4 -> cipherAlgorithm
        }
        val normalizedKdf = when (formatVersion) {
            // KDBX3 always uses AES_KDF, whatever kdfAlgorithm holds.
            KdbxVersion.KDBX3 -> KdfType.AES_KDF
            KdbxVersion.KDBX4 -> kdfAlgorithm
        }
        // Example: transformRounds 0 becomes 1, memoryBytes 0 becomes 1 MiB, and parallelism 64
        // becomes 32.
        return copy(
            formatVersion = formatVersion,
            cipherAlgorithm = normalizedCipher,
            kdfAlgorithm = normalizedKdf,
            transformRounds = transformRounds.coerceAtLeast(1L),
            memoryBytes = memoryBytes.coerceIn(MIN_MEMORY_BYTES, MAX_MEMORY_BYTES),
            parallelism = parallelism.coerceIn(1, 32)
        )
    }

    companion object {
        /**
         * 32 MiB, which lies inside the range clamped to below.
         */
        const val DEFAULT_ARGON_MEMORY_BYTES = 32L * 1024L * 1024L
        const val MIN_MEMORY_BYTES = 1024L * 1024L
        const val MAX_MEMORY_BYTES = 1024L * 1024L * 1024L
    }
}
