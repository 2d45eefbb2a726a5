/*
 * Draws a row with a show/hide toggle and, when the value is not blank, a copy button. The toggle
 * only reports the opposite of the current visible flag and never changes it, so the caller owns
 * the state and must pass the new flag back in. The copy callback receives the localized label
 * along with the value.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

private class SshKeyFormBodyContent(
    private val visible: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val value: String,
    private val onCopy: (String, String) -> Unit,
) {
    @Composable
    fun renderContent() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label names what a tap will do: hide when visible, show otherwise.
            val toggleLabel = stringResource(if (visible) ResourceIds.hideLabel else ResourceIds.showLabel)
            IconButton(onClick = { onToggle(!visible) }) {
                Icon(
                    imageVector = if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = toggleLabel,
                )
            }
            // The copy action is only offered when there is something to copy
            if (value.isNotBlank()) {
                // This is resolved during composition because stringResource cannot be called
                // inside the click lambda.
                val copyLabel = stringResource(ResourceIds.copyLabel)
                IconButton(onClick = { onCopy(copyLabel, value) }) {
                    Icon(Icons.Filled.ContentCopy, contentDescription = copyLabel)
                }
            }
        }
    }
}
