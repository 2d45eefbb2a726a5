package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * An SSH key pair as kept in an entry's sshKeyData JSON.
 */
@Serializable
data class SshKeyData(
    val algorithm: String = "",
    val keySize: Int = 0,
    val publicKeyOpenSsh: String = "",
    val privateKeyOpenSsh: String = "",
    val fingerprintSha256: String = "",
    val comment: String = ""
)

object SshKeyDataCodec {
    private val json = Json { ignoreUnknownKeys = true }

    fun encode(data: SshKeyData): String = json.encodeToString(SshKeyData.serializer(), data)

    /**
     * Blank or unreadable JSON gives null.
     */
    fun decode(raw: String?): SshKeyData? {
        if (raw.isNullOrBlank()) return null
        return runCatching { json.decodeFromString(SshKeyData.serializer(), raw) }.getOrNull()
    }
}
