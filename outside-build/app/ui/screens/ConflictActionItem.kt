/*
 * Shows the action buttons for one conflict as a lazy list item and passes the action callback
 * through unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.vault.VaultConflict

@Composable
private fun LazyItemScope.ConflictActionItem(
    conflict: VaultConflict,
    info: ConflictInfo,
    onAction: (VaultConflict, Boolean) -> Unit,
) {
    // Remote info gives isLocal false; anything else gives true.
    val cclocal: Boolean = !info.isRemote
    ConflictActionButtons(
        conflict = conflict,
        isLocal = cclocal,
        onActionTaken = onAction
    )
}
