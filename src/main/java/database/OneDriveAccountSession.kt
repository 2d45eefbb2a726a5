package database

import kotlinx.serialization.Serializable

/**
 * A signed-in OneDrive account as OneDriveUploader stores it; accessToken is sent as the bearer
 * token of every Graph request for this account until expiresAt, after which refreshToken gets a
 * new one.
 */
@Serializable
data class OneDriveAccountSession(
    val accountId: String,
    val displayName: String,
    val email: String,
    val accessToken: String?,
    val refreshToken: String? = null,
    val expiresAt: Long = Long.MAX_VALUE
)
