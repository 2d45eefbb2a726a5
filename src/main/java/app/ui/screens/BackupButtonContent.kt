/*
 * Draws the inside of a backup button from a shared running flag, showing a spinner while the flag
 * is true and a cloud-upload icon otherwise, each followed by a label. Two forms exist: a class
 * wrapping the flag and a top-level RowScope composable. They differ in spinner size and colour
 * and in the idle label they show.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal class BackupButtonContent(private val runningState: MutableState<Boolean>) {

    @Composable
    fun RowScope.drawButtonContent() {
        // Reading runningState.value during composition subscribes this content, so flipping the
        // flag recomposes the button.
        if (runningState.value) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            // Both branches add the same 8dp spacer, so the label keeps the same gap whether a
            // spinner or an icon precedes it.
            Spacer(Modifier.width(8.dp))
        } else {
            Icon(Icons.Default.CloudUpload, contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        // The idle label here is startBackup, while the top-level function uses backupNow.
        Text(stringResource(if (runningState.value) ResourceIds.backupInProgress else ResourceIds.startBackup))
    }
}

@Composable
internal fun RowScope.BackupButtonContent(running: MutableState<Boolean>) {
    // The flag is read once, so the spinner and the label in this pass always agree.
    val isRunning = running.value
    if (isRunning) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.backupInProgress))
    } else {
        Icon(Icons.Default.CloudUpload, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.backupNow))
    }
}
