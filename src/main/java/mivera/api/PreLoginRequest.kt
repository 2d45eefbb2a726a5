/*
 * Serializable request body carrying only the email address for pre-login.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.mivera.api.PreLoginRequest")
data class PreLoginRequest(
    val email: String
)
