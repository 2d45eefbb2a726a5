/*
 * Serializable response where only uploadUrl must be present; expiry may be null and ranges
 * default to empty.
 */
package database

import kotlinx.serialization.Serializable

@Serializable
data class OneDriveUploadSessionResponseDto(
    val uploadUrl: String,
    val expirationDateTime: String? = null,
    val nextExpectedRanges: List<String> = emptyList()
)
