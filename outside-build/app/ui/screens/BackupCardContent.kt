/*
 * Shows a card that lists backup files under a bold title with a refresh button. It reads shared
 * Compose state holders that the caller owns. The refresh button and each row's third callback
 * both start startRestoreFlow on the given coroutine scope, passing the folder, password, result,
 * files, busy and expanded holders, and the card redraws from whatever that flow writes into them.
 * The area below the title shows the first case that matches, in this order: a spinner while busy,
 * a not-signed-in message when config is null, an empty-list message, or one BackupFileItem per
 * file.
 */
package app.ui.screens

import android.content.Context
import app.monica.content.ResourceIds
import database.OneDriveBackupConfig
import database.BackupFile
import database.OneDriveRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The constructor keeps state holders rather than plain values, so each .value read inside invoke
 * sees the latest value that a launched flow or a dialog callback has written.
 */
private class BackupCardContent(
    private val config: OneDriveBackupConfig?,
    private val scope: CoroutineScope,
    private val repository: OneDriveRepository,
    private val context: Context,
    private val canBackup: Boolean,
    private val folderState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val resultState: MutableState<String>,
    private val filesState: MutableState<List<BackupFile>>,
    private val busyState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val dialogState: MutableState<BackupFile?>,
    private val pendingState: MutableState<BackupFile?>,
) {
    /**
     * Starts startRestoreFlow in a new coroutine on the given scope and returns at once. The scope
     * and repository parameters shadow the fields of the same names, and the refresh button passes
     * in those same fields.
     */
    private fun launchBackup(scope: CoroutineScope, repository: OneDriveRepository) {
        scope.launch {
            startRestoreFlow(repository, folderState, passwordState, resultState, filesState, busyState, context, expandedState)
        }
    }

    /**
     * Does the same launch as launchBackup. It is used as each row's third callback, so restoring
     * from any row runs the flow with the same shared holders and not with that row's file.
     */
    private fun launchRestore(scope: CoroutineScope, repository: OneDriveRepository) {
        scope.launch {
            startRestoreFlow(repository, folderState, passwordState, resultState, filesState, busyState, context, expandedState)
        }
    }

    /**
     * Passes the dialog holder first and the file second to dismissDialog. The list passes
     * dialogState here.
     */
    private fun dismissItem(file: BackupFile, dialog: MutableState<BackupFile?>) {
        dismissDialog(dialog, file)
    }

    /**
     * The list passes pendingState here, so confirming and dismissing a row reach different
     * holders.
     */
    private fun confirmItem(file: BackupFile, dialog: MutableState<BackupFile?>) {
        confirmDialog(dialog, file)
    }

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(ResourceIds.backup_list_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The button is disabled when canBackup is false or while busyState is true, so
                // taps do nothing during a running operation.
                IconButton(
                    onClick = { launchBackup(scope, repository) },
                    enabled = canBackup && !busyState.value
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
            when {
                // Busy is checked first, so a busy card with three files shows only the spinner
                // until busyState goes back to false.
                busyState.value -> Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
                // A null config is checked before the list, so a signed-out card hides any files
                // still held in filesState.
                config == null -> Text(
                    stringResource(ResourceIds.not_signed_in),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // For a non-empty list the else branch puts a divider before every item except the
                // first, so n files get n−1 dividers (3 files give 2).
                filesState.value.isEmpty() -> Text(
                    stringResource(ResourceIds.no_backups_found),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                else -> filesState.value.forEachIndexed { i, item ->
                    if (i > 0) HorizontalDivider()
                    // Each lambda captures its own item. The third lambda ignores it and always
                    // launches the shared restore flow.
                    BackupFileItem(
                        item,
                        repository,
                        { dismissItem(item, dialogState) },
                        { confirmItem(item, pendingState) },
                        { launchRestore(scope, repository) }
                    )
                }
            }
        }
    }
}
