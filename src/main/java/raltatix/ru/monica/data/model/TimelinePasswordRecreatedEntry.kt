/*
 * Serializable pair linking a source entry ID to the ID of its recreated entry.
 */
package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TimelinePasswordRecreatedEntry(
    val sourceEntryId: Long,
    val recreatedEntryId: Long
)
