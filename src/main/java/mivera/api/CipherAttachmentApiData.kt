package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * All fields default, so missing keys still decode; size stays a string.
 */
@Serializable
data class CipherAttachmentApiData(
    @JsonNames("id") val id: String = "",
    @JsonNames("fileName") val fileName: String? = null,
    @JsonNames("size") val size: String = "0",
    @JsonNames("sizeName") val sizeName: String? = null,
    @JsonNames("key") val key: String? = null,
    @JsonNames("url") val url: String? = null,
)
