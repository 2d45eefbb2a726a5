/*
 * Starts a manual OneDrive backup from the screen and reports the outcome with toasts and log
 * events. drawAction builds a foreground, network-required SyncRequest for the OneDrive backup
 * target. It hands that request to SyncCoordinator together with a OneDriveBackupBlock, which
 * receives the same request id, key, tag, repositories, this action and the pending-content state.
 * It then branches on the EnqueueResult. Only a Completed result goes on to performBackup with the
 * screen's state holders. Every path, including a thrown exception, ends by clearing the running
 * flag.
 */
package app.ui.screens

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.monica.content.ResourceIds
import app.sync.AppLogger
import app.sync.MiveraSyncEntry
import app.sync.EnqueueResult
import app.sync.NetworkPolicy
import app.sync.RunMode
import app.sync.SyncCoordinator
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncTarget
import app.sync.SyncTrigger
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import androidx.compose.runtime.MutableState
import database.BackupRepository
import database.ErrorFormatter
import database.OneDriveSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the Compose state handles owned by the backup screen, so the coroutine can write progress,
 * status, result, error, message and dialog visibility straight back into the UI.
 */
internal class OneDriveBackupAction(
    private val context: Context,
    private val passwordSyncRepository: PasswordSyncRepository,
    private val itemRepository: ItemRepository,
    private val oneDriveSettings: OneDriveSettings,
    private val backupRepository: BackupRepository,
    private val pendingState: MutableState<BackupContent?>,
    private val progressState: MutableState<String>,
    private val statusState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val dialogState: MutableState<Boolean>,
    private val runningState: MutableState<Boolean>,
    private val scope: CoroutineScope
) {

    /**
     * Returns at once, because the work runs in a coroutine on the supplied scope, so the caller
     * must keep that scope alive until the backup finishes.
     */
    fun drawAction() {
        scope.launch {
            val target = SyncTarget.Backup(MiveraSyncEntry.ONEDRIVE)
            // The id from beginOperation is put into the request and into every log call below, so
            // all events from one tap share a single operation id.
            val requestId = AppLogger.beginOperation("backup-onedrive-screen")
            val key = target.key().value()
            try {
                // One fixed tag marks every log entry from this manual screen path.
                val syncTag = "ONEDRIVE_SCREEN_MANUAL"
                val request = SyncRequest(
                    requestId = requestId,
                    target = target,
                    trigger = SyncTrigger.MANUAL,
                    createdAtEpochMillis = System.currentTimeMillis(),
                    priority = SyncPriority.MANUAL,
                    runMode = RunMode.FOREGROUND,
                    networkPolicy = NetworkPolicy.REQUIRED
                )
                when (
                    val enqueue = SyncCoordinator.enqueue(
                        request,
                        OneDriveBackupBlock(
                            requestId,
                            key,
                            syncTag,
                            passwordSyncRepository,
                            context,
                            itemRepository,
                            oneDriveSettings,
                            backupRepository,
                            this,
                            pendingState
                        )
                    )
                ) {
                    is EnqueueResult.Completed -> {
                        val outcome = enqueue.value
                        // A non-success outcome shows the generic fallback string instead of the
                        // outcome's own message.
                        val message = if (!outcome.isSuccess()) {
                            context.getString(ResourceIds.backupResultFallback)
                        } else {
                            outcome.getMessage()
                        }
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        // Runs only for Completed, whether or not the outcome succeeded, and
                        // passes the screen's state holders so performBackup can update them.
                        performBackup(backupRepository, progressState, statusState, resultState, errorState, messageState, context, dialogState)
                    }
                    is EnqueueResult.Merged -> {
                        // A matching backup is already running, so this request is folded into it;
                        // a null status label is logged as an empty string.
                        AppLogger.logEvent(requestId, key, syncTag, "merged_with_running_backup", null, "running=${enqueue.status.label().orEmpty()}")
                        Toast.makeText(context, context.getString(ResourceIds.backupInProgress), Toast.LENGTH_SHORT).show()
                    }
                    is EnqueueResult.Skipped -> {
                        AppLogger.logEvent(requestId, key, syncTag, enqueue.reason)
                        Toast.makeText(context, context.getString(ResourceIds.backupFailedWithReason, enqueue.reason), Toast.LENGTH_LONG).show()
                    }
                    is EnqueueResult.Blocked -> {
                        // When the error carries no message, the name of its error code is shown
                        // instead.
                        val message = enqueue.error.message() ?: enqueue.error.code().name
                        AppLogger.logError(requestId, key, syncTag, message)
                        Toast.makeText(context, context.getString(ResourceIds.backupFailedWithReason, message), Toast.LENGTH_LONG).show()
                    }
                    is EnqueueResult.Canceled -> {
                        // A cancellation without a reason is reported as "backup canceled".
                        val reason = enqueue.reason ?: "backup canceled"
                        AppLogger.logEvent(requestId, key, syncTag, reason)
                        Toast.makeText(context, context.getString(ResourceIds.backupFailedWithReason, reason), Toast.LENGTH_LONG).show()
                    }
                    is EnqueueResult.Failed -> Toast.makeText(context, context.getString(ResourceIds.backupFailedWithReason, ErrorFormatter.format(enqueue.error, context.getString(ResourceIds.unknownError))), Toast.LENGTH_LONG).show()
                }
            } catch (th: Exception) {
                // Catches any Exception thrown while building or enqueuing the request, logs it
                // with its stack trace and shows the formatted reason, using the unknown-error
                // string when none is available.
                Log.e("OneDriveBackupScreen", "OneDrive backup creation failed", th)
                Toast.makeText(context, context.getString(ResourceIds.backupFailedWithReason, ErrorFormatter.format(th, context.getString(ResourceIds.unknownError))), Toast.LENGTH_LONG).show()
            } finally {
                // Runs after success, every EnqueueResult branch and any caught exception, so the
                // running flag always returns to false.
                setBackupRunning(runningState, false)
            }
        }
    }
}
