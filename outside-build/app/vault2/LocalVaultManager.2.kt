package app.vault2

import android.content.Context
import app.mdbx.MdbxService
import app.sync.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.LocalMdbxDao
import raltatix.ru.monica.data.LocalMdbxDatabase

class LocalVaultManager(
    context: Context,
    private val scope: CoroutineScope
) {
    private val dao = LocalMdbxDao(context.applicationContext)

    private val service = MdbxService(context.applicationContext)

    private suspend fun clearStep(id: Long) {
        // Clearing runs before setting so setDefault(id) is the last write and id stays the
        // default.
        dao.clearDefault()
        dao.setDefault(id)
    }

    private suspend fun runDatabaseStep(database: LocalMdbxDatabase, block: suspend (LocalMdbxDatabase) -> Unit) {
        block(database)
    }

    private suspend fun syncWithLog(
        tag: String,
        category: String,
        operation: String,
        target: String,
        database: LocalMdbxDatabase,
        id: Long,
        block: suspend (LocalMdbxDatabase) -> Unit
    ) {
        // Started outside the try so logEnd and logError both get the same start time.
        val startTime = AppLogger.startTimer(tag, category, operation, target)
        // CancellationException is an Exception, so a cancelled block also clears sync state and
        // logs an error before being rethrown.
        try {
            withContext(Dispatchers.IO) {
                runDatabaseStep(database, block)
            }
            AppLogger.logEnd(tag, category, operation, startTime)
        } catch (e: Exception) {
            // Best effort; the original error is rethrown below
            runCatching { clearSyncState(id) }
            AppLogger.logError(tag, category, operation, startTime, e)
            throw e
        }
    }

    private suspend fun queryAllStep(id: Long) = dao.archiveMdbxDatabase(id)

    private suspend fun countStep(id: Long, type: String): Int {
        val count = service.countByType(id, type)
        // The count is read before listeners are notified.
        notifyDatabaseChanged(id)
        return count
    }

    private suspend fun countAndNotifyStep(id: Long, key: String): Int {
        val count = service.countByKeyAndType(id, key)
        notifyDatabaseChanged(id)
        return count
    }

    private suspend fun fetchByRangeStep(id: Long) = service.fetchByRange(id)

    private suspend fun fetchByKeyStep(id: Long) = service.fetchByKey(id)
}
