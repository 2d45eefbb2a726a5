/*
 * Room access to mdbx_remote_sources rows by primary key. insert returns the new row id, and
 * getById gives null when no row matches.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MdbxRemoteSourceDao {
    @Insert
    suspend fun insert(source: MdbxRemoteSource): Long

    @Query("SELECT * FROM mdbx_remote_sources WHERE id = :id")
    suspend fun getById(id: Long): MdbxRemoteSource?

    @Query("DELETE FROM mdbx_remote_sources WHERE id = :id")
    suspend fun deleteById(id: Long)
}
