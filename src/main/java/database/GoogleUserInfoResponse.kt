/*
 * Decodes the email and display name from a user info response.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response lacking either one still decodes.
 */
@Serializable
@SerialName("raltatix.ru.monica.utils.GoogleUserInfoResponse")
internal data class GoogleUserInfoResponse(
    val email: String? = null,
    val name: String? = null,
)
