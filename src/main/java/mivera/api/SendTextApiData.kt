/*
 * The text part of a Send, read under PascalCase or camelCase keys; when the reply has no Hidden
 * key, hidden is false.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class SendTextApiData(
    @SerialName("Text") @JsonNames("text") val text: String? = null,
    @SerialName("Hidden") @JsonNames("hidden") val hidden: Boolean = false,
)
