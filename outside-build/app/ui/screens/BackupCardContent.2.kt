/*
 * Renders a backup card whose body is chosen from two Compose states shared with the caller:
 * selectedFlag switches the body to a progress spinner, and selectedFiles supplies one row per
 * file or an empty message. Both launch helpers set selectedFlag to true before starting a
 * coroutine on scope and reset it in a finally block, so the spinner clears even when the
 * coroutine throws. The header button calls launchOperationAlt, which empties the list. Each row's
 * third callback calls launchOperation, which sets busy to false.
 */
package app.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault.ItemRepository
import app.vault.KdfAlgorithm
import database.BackupFile
import database.PresetFieldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every MutableState comes from the caller, so a write here recomposes
 * whatever else reads the same state.
 */
class BackupCardContent(
    private val scope: CoroutineScope,
    private val viewModel: PresetFieldState,
    private val selectedFlag: MutableState<Boolean>,
    private val selectedFiles: MutableState<List<BackupFile>>,
    private val busy: MutableState<Boolean>,
    private val kdf: KdfAlgorithm,
    private val repository: ItemRepository,
    private val context: android.content.Context,
) {
    /**
     * Assigns a new list instead of mutating the old one. With [a, b], toggling a gives [b] and
     * toggling c gives [a, b, c]. The minus operator removes only the first match when there are
     * duplicates.
     */
    private fun toggleSelection(file: BackupFile, selection: MutableState<List<BackupFile>>) {
        selection.value = if (file in selection.value) selection.value - file else selection.value + file
    }

    /**
     * Resolves backup_toast_text through the context argument and shows it briefly.
     */
    private fun showToast(context: android.content.Context) {
        Toast.makeText(context, context.getString(ResourceIds.backup_toast_text), Toast.LENGTH_SHORT).show()
    }

    /**
     * The flag is raised on the calling thread before the launch, so the spinner shows at once.
     * The finally block lowers it after busy is set to false.
     */
    private fun launchOperation(scope: CoroutineScope, selectedFlag: MutableState<Boolean>, viewModel: PresetFieldState, selectedFiles: MutableState<List<BackupFile>>, busy: MutableState<Boolean>) {
        selectedFlag.value = true
        scope.launch {
            try {
                busy.value = false
            } finally {
                selectedFlag.value = false
            }
        }
    }

    /**
     * Same flag handling as launchOperation, but the coroutine clears selectedFiles, so the empty
     * message appears after the spinner ends.
     */
    private fun launchOperationAlt(scope: CoroutineScope, selectedFlag: MutableState<Boolean>, viewModel: PresetFieldState, selectedFiles: MutableState<List<BackupFile>>, busy: MutableState<Boolean>) {
        selectedFlag.value = true
        scope.launch {
            try {
                selectedFiles.value = emptyList()
            } finally {
                selectedFlag.value = false
            }
        }
    }

    // Content of the backup card: header with refresh action, then a spinner, an empty message or the file list.
    @Composable
    fun ColumnScope.drawCard() {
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
                    text = stringResource(ResourceIds.backup_title),
                    style = MaterialTheme.typography.titleMedium
                )
                // The refresh action goes through launchOperationAlt, so pressing it empties the
                // list.
                IconButton(
                    onClick = { launchOperationAlt(scope, selectedFlag, viewModel, selectedFiles, busy) },
                    content = WebDavBackupComposables.lambda8
                )
            }
            // The spinner check comes first, so while selectedFlag is true neither the empty
            // message nor the rows are shown.
            if (selectedFlag.value) {
                Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (selectedFiles.value.isEmpty()) {
                Text(
                    text = stringResource(ResourceIds.webdav_no_backup),
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // Rows follow list order, and each row gets three callbacks: toggle this file,
                // show the toast, and run launchOperation.
                selectedFiles.value.forEach { file ->
                    BackupFileItem(
                        file,
                        viewModel,
                        kdf,
                        repository,
                        { toggleSelection(file, selectedFiles) },
                        { showToast(context) },
                        { launchOperation(scope, selectedFlag, viewModel, selectedFiles, busy) }
                    )
                }
            }
        }
    }
}
