package mivera.api

import kotlinx.serialization.Serializable

/**
 * Decoding requires key, type, name and deletionDate; every other property has a default, so it
 * may be absent.
 */
@Serializable
data class SendCreateRequest(
    val key: String,
    val type: Int,
    val fileLength: Long? = null,
    val name: String,
    val notes: String? = null,
    val password: String? = null,
    val disabled: Boolean = false,
    val hideEmail: Boolean = false,
    val deletionDate: String,
    val expirationDate: String? = null,
    val maxAccessCount: Int? = null,    // maximum number of times the Send can be accessed
    val text: SendTextCreateRequest? = null,    // DTO for text Send
    val file: SendFileCreateRequest? = null     // DTO for file Send
) {
    companion object
}
