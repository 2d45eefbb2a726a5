/*
 * Runs one pending transfer task, found in TransferTaskRegistry by the intent's operation extra,
 * in a coroutine on the IO dispatcher while the service holds foreground state. The task's
 * progress callback writes into the registry, and a sampled collector of the registry state copies
 * that progress into the notification. When the task ends in any way, the finally block deletes
 * partial output. It then switches to the main thread, drops foreground state and posts a result
 * notification if this job is the latest, and reports the outcome to the registry and the task.
 * exportJob marks the latest job, so an older job finishing does not remove a newer job's
 * notification.
 */
package raltatix.ru.monica.transfer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.provider.DocumentsContract

import androidx.core.app.NotificationCompat

import datatask.ProgressCallback
import datatask.TaskProgress
import datatask.TaskStatus
import datatask.TransferOperation
import datatask.exportErrorMessage
import datatask.phaseLabelRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import raltatix.ru.monica.R

import kotlin.coroutines.cancellation.CancellationException

/**
 * Foreground service that runs a pending data transfer task (export, import or WebDAV backup)
 * and shows its progress in a notification.
 */
class DatabaseExportService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and onDestroy cancels every
     * job still running in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The most recently launched job; the finally block compares it by identity to decide who owns
     * the notification.
     */
    private var exportJob: Job? = null

    private val notificationManager
        get() = getSystemService(NotificationManager::class.java)!!

    private val strings: Context get() = this

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val requestedOperation = intent?.getStringExtra(EXTRA_OPERATION)
        val task = TransferTaskRegistry.findTask(requestedOperation)
        if (task == null) {
            // With no matching task, the service stops only if no job is active, so a stray start
            // cannot end a running transfer.
            if (exportJob?.isActive != true) {
                stopSelf(startId)
            }
            return START_NOT_STICKY
        }
        // Channel or foreground failures are captured here instead of thrown, so the job below
        // still runs and reports the failure through the registry and onFinished.
        val startupError = runCatching {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    strings.getString(R.string.data_task_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
            startForeground(
                NOTIFICATION_ID,
                buildProgressNotification(
                    progress = TaskProgress(),
                    isActive = true
                )
            )
        }.exceptionOrNull()
        exportJob = scope.launch {
            // Starts as FAILED, so any path that does not reach the success assignment and is not
            // a cancellation counts as a failure.
            var status = TaskStatus.FAILED
            var message: String? = null
            var error: Throwable? = null
            // Captured so the cleanup can tell whether a later onStartCommand has replaced
            // exportJob since this job started.
            val thisJob = coroutineContext[Job]
            // Mirrors the task's progress into the foreground notification, at most every 500 ms.
            val progressJob = launch {
                // sample(500L) emits only the latest value per 500 ms window; states for another
                // task id or a non-running status are ignored.
                TransferTaskRegistry.state.sample(500L).collect { state ->
                    if (state?.taskId == task.taskId && state.status == TaskStatus.RUNNING) {
                        // A failed notify is swallowed so it cannot fail the transfer itself.
                        runCatching {
                            notificationManager.notify(
                                NOTIFICATION_ID,
                                buildProgressNotification(
                                    progress = state.progress,
                                    isActive = true
                                )
                            )
                        }
                    }
                }
            }
            try {
                // The startup error is thrown inside the try, so it takes the generic Exception
                // path and produces a FAILED status with a message.
                if (startupError != null) {
                    throw IllegalStateException(
                        strings.getString(R.string.data_task_start_failed),
                        startupError
                    )
                }
                // ensureActive in the callback throws CancellationException at the next progress
                // report once the job has been cancelled.
                message = task.action(ProgressCallback { progress ->
                    ensureActive()
                    TransferTaskRegistry.updateProgress(task.taskId, progress)
                }).getOrThrow()
                // A cancellation that arrives after the action has returned still ends as
                // CANCELLED, not SUCCEEDED.
                ensureActive()
                status = TaskStatus.SUCCEEDED
            } catch (e: CancellationException) {
                error = e
                status = TaskStatus.CANCELLED
                message = strings.getString(R.string.data_task_cancelled)
                // Rethrown so the coroutine completes as cancelled; the finally block still runs.
                throw e
            } catch (e: Exception) {
                error = e
                // The message text depends on the operation the registry currently reports, not on
                // the task object.
                message = if (TransferTaskRegistry.state.value?.operation == TransferOperation.EXPORT) {
                    exportErrorMessage(this@DatabaseExportService, e)
                } else {
                    e.message ?: strings.getString(R.string.data_task_unknown_error)
                }
            } finally {
                // Progress updates stop before the final notification, so a late sample cannot
                // overwrite it.
                progressJob.cancel()
                // A task that did not succeed removes its partial output file.
                if (status != TaskStatus.SUCCEEDED && task.outputUri != null && !deleteUri(task.outputUri)) {
                    // For example, message "Disk full" becomes "Disk full", a blank line, then the
                    // delete-failed text.
                    message = listOf(message, strings.getString(R.string.data_task_output_delete_failed))
                        .joinToString("\n\n")
                }
                // NonCancellable lets the cleanup switch to the main thread even when the job was
                // cancelled, and Main.immediate runs the service calls on the main thread.
                withContext(NonCancellable + Dispatchers.Main.immediate) {
                    // Only the most recently started job owns the foreground state and the
                    // notification.
                    val isLatest = exportJob === thisJob
                    if (isLatest) runCatching {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                    }
                    if (isLatest) runCatching {
                        notificationManager.notify(
                            NOTIFICATION_ID,
                            buildProgressNotification(
                                progress = TaskProgress(),
                                isActive = false,
                                isFinished = status == TaskStatus.SUCCEEDED
                            )
                        )
                    }
                    if (isLatest) exportJob = null
                    // The marker preferences are cleared whatever the outcome and whether or not
                    // this job is the latest.
                    task.context.getSharedPreferences("data_task_marker", MODE_PRIVATE).edit().clear().apply()
                    TransferTaskRegistry.finishTask(task.taskId, status, message)
                    task.onFinished(error)
                    // stopSelf(startId) stops the service only if no later start has arrived since
                    // this one.
                    stopSelf(startId)
                }
            }
        }
        return START_NOT_STICKY
    }

    /**
     * When the system foreground time limit is reached, cancelling the job makes the finally block
     * record CANCELLED and clean up.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        exportJob?.cancel()
        stopSelf(startId)
    }

    private fun buildProgressNotification(
        progress: TaskProgress,
        isActive: Boolean,
        isFinished: Boolean = false
    ): Notification {
        val openIntent = Intent().setClassName(this, "raltatix.ru.monica.MainActivity").apply {
            putExtra("data_task_result", true)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each build.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Falls back to the export title when the registry holds no state.
        val operation = TransferTaskRegistry.state.value?.operation ?: TransferOperation.EXPORT
        val title = if (isActive) {
            when (operation) {
                TransferOperation.EXPORT -> strings.getString(R.string.data_task_exporting)
                TransferOperation.IMPORT -> strings.getString(R.string.data_task_importing)
                TransferOperation.WEBDAV_BACKUP -> strings.getString(R.string.data_task_webdav_backup)
            }
        } else {
            strings.getString(if (isFinished) R.string.data_task_succeeded else R.string.data_task_failed)
        }
        val content = if (isActive) {
            val phase = strings.getString(phaseLabelRes(progress.phase))
            // A fraction of 0.423 gives "phase · 42%"; a null fraction shows the phase label
            // alone.
            progress.fraction?.let { value ->
                "$phase \u00b7 ${(value * 100).toInt()}%"
            } ?: phase
        } else strings.getString(R.string.data_task_finished_text)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_data_task)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setOngoing(isActive)
            .setAutoCancel(!isActive)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setSilent(true)
            .apply {
                if (isActive) {
                    // A null fraction shows an indeterminate bar; otherwise 0.423 sets the bar to
                    // 42 of 100.
                    setProgress(100, ((progress.fraction ?: 0f) * 100).toInt(), progress.fraction == null)
                }
            }
            .build()
    }

    /**
     * Tries the document provider first for document URIs. If that returns false or throws, it
     * falls back to the content resolver and returns true only if at least one row was deleted.
     * Any exception there yields false.
     */
    private fun deleteUri(uri: Uri): Boolean {
        try {
            if (DocumentsContract.isDocumentUri(this, uri) &&
                DocumentsContract.deleteDocument(contentResolver, uri)
            ) {
                return true
            }
        } catch (e: Exception) {
            // Falls back to the content resolver below.
        }
        return try {
            contentResolver.delete(uri, null, null) > 0
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private const val CHANNEL_ID = "database_transfers"
        /**
         * One id is shared by the foreground and result notifications, so the result notification
         * takes the place of the removed progress one.
         */
        private const val NOTIFICATION_ID = 4318
        private const val EXTRA_OPERATION = "operation"
    }
}
