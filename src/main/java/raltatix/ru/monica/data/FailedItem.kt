/*
 * Describes one item that failed, by id, type, title and reason.
 */
package raltatix.ru.monica.data

data class FailedItem(
    val id: Long,
    val type: String,
    val title: String,
    val reason: String
)
