/*
 * Room queries for the per-entry archive sync rows, all keyed by entry_id.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PasswordArchiveSyncDao {
    @Query("DELETE FROM password_archive_sync_meta WHERE entry_id = :id")
    suspend fun deleteArchiveSyncMeta(id: Long)

    /**
     * Returns null when the entry has no row.
     */
    @Query("SELECT * FROM password_archive_sync_meta WHERE entry_id = :id LIMIT 1")
    suspend fun getArchiveSyncMeta(id: Long): PasswordArchiveSyncMeta?

    @Query("DELETE FROM password_archive_sync_meta WHERE entry_id IN (:ids)")
    suspend fun deleteArchiveSyncMetasByIds(ids: List<Long>)

    /**
     * REPLACE makes this an upsert: a row with the same entry_id is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertArchiveSyncMeta(passwordArchiveSyncMeta: PasswordArchiveSyncMeta)
}
