/*
 * Serializable request body holding one item, which defaults to a default-constructed item DTO.
 */
package database

import kotlinx.serialization.Serializable

@Serializable
data class OneDriveUploadSessionRequestDto(
    val item: OneDriveUploadSessionItemDto = OneDriveUploadSessionItemDto()
)
