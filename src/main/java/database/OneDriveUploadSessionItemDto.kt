/*
 * Serializable body that carries the Graph conflictBehavior annotation. It defaults to "replace",
 * so an existing item with the same name is overwritten.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.OneDriveUploadSessionItemDto")
data class OneDriveUploadSessionItemDto(
    @SerialName("@microsoft.graph.conflictBehavior")
    val conflictBehavior: String = "replace"
)
