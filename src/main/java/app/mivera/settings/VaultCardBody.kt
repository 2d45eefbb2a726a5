/*
 * Lays out a vault card's action row of three equally weighted buttons. The first two slots swap
 * roles on isUnlocked: expand and sync when unlocked, unlock and select when locked. The third
 * slot is always logout, drawn in the theme's error color. Every tap goes straight to a callback,
 * so the caller owns all the state and actions.
 */
package app.mivera.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun VaultCardBody(
    isUnlocked: Boolean,
    onExpandToggle: () -> Unit,
    isUnlocking: Boolean,
    onUnlockClick: () -> Unit,
    isSyncing: Boolean,
    context: Context,
    onSyncClick: () -> Unit,
    isCurrent: Boolean,
    onSelectClick: () -> Unit,
    onLogoutClick: () -> Unit
) {
    // Shows a short toast saying sync is in progress only when isSyncing is true, then calls
    // onSyncClick in both cases. The sync button stays enabled while syncing, so a repeat tap
    // still reaches the callback and the caller decides what to do with it.
    fun showSyncMessageAndRun(isSyncing: Boolean, context: Context, onSyncClick: () -> Unit) {
        if (isSyncing) {
            Toast.makeText(context, "正在同步，请稍候", Toast.LENGTH_SHORT).show()
        }
        onSyncClick()
    }
    // Each child has weight 1.0f, so the width left after the two 8dp gaps is split into thirds.
    // For example, a 360dp row minus 32dp of horizontal padding and 16dp of gaps leaves 312dp,
    // which gives 104dp per button.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isUnlocked) {
            OutlinedButton(
                onClick = onExpandToggle,
                modifier = Modifier.weight(1.0f).height(52.dp).padding(0.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)
            ) { VaultExpandButtonContent() }
        } else {
            // Disabled while isUnlocking, so a second unlock cannot start during an attempt.
            Button(
                onClick = onUnlockClick,
                enabled = !isUnlocking,
                modifier = Modifier.weight(1.0f).height(52.dp).padding(0.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            ) { VaultUnlockButtonContent(isUnlocking) }
        }

        if (isUnlocked) {
            OutlinedButton(
                onClick = { showSyncMessageAndRun(isSyncing, context, onSyncClick) },
                modifier = Modifier.weight(1.0f).height(52.dp).padding(0.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            ) { VaultSyncButtonContent(isSyncing) }
        } else {
            // Disabled when this vault is already current, so it cannot be selected again.
            OutlinedButton(
                onClick = onSelectClick,
                enabled = !isCurrent,
                modifier = Modifier.weight(1.0f).height(52.dp).padding(0.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            ) { VaultSelectButtonContent(isCurrent) }
        }

        OutlinedButton(
            onClick = onLogoutClick,
            modifier = Modifier.weight(1.0f).height(52.dp).padding(0.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.error
            )
        ) { VaultLogoutButtonContent() }
    }
}
