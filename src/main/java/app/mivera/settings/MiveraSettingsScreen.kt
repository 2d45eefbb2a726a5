/*
 * Shows the signed-in Mivera accounts and the sync options, driven by state flows of the view
 * model. Vaults, unlocked ids, syncing ids, per-vault sync state and options are collected as
 * delegated state, so any change recomposes the list. Each vault gets a VaultCard whose callbacks
 * forward to the view model by vault id. Unlocking and signing out go through dialogs: the card
 * only stores its vault in unlockFor or logoutFor, the dialog shows while that state is non-null,
 * and confirming or dismissing sets it back to null. syncStatusText turns the flags into the
 * card's status line.
 */
package app.mivera.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField
import mivera.MiveraSyncEntry
import raltatix.ru.monica.data.mivera.MiveraVault
import java.text.DateFormat
import java.util.Date

/**
 * The signed-in Mivera accounts: unlock, sync (with its status), choose the default, sign out;
 * the sync options, and the way to add an account and to an account's sends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MiveraSettingsScreen(
    vm: MiveraSyncEntry,
    onBack: () -> Unit,
    onAddAccount: () -> Unit,
    onOpenSends: (Long) -> Unit,
) {
    // Each delegated value reads the flow's latest value, so a new value from any of these five
    // flows recomposes the screen.
    val vaults by vm.vaults.collectAsState()
    val unlocked by vm.unlockedIds.collectAsState()
    val syncing by vm.syncingIds.collectAsState()
    val sendState by vm.sendState.collectAsState()
    val options by vm.options.collectAsState()
    // A non-null value means the matching dialog is open for that vault. Both start closed.
    val unlockFor = remember { mutableStateOf<MiveraVault?>(null) }
    val logoutFor = remember { mutableStateOf<MiveraVault?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.titleLambda,
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletons.backIconLambda) },
                actions = { IconButton(onClick = onAddAccount, content = ComposableSingletons.addVaultLambda) },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            item(content = ComposableSingletons.vaultConnectedLambda)
            // Keys by vault id so each card keeps its own expanded state when the list changes
            // order. A vault with no entry in sendState is shown as Idle.
            items(vaults, key = { it.id }) { vault ->
                VaultCard(
                    vault = vault,
                    isUnlocked = vault.id in unlocked,
                    isSyncing = vault.id in syncing,
                    status = sendState[vault.id] ?: MiveraSyncEntry.SendState.Idle,
                    onUnlock = { unlockFor.value = vault },
                    onLock = { vm.lock(vault.id) },
                    onSync = { vm.sync(vault.id) },
                    onSelect = { vm.setDefaultVault(vault.id) },
                    onLogout = { logoutFor.value = vault },
                    onOpenSends = { onOpenSends(vault.id) },
                )
            }
            item {
                OutlinedButton(onClick = onAddAccount, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), content = ComposableSingletons.addAccountButtonLambda)
            }
            item(content = ComposableSingletons.syncSettingsLambda)
            // Each switch writes a copy of the whole options object with one field changed, taken
            // from the value collected at the last recomposition.
            item {
                OptionRow("打开时自动同步", options.autoSync) { vm.setOptions(options.copy(autoSync = it)) }
                OptionRow("仅在 Wi-Fi 下后台同步", options.wifiOnly) { vm.setOptions(options.copy(wifiOnly = it)) }
            }
            item(content = ComposableSingletons.dividerLambda)
            item(content = ComposableSingletons.aboutLambda)
            item { Card(modifier = Modifier.fillMaxWidth(), content = ComposableSingletons.integrationCardLambda) }
            item(content = ComposableSingletons.spacerLambda)
        }
    }

    // The password and visibility states are remembered inside this block. They leave composition
    // when the dialog closes, so each opening starts with an empty password.
    unlockFor.value?.let { vault ->
        val password = remember { mutableStateOf("") }
        val visible = remember { mutableStateOf(false) }
        // Confirming passes the typed password to vm.unlock and closes the dialog straight away.
        // The dialog does not wait for the result; the card shows it through the unlocked ids.
        AlertDialog(
            onDismissRequest = { unlockFor.value = null },
            icon = ComposableSingletons.vaultIconLambda,
            title = ComposableSingletons.unlockVaultLambda,
            text = {
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = ComposableSingletons.masterPasswordLambda,
                    trailingIcon = { UnlockVaultDialogContent(visible) },
                    visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(onClick = { vm.unlock(vault.id, password.value); unlockFor.value = null }, content = ComposableSingletons.unlockButtonLambda)
            },
            dismissButton = { TextButton(onClick = { unlockFor.value = null }, content = ComposableSingletons.dialogCancelLambda) },
        )
    }

    // The message warns that signing out removes entries already synced to the server from the
    // device, while unsynced ones stay.
    logoutFor.value?.let { vault ->
        AlertDialog(
            onDismissRequest = { logoutFor.value = null },
            icon = ComposableSingletons.iconLambda,
            title = ComposableSingletons.confirmLogoutLambda,
            text = { Text("登出 ${vault.email} 后，已同步到服务器的条目将从本机移除，未同步的条目保留。") },
            confirmButton = {
                TextButton(
                    onClick = { vm.logout(vault.id); logoutFor.value = null },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    content = ComposableSingletons.logoutLambda,
                )
            },
            dismissButton = { TextButton(onClick = { logoutFor.value = null }, content = ComposableSingletons.cancelButtonLambda) },
        )
    }
}

/**
 * One account card. It shows email, server and status, a toggle button, a lock/Send row, and
 * VaultCardBody with the unlock, sync, default and logout actions.
 */
