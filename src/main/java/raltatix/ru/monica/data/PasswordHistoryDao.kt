/*
 * Password history rows of entries: added, read in full or per entry, watched as a Flow, password
 * changed by row id, deleted by row or entry, or trimmed to a limit.
 */
package raltatix.ru.monica.data

import kotlinx.coroutines.flow.Flow

interface PasswordHistoryDao {
    suspend fun deleteByEntryId(entryId: Long)

    suspend fun deleteById(id: Long)

    suspend fun getAll(): List<PasswordHistoryEntry>

    suspend fun getByEntryId(entryId: Long): List<PasswordHistoryEntry>

    suspend fun insert(passwordHistoryEntry: PasswordHistoryEntry): Long

    fun observeByEntryId(entryId: Long): Flow<List<PasswordHistoryEntry>>

    suspend fun trimToLimit(entryId: Long, limit: Int)

    suspend fun updatePassword(id: Long, password: String)
}
