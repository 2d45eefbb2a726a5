/*
 * Request body with one required folder name, encoded under the key "name".
 */
package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
public data class FolderCreateRequest(
    @JsonNames("Name", "name") public val name: String
) {
    public companion object
}
