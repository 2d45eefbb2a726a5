/*
 * Serializable request body for creating a folder with a name and a folder facet.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.FolderCreateRequest")
internal data class FolderCreateRequest(
    val name: String,
    val folder: FolderCreateFacet,
    @SerialName("@microsoft.graph.conflictBehavior")
    val conflictBehavior: String
)
