/*
 * Shows a connection status block with a title, the current connection state as coloured text and
 * a folder path line below. The state is read from a shared MutableState on every composition, so
 * a write from elsewhere updates both the text and its colour. The folder text is fixed when the
 * object is constructed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal class ConnectionStatusContent(
    private val text: String,
    private val state: MutableState<ConnectionState>,
) {

    /**
     * This is composable because it reads string resources and theme values, so it can only be
     * called during composition.
     */
    @Composable
    fun drawStatus() {
        val modifier = Modifier.padding(16.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val folderPath = text
            Text(
                text = stringResource(ResourceIds.BrowserConnectionStatus),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // Each of the four states maps to its own string. For example, Connecting shows the
            // connecting text, and the colour step below gives it the neutral colour.
            val statusText = when (state.value) {
                ConnectionState.NotConnected -> stringResource(ResourceIds.BrowserConnectionNotConnected)
                ConnectionState.Connecting -> stringResource(ResourceIds.BrowserConnectionConnecting)
                ConnectionState.Connected -> stringResource(ResourceIds.BrowserConnectionConnected)
                ConnectionState.Failed -> stringResource(ResourceIds.BrowserConnectionFailed)
            }
            // Only Connected and Failed get accent colours. NotConnected and Connecting both fall
            // through to onSurfaceVariant.
            val statusColor = when (state.value) {
                ConnectionState.Connected -> MaterialTheme.colorScheme.primary
                ConnectionState.Failed -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            Text(
                text = statusText,
                color = statusColor,
            )
            // The folder path is passed as the format argument of the label resource rather than
            // shown alone.
            Text(
                text = stringResource(ResourceIds.BrowserFolderLabel, folderPath),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
