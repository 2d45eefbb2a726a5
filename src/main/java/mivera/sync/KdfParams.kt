package mivera.sync

import mivera.crypto.KdfMemoryException
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.Argon2BytesGenerator
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator
import org.bouncycastle.crypto.params.Argon2Parameters
import org.bouncycastle.crypto.params.KeyParameter
import java.security.MessageDigest

/**
 * The account's key derivation settings. memory is in MiB and, with parallelism, only used by
 * Argon2id.
 */
data class KdfParams(
    val kdfType: Int,
    val iterations: Int,
    val memory: Int? = null,
    val parallelism: Int? = null,
)

object KdfParamsFactory {
    const val KDF_TYPE_PBKDF2 = 0
    const val KDF_TYPE_ARGON2ID = 1

    private const val DEFAULT_ARGON2_MEMORY_MIB = 64
    private const val DEFAULT_ARGON2_PARALLELISM = 4

    /**
     * Argon2id settings the server left out take their usual values; PBKDF2 carries none.
     */
    fun create(kdf: Int, iterations: Int, memory: Int?, parallelism: Int?): KdfParams = when (kdf) {
        KDF_TYPE_PBKDF2 -> KdfParams(KDF_TYPE_PBKDF2, iterations)
        KDF_TYPE_ARGON2ID -> KdfParams(
            KDF_TYPE_ARGON2ID,
            iterations,
            memory ?: DEFAULT_ARGON2_MEMORY_MIB,
            parallelism ?: DEFAULT_ARGON2_PARALLELISM,
        )
        else -> throw IllegalArgumentException("Unsupported KDF type $kdf")
    }

    /**
     * The 32-byte master key: PBKDF2-SHA256 over the password with the salt, or Argon2id with the
     * salt's SHA-256. Throws KdfMemoryException when Argon2id needs more memory than is free.
     */
    fun deriveMasterKey(password: ByteArray, salt: ByteArray, params: KdfParams): ByteArray {
        if (params.kdfType == KDF_TYPE_PBKDF2) {
            return pbkdf2(password, salt, params.iterations)
        }
        val memoryMib = params.memory ?: DEFAULT_ARGON2_MEMORY_MIB
        val runtime = Runtime.getRuntime()
        val available = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
        if (memoryMib.toLong() * 1024 * 1024 > available) {
            throw KdfMemoryException("Argon2id needs $memoryMib MiB, only ${available / (1024 * 1024)} MiB free")
        }
        val argon = Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
            .withVersion(Argon2Parameters.ARGON2_VERSION_13)
            .withSalt(MessageDigest.getInstance("SHA-256").digest(salt))
            .withIterations(params.iterations)
            .withMemoryAsKB(memoryMib * 1024)
            .withParallelism(params.parallelism ?: DEFAULT_ARGON2_PARALLELISM)
            .build()
        val out = ByteArray(32)
        try {
            Argon2BytesGenerator().apply { init(argon) }.generateBytes(password, out)
        } catch (e: OutOfMemoryError) {
            throw KdfMemoryException("Argon2id ran out of memory ($memoryMib MiB)", e)
        }
        return out
    }

    fun pbkdf2(password: ByteArray, salt: ByteArray, iterations: Int): ByteArray {
        val generator = PKCS5S2ParametersGenerator(SHA256Digest())
        generator.init(password, salt, iterations)
        return (generator.generateDerivedParameters(256) as KeyParameter).key
    }
}

/**
 * KdfParams from a prelogin reply.
 */
internal fun preLoginResponse(
    kdf: Int,
    kdfIterations: Int,
    kdfMemory: Int?,
    kdfParallelism: Int?,
    correlationId: String?,
): KdfParams {
    val params = KdfParamsFactory.create(kdf, kdfIterations, kdfMemory, kdfParallelism)
    correlationId?.let {
        logAttempt("primary", it, "kdf_params", "type=${params.kdfType}, iter=${params.iterations}, mem=${params.memory}, parallelism=${params.parallelism}")
    }
    return params
}
