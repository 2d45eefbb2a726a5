/*
 * Models one page of a OneDrive children listing; nextLink is read from "@odata.nextLink" and
 * stays null when that field is absent.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.OneDriveChildrenResponseDto")
internal data class OneDriveChildrenResponseDto(
    val value: List<OneDriveDriveItemDto> = emptyList(),
    @SerialName("@odata.nextLink")
    val nextLink: String? = null
)
