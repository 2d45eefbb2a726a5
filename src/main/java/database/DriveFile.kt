package database

import kotlinx.serialization.Serializable

/**
 * One Drive v3 file resource; `size` is sent as a decimal string.
 */
@Serializable
data class DriveFile(
    val id: String,
    val name: String,
    val mimeType: String? = null,
    val size: String? = null,
    val modifiedTime: String? = null
)
