package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.FileFacetDto")
internal data class FileFacetDto(
    val mimeType: String? = null
)
