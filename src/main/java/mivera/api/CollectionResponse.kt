/*
 * Models a collection's id and optional name, encoded under "Id" and "Name" and also decoded from
 * lowercase keys.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
public data class CollectionResponse(
    @SerialName("Id") @JsonNames("id") public val id: String = "",
    @SerialName("Name") @JsonNames("name") public val name: String? = null
) {
    public companion object
}
