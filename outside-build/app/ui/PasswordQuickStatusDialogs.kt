/*
 * Shows up to three independent status dialogs for the password list: sync progress, import
 * progress and KeePass sync. Each appears only while its show flag is true and its state is
 * non-null. The first two are drawn by separate dialog composables from derived state, and the
 * KeePass dialog is built here, with a "KeePass" title when the status title is blank. The buttons
 * only call back to the caller, which owns the flags that hide the dialogs.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun PasswordListQuickStatusDialogs(
    showSyncStatus: Boolean,
    syncStatus: PasswordSyncStatus?,
    onMoveTransferToBackground: () -> Unit,
    showImportStatus: Boolean,
    importProgress: PasswordBatchDeleteGlobalProgressState?,
    onMoveDeleteToBackground: () -> Unit,
    showKeePassStatus: Boolean,
    keePassStatus: QuickStatusState?,
    onMoveKeePassSyncToBackground: (QuickStatusState) -> Unit,
    onRunKeePassSyncNow: (QuickStatusState) -> Unit
) {
    if (showSyncStatus) {
        // The dialog is skipped when syncStatus is null or when syncProgressDialogState returns
        // null.
        syncStatus?.let { syncProgressDialogState(it) }?.let { SyncProgressDialog(it, onMoveTransferToBackground) }
    }
    if (showImportStatus) {
        // Import status reuses the delete progress state and dialog, and is skipped the same way
        // when either value is null.
        importProgress?.let { deleteProgressDialogState(it) }?.let { DeleteProgressDialog(it, onMoveDeleteToBackground) }
    }
    if (showKeePassStatus && keePassStatus != null) {
        // The dismiss request does nothing, so back presses and outside taps leave the dialog open
        // until the caller changes its inputs.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { onMoveKeePassSyncToBackground(keePassStatus) }) {
                    Text(text = stringResource(app.monica.R.string.move_to_background))
                }
            },
            // A sync that is already running cannot be started again
            dismissButton = if (!keePassStatus.isRunning) {
                {
                    TextButton(onClick = { onRunKeePassSyncNow(keePassStatus) }) {
                        Text(text = stringResource(app.monica.R.string.sync_now))
                    }
                }
            } else null,
            title = {
                Text(text = keePassStatus.title.takeIf { it.isNotBlank() } ?: "KeePass")
            },
            text = {
                Column {
                    Text(text = quickStatusMessage(keePassStatus))
                    // No progress value is passed, so the bar is indeterminate and appears only
                    // while the sync runs.
                    if (keePassStatus.isRunning) {
                        Spacer(modifier = Modifier.height(12.dp))
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        )
    }
}
