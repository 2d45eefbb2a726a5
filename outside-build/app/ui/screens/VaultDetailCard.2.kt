/*
 * Renders a card of six labelled diagnostic rows for a vault: status, database, revision, last
 * update, client and folder/index counts. Each row gets an icon, a title and a value. Most values
 * come straight from the diagnostics. The database value is built by databaseSummary from both the
 * diagnostics and the database, and the update time goes through formatTimestamp.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault.MdbxVaultDiagnostics
import app.monica.content.ResourceIds
import k0.E0_2
import k0.N_2
import k0.P_2
import k0.Y0_2
import k0.b2_2
import k0.n2_2
import k0.s2_2
import raltatix.ru.monica.data.LocalMdbxDatabase

@Composable
private fun LazyItemScope.VaultDetailCard(
    diagnostics: MdbxVaultDiagnostics,
    database: LocalMdbxDatabase,
) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon switches on isHealthy, and statusText is shown unchanged.
            DetailRow(
                if (diagnostics.isHealthy) P_2.a(Icons.Default) else N_2.a(Icons.Default),
                stringResource(ResourceIds.statusTitle),
                diagnostics.statusText
            )
            DetailRow(
                b2_2.a(Icons.Default),
                stringResource(ResourceIds.databaseTitle),
                databaseSummary(diagnostics, database)
            )
            DetailRow(
                s2_2.a(Icons.Default),
                stringResource(ResourceIds.revisionTitle),
                // A brand-new vault without revisions gets its own label
                if (diagnostics.revision == 0 && diagnostics.isNew) {
                    stringResource(ResourceIds.revisionInitial)
                } else {
                    // Both conditions must hold for the initial label, so revision 4 on a new
                    // vault still lands here. A null revisionLabel shows as "-".
                    stringResource(ResourceIds.revisionFormat, diagnostics.revision, diagnostics.revisionLabel ?: "-")
                }
            )
            DetailRow(
                Y0_2.a(Icons.Default),
                stringResource(ResourceIds.updatedTitle),
                formatTimestamp(diagnostics.updatedAt)
            )
            // This title and the next one are inline literals rather than resources, unlike the
            // rows above.
            DetailRow(
                n2_2.a(Icons.Default),
                "\u5ba2\u6237\u7aef",
                diagnostics.clientName ?: "-"
            )
            // The counts go straight into the text, so folderCount 2 and indexedCount 10 give "2
            // folders", a separator, then "10 indexed".
            DetailRow(
                E0_2.a(Icons.Default),
                "\u76ee\u5f55/\u7d22\u5f15",
                "${diagnostics.folderCount} folders \u00b7 ${diagnostics.indexedCount} indexed"
            )
        }
    }
}
