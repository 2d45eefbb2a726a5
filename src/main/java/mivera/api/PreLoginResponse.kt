/*
 * Key-derivation settings returned before login, where each field is read from either its
 * capitalized or camelCase JSON key and falls back to its default when absent.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("raltatix.ru.monica.mivera.api.PreLoginResponse")
data class PreLoginResponse(
    @SerialName("Kdf") @JsonNames("kdf") val kdf: Int = 0,
    @SerialName("KdfIterations") @JsonNames("kdfIterations") val kdfIterations: Int = 600_000,
    @SerialName("KdfMemory") @JsonNames("kdfMemory") val kdfMemory: Int? = null,
    @SerialName("KdfParallelism") @JsonNames("kdfParallelism") val kdfParallelism: Int? = null
)
