/*
 * Uploads a backup for the session's account, using the current folder and password values. If the
 * upload succeeds it hands off to shouldFinishBackup; if it throws, it shows a long toast with the
 * formatted error. In both cases busyState is set back to false at the end, which turns controls
 * gated on busy back on. The state holders are written by this class and read by the screens that
 * display them.
 */
package app.ui.screens

import app.monica.content.ResourceIds
import database.BackupFile
import database.ErrorMessageFormatter
import database.OneDriveAccountSession
import database.OneDriveRepository
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

private class RunBackupCoroutine(
    private val repository: OneDriveRepository,
    private val account: OneDriveAccountSession,
    private val folderState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val resultState: MutableState<String>,
    private val filesState: MutableState<List<BackupFile>>,
    private val statusState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val context: Context,
    private val busyState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // runCatching turns an exception from uploadBackup into a failed Result, so an upload
        // error still reaches the busyState reset below. The value the upload returns is not used.
        val result = runCatching { repository.uploadBackup(account.accountId, folderState.value, passwordState.value) }
        result.onSuccess {
            // folderState is passed both as a holder and as its current value, which was read
            // after the upload finished.
            shouldFinishBackup(
                resultState,
                filesState,
                statusState,
                repository,
                expandedState,
                folderState,
                dialogState,
                context,
                folderState.value
            )
        }
        // Only one of this block and onSuccess runs. The backup_failed string, formatted with an
        // empty argument, is passed to ErrorMessageFormatter.format as the fallback text.
        result.exceptionOrNull()?.let { error ->
            val fallback = context.getString(ResourceIds.backup_failed, "")
            Toast.makeText(context, ErrorMessageFormatter.format(error, fallback), Toast.LENGTH_LONG).show()
        }
        // This runs after either branch and only after shouldFinishBackup returns. Without it, the
        // busy gate would keep the card's spinner showing and its refresh button disabled.
        busyState.value = false
    }
}
