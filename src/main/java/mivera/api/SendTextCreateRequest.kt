/*
 * Serializable holder for send text, where a missing hidden field decodes as false.
 */
package mivera.api

import kotlinx.serialization.Serializable

@Serializable
data class SendTextCreateRequest(
    val text: String,
    val hidden: Boolean = false,
)
