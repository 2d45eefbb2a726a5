/*
 * Fills a button row with a spinner while isDatabaseLoaded reports true, followed by a label whose
 * wording depends on whether an account session is stored.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import database.OneDriveAccountSession

@Composable
private fun RowScope.ActionButtonLabel(
    databaseLoaded: MutableState<Boolean>,
    selectedDatabase: MutableState<OneDriveAccountSession?>
) {
    // The spinner and its 8 dp gap appear together, so the label shifts right only while the flag
    // is set.
    if (isDatabaseLoaded(databaseLoaded)) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
    }
    // A null result from getSelectedDatabase shows the connect label; any non-null session shows
    // the reconnect label.
    val s = if (getSelectedDatabase(selectedDatabase) == null) stringResource(ResourceIds.connectButtonLabel) else stringResource(
        ResourceIds.reconnectButtonLabel
    )
    Text(s)
}
