/*
 * Runs one manual WebDAV backup through the sync coordinator and turns its outcome into screen
 * feedback. It builds a foreground, network-required manual SyncRequest and a
 * PasswordsVerifyCoroutine task that share one request id, endpoint URL and caller tag, then
 * passes both to SyncCoordinator.runSync. Each EnqueueResult branch logs or toasts, and some also
 * write messageState. A completed backup also records a start time and resumes observing view
 * model results. A thrown exception becomes an error message, and the finally block resets the
 * busy and progress flags.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import app.sync.AppLogger
import app.sync.SyncCoordinator
import app.sync.EnqueueResult
import app.sync.NetworkPolicy
import app.sync.RunMode
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncTarget
import app.sync.SyncTrigger
import app.sync.SyncProvider
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import database.WebDavViewModel

internal suspend fun webDavManualBackupTask(
    viewModel: WebDavViewModel,
    context: Context,
    repository: PasswordSyncRepository,
    itemRepository: ItemRepository,
    entriesState: MutableState<List<Any>>,
    messageState: MutableState<String?>,
    startTimeState: MutableState<Long>,
    verifyState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    progressState: MutableState<Boolean>
) {
    // One request id links the SyncRequest, the task and every log call below, so their entries
    // can be matched in the sync logs.
    val requestId = AppLogger.newRequestId("backup-webdav-screen")
    val target = SyncTarget.WebDav(SyncProvider.WEBDAV)
    // Read once from the target's config and reused as the endpoint field in each log call.
    val endpointUrl = target.config().url
    // Tag identifying this screen's manual backup in the sync logs
    val callerTag = "WEBDAV_SCREEN_MANUAL"
    try {
        val syncRequest = (SyncRequest(
            requestId = requestId,
            target = target,
            trigger = SyncTrigger.MANUAL,
            startedAtMillis = System.currentTimeMillis(),
            priority = SyncPriority.MANUAL,
            runMode = RunMode.FOREGROUND,
            networkPolicy = NetworkPolicy.REQUIRED
        ))
        // The task gets the caller tag as context and the Android Context as context_s, plus the
        // repositories, view model and verifyState holder.
        val task = PasswordsVerifyCoroutine(
            requestId = requestId,
            endpointUrl = endpointUrl,
            context = callerTag,
            repository = repository,
            context_s = context,
            itemRepository = itemRepository,
            viewModel = viewModel,
            verifyState = verifyState
        )
        // The returned EnqueueResult picks the branch; only the Completed branch touches
        // startTimeState and entriesState.
        val backupResult = SyncCoordinator.runSync(syncRequest, task)
        when (backupResult) {
            is EnqueueResult.Merged -> {
                // The log text treats Merged as joining a running backup; its throttle key, or an
                // empty string when null, is logged and only a short in-progress toast appears.
                val current = backupResult.status
                AppLogger.logEvent(
                    requestId,
                    endpointUrl,
                    callerTag,
                    "merged_with_running_backup",
                    null,
                    "running=${current.throttleKey ?: ""}"
                )
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.backupInProgress),
                    Toast.LENGTH_SHORT
                ).show()
            }

            is EnqueueResult.Skipped -> {
                // The skip reason is logged as the event and formatted into the failure toast, but
                // messageState is left as it was.
                AppLogger.logEvent(requestId, endpointUrl, callerTag, backupResult.reason)
                val message = context.getString(ResourceIds.backupFailedFormat, backupResult.reason)
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }

            is EnqueueResult.Blocked -> {
                // A Blocked error without a message falls back to its kind's enum name, so the
                // logged and shown text is never null.
                val errorMessage = backupResult.error.message ?: backupResult.error.kind.name
                AppLogger.logError(requestId, endpointUrl, callerTag, errorMessage)
                setTextValue(messageState, errorMessage)
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.backupFailedFormat, errorMessage),
                    Toast.LENGTH_LONG
                ).show()
            }

            is EnqueueResult.Completed -> {
                // The start time comes from the view model's timestamp, not from the request's
                // startedAtMillis.
                setStartTime(startTimeState, viewModel.currentTimestamp())
                val resultMessage = backupResult.value
                // A result that carries a name shows that name; otherwise the generic completed
                // string is shown.
                val message = if (resultMessage.hasName()) resultMessage.name() else context.getString(ResourceIds.backupCompleted)
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_LONG
                ).show()
                // After success the entries are refreshed from the view model; unlike the
                // standalone collectors, this callback leaves busyState alone, which is cleared
                // only in the finally block.
                observeResults(viewModel) { entries, msg ->
                    setEntriesState(entriesState, entries)
                    if (msg != null) {
                        setTextValue(messageState, msg)
                    }
                }
            }

            is EnqueueResult.Canceled -> {
                // A null cancel reason becomes the literal "backup canceled", which is then
                // logged, stored and shown.
                val reason = backupResult.reason ?: "backup canceled"
                AppLogger.logEvent(requestId, endpointUrl, callerTag, reason)
                setTextValue(messageState, reason)
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.backupFailedFormat, reason),
                    Toast.LENGTH_LONG
                ).show()
            }

            is EnqueueResult.Failed -> {
                // Failed results are not logged here; a missing error message falls back to the
                // localized unknown-backup-error string.
                val errorMessage = backupResult.error.message ?: context.getString(ResourceIds.backupErrorUnknown)
                setTextValue(messageState, errorMessage)
                val errorText = context.getString(ResourceIds.backupFailedFormat, errorMessage)
                Toast.makeText(context, errorText, Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: Exception) {
        // A thrown exception's text goes into messageState with the same fallback as Failed, while
        // the toast falls back to the separate unknownError string.
        val errorMessage = e.message ?: context.getString(ResourceIds.backupErrorUnknown)
        setTextValue(messageState, errorMessage)
        Toast.makeText(
            context,
            context.getString(ResourceIds.backupFailedFormat, e.message ?: context.getString(ResourceIds.unknownError)),
            Toast.LENGTH_LONG
        ).show()
    } finally {
        // Runs after every branch and after the catch, so the busy and progress flags end false
        // even when the backup fails.
        setBusyFlag(busyState, false)
        setProgressFlag(progressState, false)
    }
}
