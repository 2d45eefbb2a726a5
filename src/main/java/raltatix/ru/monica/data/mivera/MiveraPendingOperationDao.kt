/*
 * Declares the queries on the Mivera queue of pending operations: two flows that emit again on
 * table changes, lookups and deletes by vault and cipher id, and status writes by row id or by
 * vault and cipher. Lists come oldest first by created_at.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MiveraPendingOperationDao {

    @Query("SELECT * FROM mivera_pending_operations ORDER BY created_at ASC")
    fun observeAll(): Flow<List<MiveraPendingOperation>>

    /**
     * Oldest first; rows with equal created_at come back in no set order.
     */
    @Query("SELECT * FROM mivera_pending_operations WHERE status = 'PENDING' ORDER BY created_at ASC")
    fun observePending(): Flow<List<MiveraPendingOperation>>

    @Insert
    suspend fun insert(operation: MiveraPendingOperation): Long

    @Query("SELECT * FROM mivera_pending_operations WHERE vault_id = :vaultId AND mivera_cipher_id = :cipherId ORDER BY created_at ASC")
    suspend fun getForVault(vaultId: Long, cipherId: String): List<MiveraPendingOperation>

    /**
     * Returns the newest row for the cipher whatever its status, or null when there is none.
     */
    @Query("SELECT * FROM mivera_pending_operations WHERE vault_id = :vaultId AND mivera_cipher_id = :cipherId ORDER BY created_at DESC LIMIT 1")
    suspend fun findByCipherId(vaultId: Long, cipherId: String): MiveraPendingOperation?

    @Query("SELECT * FROM mivera_pending_operations WHERE vault_id = :vaultId AND mivera_cipher_id = :cipherId AND status = 'PENDING' ORDER BY created_at DESC LIMIT 1")
    suspend fun findPendingByCipherId(vaultId: Long, cipherId: String): MiveraPendingOperation?

    @Query("SELECT * FROM mivera_pending_operations WHERE id = :id")
    suspend fun getById(id: Long): MiveraPendingOperation?

    @Query("DELETE FROM mivera_pending_operations WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Deletes every row of the cipher in that vault, whatever its status.
     */
    @Query("DELETE FROM mivera_pending_operations WHERE vault_id = :vaultId AND mivera_cipher_id = :cipherId")
    suspend fun deleteByCipherId(vaultId: Long, cipherId: String)

    @Query("DELETE FROM mivera_pending_operations WHERE vault_id = :vaultId")
    suspend fun deleteByVault(vaultId: Long)

    /**
     * updatedAt defaults to the current time and errorMessage to null when the caller leaves them
     * out.
     */
    @Query("UPDATE mivera_pending_operations SET status = :status, last_attempt_at = :updatedAt, last_error = :errorMessage WHERE id = :id")
    suspend fun updateStatus(id: Long, status: String, updatedAt: Long = System.currentTimeMillis(), errorMessage: String? = null)

    /**
     * Changes only status and completed_at; retry_count and last_error stay as they were.
     */
    @Query("UPDATE mivera_pending_operations SET status = 'COMPLETED', completed_at = :completedAt WHERE id = :id")
    suspend fun markCompleted(id: Long, completedAt: Long = System.currentTimeMillis())

    /**
     * Sets every matching row back to PENDING, completed ones included, with zero retries and no
     * error; completed_at and last_attempt_at are kept.
     */
    @Query("UPDATE mivera_pending_operations SET status = 'PENDING', retry_count = 0, last_error = NULL WHERE vault_id = :vaultId AND mivera_cipher_id = :cipherId")
    suspend fun resetPending(vaultId: Long, cipherId: String)
}
