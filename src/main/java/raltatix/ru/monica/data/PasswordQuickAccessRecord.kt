/*
 * Serializable usage record for one password: its open count and last open time.
 */
package raltatix.ru.monica.data

import kotlinx.serialization.Serializable

@Serializable
data class PasswordQuickAccessRecord(
    val passwordId: Long,
    val openCount: Int,
    val lastOpenedAt: Long
)
