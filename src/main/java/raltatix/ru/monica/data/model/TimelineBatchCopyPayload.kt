/*
 * Wraps a list of entry IDs so kotlinx.serialization can encode and decode it.
 */
package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TimelineBatchCopyPayload(
    val copiedEntryIds: List<Long>,
)
