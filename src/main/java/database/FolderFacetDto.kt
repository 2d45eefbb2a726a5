/*
 * Serializable folder facet whose child count is null when absent from the decoded input.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.FolderFacetDto")
internal data class FolderFacetDto(
    val childCount: Int? = null
)
