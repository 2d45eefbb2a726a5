/*
 * Shows the vault's integrity issues as small muted text, with one issue per line.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.vault.MdbxVaultDiagnostics
import app.monica.content.ResourceIds

@Composable
private fun LazyItemScope.VaultDescriptionItem(diagnostics: MdbxVaultDiagnostics) {
    // takeIf turns an empty issue list into null, so the noIntegrityIssues text shows instead. Two
    // issues become two lines joined by a newline.
    val diagIssueList = diagnostics.integrityIssueList.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: stringResource(ResourceIds.noIntegrityIssues)
    Text(
        text = diagIssueList,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )

}
