package app.ui.screens

import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Leading content for the backup button: a small spinner while a backup runs, otherwise an icon.
 */
internal class BackupButtonContent(private val runningState: MutableState<Boolean>) {

    @Composable
    fun RowScope.drawButtonContent() {
        if (isBackupRunning(runningState)) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            // Both branches add the same 8dp spacer, so the label keeps its position.
            Spacer(Modifier.width(8.dp))
        } else {
            Icon(Icons.Default.CloudUpload, contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        // The label reads the same running flag as the branch above, so it always matches the
        // spinner.
        Text(stringResource(if (isBackupRunning(runningState)) ResourceIds.backupInProgress else ResourceIds.startBackup))
    }
}
