package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Represents the custom field data of a cipher obtained from the API.
 */
@Serializable
data class CipherFieldApiData(
    @JsonNames("Name", "name")
    val name: String? = null,
    @JsonNames("Value", "value")
    val value: String? = null,
    @JsonNames("Type", "type")
    val type: Int = 0,
    @JsonNames("LinkedId", "linkedId")
    val linkedId: Int? = null,
) {
    /**
     * Empty companion lets extensions on CipherFieldApiData.Companion be called through the class
     * name itself.
     */
    companion object
}
