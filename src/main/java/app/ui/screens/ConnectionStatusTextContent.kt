/*
 * Shows the current connection state as padded text, reading the state during composition so the
 * label updates whenever the state changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

private class ConnectionStatusTextContent(private val state: MutableState<ConnectionState>) {
    @Composable
    fun Content() {
        // The when lists four ConnectionState values with no else branch, so adding a value stops
        // this from compiling until it is handled.
        val label = when (state.value) {
            ConnectionState.Connected -> stringResource(ResourceIds.status_connected)
            ConnectionState.Connecting -> stringResource(ResourceIds.status_connecting)
            ConnectionState.Failed -> stringResource(ResourceIds.status_failed)
            ConnectionState.NotConnected -> stringResource(ResourceIds.status_not_connected)
        }
        Text(text = label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
    }
}
