/*
 * Declares the Room queries over local_keepass_databases: suspending reads and writes, one
 * blocking snapshot, and Flows that emit again after the table changes. The list queries share one
 * order, sort_order then id, so rows with equal sort values keep id order.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface KeepassDatabaseDao {
    @Query("SELECT COUNT(*) FROM local_keepass_databases")
    suspend fun countDatabases(): Int

    @Query("DELETE FROM local_keepass_databases WHERE id = :databaseId")
    suspend fun deleteDatabase(databaseId: Long)

    /**
     * This is the only call here that neither suspends nor returns a Flow. It returns its list
     * synchronously on the calling thread.
     */
    @Query("SELECT * FROM local_keepass_databases ORDER BY sort_order ASC, id ASC")
    fun getAllDatabasesSnapshot(): List<LocalKeePassDatabase>

    @Query("SELECT * FROM local_keepass_databases WHERE id = :databaseId")
    suspend fun getDatabaseById(databaseId: Long): LocalKeePassDatabase?

    @Insert
    suspend fun insertDatabase(localKeePassDatabase: LocalKeePassDatabase): Long

    /**
     * The default row wins; with several defaults, or with none, the most recently accessed row
     * wins. Example: A (default, accessed at 100) and B (not default, accessed at 500) gives A. An
     * empty table emits null.
     */
    @Query("SELECT * FROM local_keepass_databases ORDER BY is_default DESC, last_accessed_at DESC LIMIT 1")
    fun observeActiveDatabase(): Flow<LocalKeePassDatabase?>

    /**
     * Example: ids 1, 2 and 3 with sort orders 1, 0 and 0 come out as 2, 3, 1.
     */
    @Query("SELECT * FROM local_keepass_databases ORDER BY sort_order ASC, id ASC")
    fun observeDatabases(): Flow<List<LocalKeePassDatabase>>

    @Query("SELECT * FROM local_keepass_databases WHERE storage_location = :storageFilter ORDER BY sort_order ASC, id ASC")
    fun observeDatabasesByFilter(storageFilter: DatabaseLocation): Flow<List<LocalKeePassDatabase>>

    @Update
    suspend fun updateDatabase(localKeePassDatabase: LocalKeePassDatabase)

    @Query("UPDATE local_keepass_databases SET sort_order = :sortOrder WHERE id = :databaseId")
    suspend fun updateDatabaseSortOrder(databaseId: Long, sortOrder: Int)

    /**
     * A null updatedAt keeps the stored last sync time.
     */
    @Query("UPDATE local_keepass_databases SET last_sync_status = :status, last_sync_error = :message, last_synced_at = COALESCE(:updatedAt, last_synced_at) WHERE id = :databaseId")
    suspend fun updateDatabaseStatus(databaseId: Long, status: EntrySyncState, message: String?, updatedAt: Long?)

    /**
     * Changes the storage kind and the path in one statement; no row changes when the id is not
     * stored.
     */
    @Query("UPDATE local_keepass_databases SET storage_location = :storageFilter, source_type = :storageType, filePath = :path WHERE id = :databaseId")
    suspend fun updateDatabaseStorage(databaseId: Long, storageFilter: DatabaseLocation, storageType: StorageLocation, path: String)
}
