/*
 * Carries a folder's id, optional name and revision date, encoded with capitalized keys and
 * decoded from either casing.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
public data class FolderApiResponse(
    @SerialName("Id") @JsonNames("id") public val id: String = "",
    @SerialName("Name") @JsonNames("name") public val name: String? = null,
    @SerialName("RevisionDate") @JsonNames("revisionDate") public val revisionDate: String = ""
) {
    public companion object
}
