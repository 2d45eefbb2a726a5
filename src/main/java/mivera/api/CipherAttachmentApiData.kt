/*
 * Decodes one attachment entry with kotlinx.serialization, accepting each key in either lower- or
 * upper-case-first spelling.
 */
package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class CipherAttachmentApiData(
    @JsonNames("id", "Id") val id: String = "",
    @JsonNames("fileName", "FileName") val fileName: String? = null,
    @JsonNames("size", "Size") val size: String = "0",
    @JsonNames("sizeName", "SizeName") val sizeName: String? = null,
    @JsonNames("key", "Key") val key: String? = null,
    @JsonNames("url", "Url") val url: String? = null,
)
