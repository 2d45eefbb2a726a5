/*
 * Draws the contents of a key-file action button. While the vault manager's key-file UI state is
 * InProgress, it shows a small spinner and an in-progress label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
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

/**
 * Holding a State rather than a plain value means reading uiState.value in drawButton makes it
 * recompose when the state changes.
 */
class MdbxButtonContent(
    private val uiState: State<LocalVaultManager.KeyFileUiState>
) {
    /**
     * Must be called within a RowScope, such as a Button's content lambda.
     */
    @Composable
    fun RowScope.drawButton() {
                            // Every other KeyFileUiState falls through to the plain label.
                            if (uiState.value is LocalVaultManager.KeyFileUiState.InProgress) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    strokeWidth = 2.dp
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(text = stringResource(ResourceIds.buttonInProgress))
                            } else {
                                Text(text = stringResource(ResourceIds.buttonLabel))
                            }
    }

}
