/*
 * Models one OneDrive drive item decoded with kotlinx.serialization; only id and name are
 * required, and every other field falls back to null when missing.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.OneDriveDriveItemDto")
internal data class OneDriveDriveItemDto(
    val id: String,
    val name: String,
    val size: Long? = null,
    val eTag: String? = null,
    val cTag: String? = null,
    val lastModifiedDateTime: String? = null,
    val folder: FolderFacetDto? = null,
    val file: FileFacetDto? = null,
    val parentReference: ParentReferenceDto? = null
)
