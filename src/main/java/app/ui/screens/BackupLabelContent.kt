/*
 * Labels a backup's action: delete_backup when permanent, remove_local_copy otherwise, the same
 * branch BackupActionCoroutine takes when it runs.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import database.BackupFile

private class BackupLabelContent(private val backupFile: BackupFile) {
    @Composable
    fun Content() {
        Text(text = if (backupFile.isPermanent()) stringResource(ResourceIds.delete_backup) else stringResource(ResourceIds.remove_local_copy))
    }
}
