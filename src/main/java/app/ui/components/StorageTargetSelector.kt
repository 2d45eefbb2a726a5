/*
 * Lets a form show and change where an item is saved, using a summary card and a picker dialog.
 * The choices cover Monica categories, KeePass databases, MDBX databases and Mivera vaults. Both
 * turn a target into text with storageTargetLabel, and both compare targets by stableKey, which is
 * also how locked targets are matched. The card only reports taps; showing the picker is the
 * caller's job. The picker returns its choice through onTargetsSelected and then calls onDismiss
 * itself.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraVault
import raltatix.ru.monica.data.mivera.MiveraVaultDao
import raltatix.ru.monica.data.model.StorageTarget

/** The target with the name a reader knows it by. */
private fun storageTargetLabel(
    target: StorageTarget,
    uncategorized: String,
    categories: List<Category>,
    keepassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    miveraVaults: List<MiveraVault>
): String = when (target) {
    is StorageTarget.MonicaLocal -> categories.firstOrNull { it.id == target.categoryId }?.name ?: uncategorized
    is StorageTarget.KeePass -> listOfNotNull(keepassDatabases.firstOrNull { it.id == target.databaseId }?.name, target.groupPath).joinToString(" / ")
    is StorageTarget.Mdbx -> listOfNotNull(mdbxDatabases.firstOrNull { it.id == target.databaseId }?.name, target.folderId).joinToString(" / ")
    is StorageTarget.Mivera -> miveraVaults.firstOrNull { it.id == target.vaultId }?.let { it.displayName ?: it.email }.orEmpty()
}

/** Shows where the item will be saved; a tap opens the picker unless the item is being edited with locked targets. */
@Composable
fun StorageTargetSelectorCard(
    selectedTargets: List<StorageTarget>,
    lockedTargetKeys: Set<String>,
    categories: List<Category>,
    keepassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    miveraVaults: List<MiveraVault>,
    miveraVaultDao: MiveraVaultDao,
    subtitle: String?,
    isEditing: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Vaults stored through the DAO are observed and merged with the passed list, so a vault
    // missing from miveraVaults still gets a name. This list is empty until the flow first emits.
    val storedVaults by miveraVaultDao.observeAllVaults().collectAsState(initial = emptyList())
    // When both lists hold the same id, distinctBy keeps the first one, so the passed-in vault
    // wins over the stored copy.
    val vaults = (miveraVaults + storedVaults).distinctBy { it.id }
    val uncategorized = stringResource(R.string.uncategorized)
    // Taps work when not editing. While editing, they work only if no selected target's stableKey
    // is in lockedTargetKeys, so one locked target disables the whole card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isEditing || selectedTargets.none { it.stableKey in lockedTargetKeys }, onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.storage_target_title), style = MaterialTheme.typography.titleSmall)
            // Each name is looked up by id. A local target with no matching category falls back to
            // uncategorized. KeePass and MDBX targets join the database name and the group path or
            // folder id with " / ", dropping whichever is null. A Mivera target shows the vault's
            // display name, else its email, else nothing. Targets are joined with ", ", and a
            // blank result becomes uncategorized.
            Text(
                selectedTargets.joinToString { storageTargetLabel(it, uncategorized, categories, keepassDatabases, mdbxDatabases, vaults) }
                    .ifBlank { uncategorized },
                style = MaterialTheme.typography.bodyMedium
            )
            // A null subtitle adds no line.
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** Lists every place an item can be stored; the choice goes out through onTargetsSelected. */
@Composable
fun StorageTargetPickerSheet(
    visible: Boolean,
    selectedTargets: List<StorageTarget>,
    lockedTargetKeys: Set<String>,
    categories: List<Category>,
    keepassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    miveraVaults: List<MiveraVault>,
    keepassGroupsProvider: (Long) -> Flow<List<String>>,
    mdbxFoldersProvider: (Long) -> Flow<List<String>>,
    title: String?,
    onDismiss: () -> Unit,
    onTargetsSelected: (List<StorageTarget>) -> Unit,
    confirmText: String?,
    multiSelect: Boolean,
    showKeePass: Boolean
) {
    // Returning here comes before any state is remembered. Hiding and reopening the picker
    // therefore starts the selection again from selectedTargets.
    if (!visible) return
    val uncategorized = stringResource(R.string.uncategorized)
    // The options list starts with no category, then every category. KeePass databases follow only
    // when showKeePass is set, then MDBX databases and Mivera vaults. A multi-select result keeps
    // this order, not the order of the taps.
    val options = buildList {
        add(StorageTarget.MonicaLocal(null))
        categories.forEach { add(StorageTarget.MonicaLocal(it.id)) }
        if (showKeePass) keepassDatabases.forEach { add(StorageTarget.KeePass(it.id)) }
        mdbxDatabases.forEach { add(StorageTarget.Mdbx(it.id)) }
        miveraVaults.forEach { add(StorageTarget.Mivera(it.id)) }
    }
    // The selection is held as stable keys, seeded once from selectedTargets. remember has no key,
    // so later changes to selectedTargets don't reset it while the picker stays shown.
    val chosen = remember { mutableStateOf(selectedTargets.map { it.stableKey }.toSet()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title ?: stringResource(R.string.storage_target_title)) },
        text = {
            LazyColumn {
                // A locked option is still listed, but its row ignores taps. It keeps whatever
                // selection state it started with.
                items(options, key = { it.stableKey }) { target ->
                    val locked = target.stableKey in lockedTargetKeys
                    ListItem(
                        headlineContent = { Text(storageTargetLabel(target, uncategorized, categories, keepassDatabases, mdbxDatabases, miveraVaults)) },
                        leadingContent = if (multiSelect) {
                            { Checkbox(checked = target.stableKey in chosen.value, onCheckedChange = null) }
                        } else null,
                        modifier = Modifier.clickable(enabled = !locked) {
                            if (multiSelect) {
                                // Toggles membership: a tap on a chosen key removes it, and a tap
                                // on any other key adds it.
                                chosen.value = if (target.stableKey in chosen.value) chosen.value - target.stableKey else chosen.value + target.stableKey
                            } else {
                                // Single-select commits at once. One tap reports a one-item list
                                // and closes the dialog, and no confirm button is shown.
                                onTargetsSelected(listOf(target))
                                onDismiss()
                            }
                        }
                    )
                }
            }
        },
        confirmButton = {
            if (multiSelect) {
                // Reports the options whose keys are chosen, in option order. A chosen key with no
                // matching option, such as a KeePass target while showKeePass is off, is left out
                // of the result.
                TextButton(onClick = {
                    onTargetsSelected(options.filter { it.stableKey in chosen.value })
                    onDismiss()
                }) { Text(confirmText ?: stringResource(R.string.confirm)) }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
