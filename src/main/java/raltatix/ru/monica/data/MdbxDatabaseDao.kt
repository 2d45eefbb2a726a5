/*
 * Declares Room access to the local_mdbx_databases table. Callers can clear or delete rows, read
 * one row, all rows or a live Flow of them, insert rows, and update the credentials, the access
 * time or a whole row.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MdbxDatabaseDao {
    /**
     * Removes every row in one statement. An empty table is left as it is, with no error.
     */
    @Query("DELETE FROM local_mdbx_databases")
    suspend fun clearMdbxDatabases()

    @Query("DELETE FROM local_mdbx_databases WHERE id = :databaseId")
    suspend fun deleteMdbxDatabase(databaseId: Long)

    /**
     * Ties on sort_order fall back to id. For example, two rows with sort_order 0 and ids 3 and 5
     * come out as 3, then 5.
     */
    @Query("SELECT * FROM local_mdbx_databases ORDER BY sort_order ASC, id ASC")
    suspend fun getAllMdbxDatabases(): List<LocalMdbxDatabase>

    /**
     * id is the primary key, so at most one row can match. No match gives null.
     */
    @Query("SELECT * FROM local_mdbx_databases WHERE id = :databaseId")
    suspend fun getMdbxById(databaseId: Long): LocalMdbxDatabase?

    @Insert
    suspend fun insertMdbxDatabase(localMdbxDatabase: LocalMdbxDatabase): Long

    /**
     * Uses the same ordering as getAllMdbxDatabases. Room runs the query again and emits a fresh
     * list after writes to the table.
     */
    @Query("SELECT * FROM local_mdbx_databases ORDER BY sort_order ASC, id ASC")
    fun observeMdbxDatabases(): Flow<List<LocalMdbxDatabase>>

    /**
     * accessedAt defaults to the current time when the caller leaves it out.
     */
    @Query("UPDATE local_mdbx_databases SET last_accessed_at = :accessedAt WHERE id = :databaseId")
    suspend fun updateLastAccessedTime(databaseId: Long, accessedAt: Long = System.currentTimeMillis())

    /**
     * Writes both columns together. A null argument stores NULL in that column rather than leaving
     * the old value in place.
     */
    @Query("UPDATE local_mdbx_databases SET encrypted_password = :password, key_file_uri = :keyFile WHERE id = :databaseId")
    suspend fun updateMdbxCredentials(databaseId: Long, password: String?, keyFile: String?)

    /**
     * Finds the row by its primary key. If no row has that id, nothing changes.
     */
    @Update
    suspend fun updateMdbxDatabase(localMdbxDatabase: LocalMdbxDatabase)
}
