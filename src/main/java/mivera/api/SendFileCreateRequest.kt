package mivera.api

import kotlinx.serialization.Serializable

/**
 * File part of a file Send; the name is an encrypted cipher string.
 */
@Serializable
data class SendFileCreateRequest(
    val fileName: String,
)
