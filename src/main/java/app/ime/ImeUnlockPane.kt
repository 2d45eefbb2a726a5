/*
 * Shows a centered locked notice, the last unlock error when there is one, and a button that calls
 * onUnlock.
 */
package app.ime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

/**
 * Shown over the panel area while the vault is locked; [message] is the last unlock error.
 */
@Composable
fun ImeUnlockPane(modifier: Modifier, message: String?, onUnlock: () -> Unit) {
    // The children are spaced 12dp apart, and the group is centered both ways within the
    // modifier's bounds.
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.vault_locked), style = MaterialTheme.typography.titleMedium)
        // A null or blank message leaves out the error line entirely, so the layout has only the
        // title and button.
        if (!message.isNullOrBlank()) {
            Text(message, color = MaterialTheme.colorScheme.error)
        }
        Button(onClick = onUnlock) { Text(stringResource(R.string.unlock)) }
    }
}
