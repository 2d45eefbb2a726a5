/*
 * Turns user credentials and header parameters into key bytes. computeHeaderKey first hashes the
 * credentials through buildCompositeKey, then stretches that hash with the AES or Argon2 transform
 * chosen by the header version and its KDF parameters. hashMasterKey and deriveHmacKey then
 * combine a master seed with that transformed key into a SHA-256 key and a SHA-512 HMAC key. The
 * object keeps no state between calls.
 */
package app.crypto

import engines.Argon2
import kdf.AesKdf
import kdf.Argon2Kdf
import keys.CompositeCredentials
import headers.KdbxHeader
import headers.KdfParameters
import encoding.sha256
import encoding.sha512
import encoding.zero

object CompositeKeys {
    /**
     * Password bytes come before key-file bytes in the concatenation, so swapping them changes the
     * hash. With neither present, the result is the SHA-256 of an empty array, not an error.
     */
    fun buildCompositeKey(credentials: CompositeCredentials): ByteArray {
        val password = credentials.password()
        val passwordBytes: ByteArray? = password?.unmask()
        val keyFile = credentials.keyFile()
        val keyFileBytes = keyFile?.unmask()
        val listOfNotNull = listOfNotNull(passwordBytes, keyFileBytes)
        val bArray: ByteArray
        if (listOfNotNull.isNotEmpty()) {
            val reduce = listOfNotNull.reduce { a: ByteArray, b: ByteArray -> a + b }
            bArray = reduce
        } else {
            bArray = ByteArray(0)
        }
        val hash = sha256(bArray)
        // The concatenated plaintext is wiped once its digest is taken.
        zero(bArray)
        return hash
    }

    /**
     * Hashes the seed, the transformed key and a trailing 0x01 byte with SHA-512. It then puts
     * eight 0xFF bytes (a 64-bit value with every bit set) in front and hashes the 72 bytes again
     * with SHA-512, giving a 64-byte key.
     */
    fun deriveHmacKey(masterSeed: ByteArray, transformedKey: ByteArray): ByteArray {
        val byteArray = byteArrayOf(*masterSeed, *transformedKey, 1)
        val ones = ByteArray(8)
        for (i in 0 until 8) {
            ones[i] = -1
        }
        val concat = ones + sha512(byteArray)
        val hmacKey = sha512(concat)
        zero(byteArray)
        return hmacKey
    }

    /**
     * Unlike deriveHmacKey, no extra byte is appended: the result is the 32-byte SHA-256 of the
     * seed followed by the transformed key.
     */
    fun hashMasterKey(masterSeed: ByteArray, transformedKey: ByteArray): ByteArray {
        val bs = masterSeed + transformedKey
        return sha256(bs)
    }

    /**
     * Version 3 headers always use the AES transform with the header's seed and round count, while
     * version 4 headers dispatch on their KDF parameters. Any other header or parameter type
     * throws NoWhenBranchMatchedException.
     */
    fun computeHeaderKey(header: KdbxHeader, credentials: CompositeCredentials): ByteArray {
        val key: ByteArray
        if (header is KdbxHeader.V3) {
            val compositeKey = buildCompositeKey(credentials)
            val seed = header.transformSeed().toByteArray()
            key = AesKdf.transform(compositeKey, seed, header.transformRounds())
        } else {
            if (header !is KdbxHeader.V4) {
                throw NoWhenBranchMatchedException()
            }
            val kdfParameters = header.kdfParameters()
            key = if (kdfParameters is KdfParameters.Aes) {
                AesKdf.transform(buildCompositeKey(credentials),
                    (header.kdfParameters() as KdfParameters.Aes).seed().toByteArray(),
                    (header.kdfParameters() as KdfParameters.Aes).rounds())
            } else {
                if (kdfParameters !is KdfParameters.Argon2) {
                    throw NoWhenBranchMatchedException()
                }
                val variant = kdfParameters.variant()
                // Only the Argon2d and Argon2id variants map to an engine type; any other variant
                // throws before the credentials are hashed.
                val type = when (variant) {
                    KdfParameters.Argon2.Variant.Argon2d -> Argon2.Argon2Type.Argon2d
                    KdfParameters.Argon2.Variant.Argon2id -> Argon2.Argon2Type.Argon2id
                    else -> throw NoWhenBranchMatchedException()
                }
                val version = Argon2.Argon2Version.fromValue(kdfParameters.version())
                val compositeKey = buildCompositeKey(credentials)
                val salt = kdfParameters.salt().toByteArray()
                val secretKey = kdfParameters.secretKey()
                // The secret key and the associated data are optional and are passed on as null
                // when absent.
                val secretKeyBytes = secretKey?.toByteArray()
                val associatedData = kdfParameters.associatedData()
                Argon2Kdf.transform(type,
                    version,
                    compositeKey,
                    secretKeyBytes,
                    associatedData?.toByteArray(),
                    salt,
                    kdfParameters.iterations(),
                    kdfParameters.memory(),
                    kdfParameters.parallelism())
            }
        }
        return key
    }
}
