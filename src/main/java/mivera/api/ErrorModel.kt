package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Accepts "Message" or "message" (and "Type" or "type"); an absent key leaves the field null.
 */
@Serializable
public data class ErrorModel(
    @SerialName("Message") @JsonNames("message") public val message: String? = null,
    @SerialName("Type") @JsonNames("type") public val type: String? = null,
) {
    public companion object
}
