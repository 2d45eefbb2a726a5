/*
 * Shows two equal-width, disabled info cells that describe a vault's file and its sync state. Both
 * cells still render when diagnostics is null, because each value then falls back to the shared
 * unavailable text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault.MdbxVaultDiagnostics
import k0.V0_2
import k0.n2_2

@Composable
private fun LazyItemScope.VaultInfoSection(diagnostics: MdbxVaultDiagnostics?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // enabled is fixed at false here, unlike the count row, where it follows the data.
        InfoItem(
            icon = V0_2.a(Icons.Default),
            title = stringResource(ResourceIds.fileTitle),
            value = diagnostics?.let {
                // The file name and size go to fileFormat as format arguments in that order.
                stringResource(ResourceIds.fileFormat, it.fileName, it.fileSize)
            } ?: stringResource(ResourceIds.unavailable),
            enabled = false,
            modifier = Modifier.weight(1f)
        )

        InfoItem(
            icon = n2_2.a(Icons.Default),
            title = stringResource(ResourceIds.syncTitle),
            value = diagnostics?.let {
                // Formats the device id, the sync count and the last sync time, with the time
                // passed through formatTimestamp first.
                stringResource(ResourceIds.syncFormat, it.deviceId, it.syncCount, formatTimestamp(it.lastSyncAt))
            } ?: stringResource(ResourceIds.unavailable),
            enabled = false,
            modifier = Modifier.weight(1f)
        )
    }
}
