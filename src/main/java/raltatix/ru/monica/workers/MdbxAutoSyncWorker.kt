/*
 * Runs background sync for one bound database. startSync enqueues a unique, network-constrained
 * one-time request per database id. doWork later rechecks the preference, the scheduler and the
 * row, hashes records with a pull, and calls syncNow on a short-lived SyncViewModel held in its
 * own ViewModelStore. It then maps the outcome to success, retry or failure. A shared mutex makes
 * enqueue decisions for concurrent startSync calls run one at a time.
 */
package raltatix.ru.monica.workers

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import outcome.SyncOutcome
import scheduler.MdbxSyncScheduler
import sync.SyncEngine
import sync.SyncPreferences
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxRecordSync
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SyncSource
import raltatix.ru.monica.data.hasSource
import raltatix.ru.monica.data.isEnabled
import raltatix.ru.monica.data.isValid
import viewmodel.SyncViewModel
import java.util.concurrent.TimeUnit

/**
 * 已绑定库的自动同步：延迟 3 秒后拉取并上传。
 */
class MdbxAutoSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Each "nothing to do" exit returns success, so WorkManager does not retry it; only a missing
     * or non-positive id returns failure.
     */
    override suspend fun doWork(): Result {
        if (!SyncPreferences.autoSyncEnabled.value) return Result.success()
        val databaseId = inputData.getLong("database", -1L)
        // -1 is the default when the key is absent, so a request built without "database" fails
        // here.
        if (databaseId <= 0L) return Result.failure()

        val scheduler = MdbxSyncScheduler(applicationContext)
        // This is checked again at run time because scheduling may have ended while the request
        // waited for its delay or for network.
        if (!scheduler.isScheduled(databaseId)) return Result.success()

        val database = PasswordDatabase.getInstance(applicationContext)
        val dao = database.localMdbxDatabaseDao()
        val row = dao.getMdbxById(databaseId) ?: return Result.success()
        if (!isEligible(row)) return Result.success()
        // Without the pull flag, a row already marked "IN_SYNC" is skipped; a forced request
        // (pull=true) runs anyway.
        if (!inputData.getBoolean("pull", false)) {
            val status = row.lastSyncStatus
            if (status == "IN_SYNC") return Result.success()
        }

        val recordSync = MdbxRecordSync(database.passwordEntryDao())
        val pull = recordSync.pull(databaseId)
        // This hash is the baseline compared after a successful upload.
        val beforeHash = pull.hash
        // The store belongs to this run alone and is cleared in finally.
        val store = ViewModelStore()
        return try {
            // The provider and view model are built on Main, and the factory always returns a
            // SyncViewModel with auto refresh suppressed.
            val viewModel = withContext(Dispatchers.Main) {
                ViewModelProvider(
                    store,
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            modelClass.cast(
                                SyncViewModel(
                                    application = applicationContext as Application,
                                    localMdbxDao = database.localMdbxDatabaseDao(),
                                    syncEngine = SyncEngine(applicationContext),
                                    suppressAutoRefresh = true,
                                )
                            )
                    }
                ).get("sync", SyncViewModel::class.java)
            }
            // Non-upload, non-skip outcomes retry while runAttemptCount is 0 through 5, with
            // exponential backoff from 30 s (30, 60, 120…); the run at count 6 returns failure, so
            // seven runs at most.
            when (val outcome = viewModel.syncNow(databaseId)) {
                is SyncOutcome.Uploaded -> {
                    val after = database.localMdbxDatabaseDao().getMdbxById(databaseId)?.lastSyncStatus
                    // The row still waits for upload, so this retries whatever runAttemptCount is.
                    if (after == "PENDING_UPLOAD") {
                        Result.retry()
                    } else {
                        if (after == "IN_SYNC") {
                            // If the hash from this second pull differs from beforeHash, schedule
                            // gets contentChanged=true.
                            val secondPull = recordSync.pull(databaseId)
                            scheduler.schedule(
                                databaseId,
                                contentChanged = beforeHash != secondPull.hash,
                            )
                        }
                        Result.success()
                    }
                }
                is SyncOutcome.Skipped -> Result.success()
                else -> if (runAttemptCount < 6) Result.retry() else Result.failure()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the worker stops instead of reporting retry.
            throw e
        } catch (e: Exception) {
            if (runAttemptCount < 6) Result.retry() else Result.failure()
        } finally {
            // NonCancellable lets clearing finish even while the worker is being cancelled, on
            // Main like the creation.
            withContext(NonCancellable + Dispatchers.Main) { store.clear() }
        }
    }

    companion object {
        /**
         * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
         */
        private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        private val enqueueMutex = Mutex()

        /**
         * A row qualifies only if all three checks pass.
         */
        fun isEligible(row: LocalMdbxDatabase): Boolean =
            isEnabled(row) &&
                hasSource(row, SyncSource.REMOTE_SYNC) &&
                isValid(row)

        fun startSync(context: Context, databaseId: Long, forcePull: Boolean = false) {
            val appContext = context.applicationContext
            val scheduler = MdbxSyncScheduler(appContext)
            if (!scheduler.isScheduled(databaseId)) return
            // Only non-forced calls call scheduler.cancel; forced calls must instead pass
            // shouldForcePull inside the lock.
            if (!forcePull) scheduler.cancel(databaseId)
            syncScope.launch {
                try {
                    enqueueMutex.withLock {
                        // These checks repeat under the lock because state may have changed
                        // between the call and the launched coroutine.
                        if (!scheduler.isScheduled(databaseId) ||
                            forcePull && !scheduler.shouldForcePull(databaseId)
                        ) return@withLock
                        val row = PasswordDatabase.getInstance(appContext).localMdbxDatabaseDao()
                            .getMdbxById(databaseId) ?: return@withLock
                        if (!isEligible(row)) return@withLock
                        val workManager = WorkManager.getInstance(appContext)
                        // get() blocks, which the IO dispatcher of syncScope tolerates.
                        val active = workManager.getWorkInfosForUniqueWork("mdbx-auto-$databaseId").get()
                            .filter { !it.state.isFinished }
                        // 已有排队中的任务时不再追加
                        if (active.any { it.state != WorkInfo.State.RUNNING }) return@withLock
                        // A forced pull is dropped whenever any unfinished work exists, even if it
                        // is only running.
                        if (forcePull && active.isNotEmpty()) return@withLock
                        val input = workDataOf(
                            "database" to databaseId,
                            "pull" to forcePull,
                        )
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        // A forced pull starts at once, and a normal request waits 3 s.
                        val request = OneTimeWorkRequestBuilder<MdbxAutoSyncWorker>()
                            .setInputData(input)
                            .setConstraints(constraints)
                            .setInitialDelay(if (forcePull) 0L else 3L, TimeUnit.SECONDS)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                            .build()
                        // APPEND_OR_REPLACE chains behind the running work, or starts a new chain
                        // if the existing one failed or was cancelled. result.get() waits for the
                        // enqueue, so its errors reach the catch.
                        workManager.enqueueUniqueWork(
                            "mdbx-auto-$databaseId",
                            ExistingWorkPolicy.APPEND_OR_REPLACE,
                            request,
                        ).result.get()
                    }
                } catch (_: Exception) {
                    // 入队失败时忽略
                }
            }
        }
    }
}
