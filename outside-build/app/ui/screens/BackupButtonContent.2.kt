package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import h0.a_2
import k0.Q_2

/**
 * While a backup runs, shows a 20dp spinner with "in progress" text. Otherwise it shows an icon
 * with "backup now" text. Both layouts use the same 8dp spacer before the text. The icon has no
 * description because the text beside it labels the button.
 */
@Composable
internal fun RowScope.BackupButtonContent(running: MutableState<Boolean>) {
    val isRunning = isBackupRunning(running)
    if (isRunning) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.backupInProgress))
    } else {
        Icon(Q_2.a(a_2.a.a()), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.backupNow))
    }
}
