/*
 * Renders the inner label of the create button, switching to a progress view while key file work
 * runs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.LocalVaultManager

@Composable
internal fun CreateButtonContent(
    state: State<LocalVaultManager.KeyFileUiState>,
) {
    // Only `InProgress` triggers the spinner, so every other state shows the fixed text label.
    if (state.value is LocalVaultManager.KeyFileUiState.InProgress) {
        // The 18dp spinner in `onPrimary` fits inside the button's text line.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
        // An 8dp spacer separates the spinner from the progress label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.progressLabel))
    } else {
        Text(text = "创建 OneDrive 保险库")
    }
}
