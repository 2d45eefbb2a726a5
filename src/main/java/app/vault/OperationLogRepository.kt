/*
 * Passes the caller's limit straight to the operation log DAO and returns its stream of latest
 * entries.
 */
package app.vault

import kotlinx.coroutines.flow.Flow
import raltatix.ru.monica.data.OperationLog
import raltatix.ru.monica.data.OperationLogDao

class OperationLogRepository(
    private val operationLogDao: OperationLogDao
) {
    fun observeLatest(limit: Int): Flow<List<OperationLog>> =
        operationLogDao.observeLatest(limit)
}
