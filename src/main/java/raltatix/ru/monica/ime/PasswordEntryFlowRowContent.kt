/*
 * Renders the copy buttons for one password entry inside a flow row, each an outlined button using
 * the same content padding. The username and password buttons are always present. The website and
 * one-time code buttons appear only when the entry has non-blank values for them. Each button only
 * invokes the matching callback given to the constructor.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ime.ImePasswordEntry
import raltatix.ru.monica.R

internal class PasswordEntryFlowRowContent(
    private val entry: ImePasswordEntry,
    private val onCopyUsername: () -> Unit,
    private val contentPadding: PaddingValues,
    private val onCopyPassword: () -> Unit,
    private val onCopyWebsite: () -> Unit,
    private val onCopyTotp: () -> Unit
) {
    @Composable
    fun renderFlowRowContent(scope: FlowRowScope) {
        OutlinedButton(onClick = onCopyUsername, contentPadding = contentPadding) {
            Text(stringResource(R.string.ime_copy_username))
        }
        OutlinedButton(onClick = onCopyPassword, contentPadding = contentPadding) {
            Text(stringResource(R.string.ime_copy_password))
        }
        // A website made only of whitespace counts as blank, so no button is shown for it.
        if (entry.website.isNotBlank()) {
            OutlinedButton(onClick = onCopyWebsite, contentPadding = contentPadding) {
                Text(stringResource(R.string.ime_copy_website))
            }
        }
        // This button shows the code itself, next to a lock icon, instead of a string resource.
        // The button's RowScope is passed to the nested renderer.
        if (entry.totpCode.isNotBlank()) {
            OutlinedButton(onClick = onCopyTotp, contentPadding = contentPadding) {
                OutlinedButtonTextContent(entry).renderOutlinedContent(this)
            }
        }
    }

    /**
     * Lays out a 14dp lock icon, a 4dp gap and the entry's code in the labelMedium style within
     * the button's row.
     */
    private class OutlinedButtonTextContent(
        private val entry: ImePasswordEntry
    ) {
        @Composable
        fun renderOutlinedContent(scope: RowScope) {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = entry.totpCode,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
