/*
 * Wraps VaultActionsSection as a lazy list item and passes the enabled flag, the pending delta
 * count and all seven action callbacks straight through.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.VaultSettingsItem(
    isEnabled: Boolean,
    pendingDeltaCount: Int,
    onSync: () -> Unit,
    onValidate: () -> Unit,
    onRepair: () -> Unit,
    onRebuildIndex: () -> Unit,
    onExport: () -> Unit,
    onClearPending: () -> Unit,
    onDelete: () -> Unit,
) {
    // Arguments are positional, so their order must match VaultActionsSection's parameter order.
    VaultActionsSection(
        isEnabled,
        pendingDeltaCount,
        onSync,
        onValidate,
        onRepair,
        onRebuildIndex,
        onExport,
        onClearPending,
        onDelete
    )
}
