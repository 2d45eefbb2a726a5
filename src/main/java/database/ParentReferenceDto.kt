/*
 * Serializable parent reference by drive id and path, either of which may be null.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.ParentReferenceDto")
internal data class ParentReferenceDto(
    val driveId: String? = null,
    val path: String? = null,
)
