/*
 * Shows two summary cells side by side, one for pending changes and one for conflicts. Each cell
 * picks its icon, value text and enabled state from whether its count is above zero.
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
import i0.e_2
import k0.F_2
import k0.P2_2

@Composable
private fun LazyItemScope.VaultCountRow(
    pendingCount: Int,
    conflictCount: Int,
) {
    // Both children take weight 1f, so each gets half of the width left after the 8 dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A count of zero or below gives the fallback icon, the none text and a disabled cell. For
        // example, pendingCount 3 formats pendingCount with 3, while pendingCount 0 shows
        // pendingNone.
        InfoItem(
            icon = if (pendingCount > 0) e_2.a(Icons.AutoMirrored.Filled) else F_2.a(Icons.Default),
            title = stringResource(ResourceIds.pendingTitle),
            value = if (pendingCount > 0) {
                stringResource(ResourceIds.pendingCount, pendingCount)
            } else {
                stringResource(ResourceIds.pendingNone)
            },
            enabled = pendingCount > 0,
            modifier = Modifier.weight(1f)
        )
        // Uses the same above-zero test as the pending cell, so a negative conflictCount is
        // treated like zero.
        InfoItem(
            icon = if (conflictCount > 0) P2_2.a(Icons.Default) else F_2.a(Icons.Default),
            title = stringResource(ResourceIds.conflictTitle),
            value = if (conflictCount > 0) {
                stringResource(ResourceIds.conflictCount, conflictCount)
            } else {
                stringResource(ResourceIds.conflictNone)
            },
            enabled = conflictCount > 0,
            modifier = Modifier.weight(1f)
        )
    }
}
