/*
 * Stores and reads the sync settings for KeePass groups in keepass_group_sync_configs, one row per
 * database and group path.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KeepassGroupSyncConfigDao {
    /**
     * A config for a (database, group path) pair that already has one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertConfig(config: KeepassGroupSyncConfig): Long

    /**
     * The unique (keepassDatabaseId, groupPath) index allows at most one match, so LIMIT 1 changes
     * no result; no match gives null.
     */
    @Query("SELECT * FROM keepass_group_sync_configs WHERE keepassDatabaseId = :keepassDatabaseId AND groupPath = :groupPath LIMIT 1")
    suspend fun getConfig(keepassDatabaseId: Long, groupPath: String): KeepassGroupSyncConfig?

    @Query("SELECT * FROM keepass_group_sync_configs WHERE keepassDatabaseId = :keepassDatabaseId ORDER BY groupPath ASC")
    suspend fun getConfigsForDatabase(keepassDatabaseId: Long): List<KeepassGroupSyncConfig>
}
