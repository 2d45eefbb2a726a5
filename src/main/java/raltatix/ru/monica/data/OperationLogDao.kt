package raltatix.ru.monica.data

import kotlinx.coroutines.flow.Flow

/**
 * The operation history. observeLatest re-emits after every write to operation_logs.
 */
interface OperationLogDao {
    suspend fun insert(operationLog: OperationLog): Long

    suspend fun insertAll(logs: List<OperationLog>)

    suspend fun delete(operationLog: OperationLog)

    suspend fun getById(id: Long): OperationLog?

    fun observeLatest(limit: Int): Flow<List<OperationLog>>

    /**
     * Oldest first.
     */
    suspend fun getAll(): List<OperationLog>

    suspend fun deleteByItem(itemType: String, itemId: Long)

    suspend fun deleteAll()

    /**
     * Deletes the logs stamped before [before]; a log stamped exactly at it is kept.
     */
    suspend fun deleteOldLogs(before: Long)

    /**
     * Like deleteOldLogs, limited to logs whose changesJson contains [marker].
     */
    suspend fun deleteOldMaintenanceSnapshotLogs(before: Long, marker: String)

    suspend fun updateRevertedStatus(logId: Long, isReverted: Boolean)
}