@Composable
private fun VaultCard(
    vault: MiveraVault,
    isUnlocked: Boolean,
    isSyncing: Boolean,
    status: MiveraSyncEntry.SendState,
    onUnlock: () -> Unit,
    onLock: () -> Unit,
    onSync: () -> Unit,
    onSelect: () -> Unit,
    onLogout: () -> Unit,
    onOpenSends: () -> Unit,
) {
    // expanded is kept per card. The rotation eases between 0 and 180 degrees as it flips and is
    // handed to the toggle label.
    val expanded = remember { mutableStateOf(false) }
    val rotation = animateFloatAsState(if (expanded.value) 180f else 0f, label = "vault_card_toggle")
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(vault.email, style = MaterialTheme.typography.titleMedium)
                Text(vault.serverUrl, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(syncStatusText(vault, isUnlocked, isSyncing, status), style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = { expanded.value = !expanded.value }) { VaultCardToggleLabel(expanded, rotation) }
        }
        // The lock and Send row needs both an expanded card and an unlocked vault, so a locked
        // vault never shows it even when expanded.
        AnimatedVisibility(visible = expanded.value && isUnlocked) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                OutlinedButton(onClick = onLock, modifier = Modifier.weight(1f), content = ComposableSingletons.lockButtonLambda)
                Spacer(Modifier.width(8.dp))
                OutlinedButton(onClick = onOpenSends, modifier = Modifier.weight(1f)) { Text("Send") }
            }
        }
        // VaultCardBody flips the same expanded state as the icon button. isUnlocking is always
        // false here, and isCurrent comes from the vault's isDefault flag.
        VaultCardBody(
            isUnlocked = isUnlocked,
            onExpandToggle = { expanded.value = !expanded.value },
            isUnlocking = false,
            onUnlockClick = onUnlock,
            isSyncing = isSyncing,
            context = LocalContext.current,
            onSyncClick = onSync,
            isCurrent = vault.isDefault,
            onSelectClick = onSelect,
            onLogoutClick = onLogout,
        )
    }
}

/**
 * The sync status line: locked, syncing, the last result, or when the vault last synced.
 */
private fun syncStatusText(vault: MiveraVault, isUnlocked: Boolean, isSyncing: Boolean, status: MiveraSyncEntry.SendState): String = when {
    // The first true branch wins. For an unlocked vault that is not syncing, with a
    // Failure("timeout") and a lastSyncAt set, the line reads the failure text, not the last sync
    // time.
    !isUnlocked -> "已锁定"
    isSyncing -> "正在同步…"
    status is MiveraSyncEntry.SendState.Failure -> "同步失败：${status.message}"
    // lastSyncAt is read as epoch milliseconds and formatted as a short date and time in the
    // device's default locale.
    vault.lastSyncAt != null -> "上次同步：" + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(vault.lastSyncAt))
    else -> "尚未同步"
}

/**
 * The switch is controlled: it shows checked, and a toggle only reaches onChange, which must
 * update the source for the switch to move.
 */
@Composable
private fun OptionRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted title takes the free width, which pushes the switch to the row's end.
        Text(title, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * Shows an open lock when visible is true and a closed lock otherwise. Its description names the
 * password show/hide action that a tap would perform.
 */
@Composable
internal fun LockIconContent(visible: MutableState<Boolean>) {
    Icon(
        imageVector = if (visible.value) Icons.Outlined.LockOpen else Icons.Outlined.Lock,
        contentDescription = if (visible.value) "隐藏密码" else "显示密码",
    )
}

/**
 * Declared on RowScope so it can serve as a button's content, which the button lays out in a row.
 */
@Composable
internal fun RowScope.VaultExpandButtonContent() {
    Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text("详情", maxLines = 1)
}

/**
 * Forwards its RowScope receiver to the shared logout-button lambda.
 */
@Composable
internal fun RowScope.VaultLogoutButtonContent() = ComposableSingletons.outlinedLogoutButtonLambda(this)
