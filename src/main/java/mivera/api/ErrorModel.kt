package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Accepts "Message" or "message"; an absent key leaves message null.
 */
@Serializable
public data class ErrorModel(@SerialName("Message") @JsonNames("message") public val message: String? = null) {
    public companion object
}
