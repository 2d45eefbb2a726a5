/*
 * One page of a Drive file listing; absent fields fall back to an empty list and a null token.
 */
package database

import kotlinx.serialization.Serializable

@Serializable
data class GoogleDriveFileListResponseDto(
    val files: List<DriveFile> = emptyList(),
    val nextPageToken: String? = null
)
