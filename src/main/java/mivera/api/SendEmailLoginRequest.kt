/*
 * Serializable request body holding a device identifier, email and master password hash.
 */
package mivera.api

import kotlinx.serialization.Serializable

@Serializable
data class SendEmailLoginRequest(
    val deviceIdentifier: String,
    val email: String,
    val masterPasswordHash: String
) {
    companion object
}
