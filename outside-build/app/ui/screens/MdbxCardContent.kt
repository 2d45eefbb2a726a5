/*
 * Draws a titled card with a remote-path field and credential fields. Each field reads its text
 * through a get helper and writes edits back through a set helper, both acting on state the caller
 * owns.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

class MdbxCardContent(
    private val enabled: Boolean,
    private val remotePath: MutableState<String>,
    private val username: MutableState<String>,
    private val confirmText: MutableState<String>
) {
    /**
     * This is a ColumnScope extension, so it must be called inside a Column's content; the body
     * itself uses no ColumnScope members.
     */
    @Composable
    fun ColumnScope.drawCard() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(ResourceIds.cardTitle), style = MaterialTheme.typography.titleMedium)
            MdbxTextField(value = getRemotePath(remotePath), onValueChange = { setRemotePath(remotePath, it) })
            // Only the credential fields receive enabled, not the remote-path field, and the
            // password field is bound to confirmText.
            MdbxCredentialFields(
                username = getUsername(username),
                onUsernameChange = { setUsername(username, it) },
                password = getConfirmText(confirmText),
                onPasswordChange = { setConfirmText(confirmText, it) },
                enabled = enabled
            )
        }
    }

}
