/*
 * Builds the chip that shows where a form will save an item, and the picker that changes that
 * destination. storageTargetChip turns a StorageTarget into a label, icon and key by finding its
 * database or vault in the lists it is given. The lists come from Room-style DAO flows that
 * StorageTargetChipPicker collects. Tapping the chip sets a local picking flag that opens
 * StorageTargetPickerSheet. A selection is reported upward through onTargetSelected, so the caller
 * must pass the new target back in for the chip to change.
 */
package app.ui.components

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.flowOf
import raltatix.ru.monica.R
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraVault
import raltatix.ru.monica.data.model.StorageTarget

/**
 * A storage target option with its label, icon and source key.
 */
internal data class StorageTargetChip(
    val target: StorageTarget,
    val label: String,
    val icon: ImageVector,
    val sourceKey: String,
)

/**
 * The chip of [target]: the icon and key of its [StorageSource], with the name of the database or
 * account (the local vault's [localLabel]); null while that database or account isn't listed.
 */
internal fun storageTargetChip(
    target: StorageTarget,
    localLabel: String,
    keepassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    miveraVaults: List<MiveraVault>,
): StorageTargetChip? {
    /**
     * Non-local targets are matched by id against the given lists. A target with databaseId 3
     * against a list without id 3 yields null, and the elvis returns null from the function. A
     * Mivera vault without a displayName is labeled by its email.
     */
    val (source, label) = when (target) {
        is StorageTarget.MonicaLocal -> StorageSource.MonicaLocal to localLabel
        is StorageTarget.KeePass -> keepassDatabases.firstOrNull { it.id == target.databaseId }?.let { StorageSource.KeePassDatabase(it) to it.name }
        is StorageTarget.Mdbx -> mdbxDatabases.firstOrNull { it.id == target.databaseId }?.let { StorageSource.MdbxDatabase(it) to it.name }
        is StorageTarget.Mivera -> miveraVaults.firstOrNull { it.id == target.vaultId }?.let { StorageSource.MiveraVaultSource(it) to (it.displayName ?: it.email) }
    } ?: return null
    /**
     * The icon and key come from the StorageSource, so they match the keys used elsewhere, such as
     * "keepass:3".
     */
    return StorageTargetChip(target, label, source.icon, source.key)
}

/**
 * Where a form saves its item: the chosen target's chip, which opens [StorageTargetPickerSheet]
 * over the local vault and every KeePass database, local vault and account.
 */
@Composable
fun StorageTargetChipPicker(target: StorageTarget, onTargetSelected: (StorageTarget) -> Unit) {
    val context = LocalContext.current
    // The database instance is remembered, so later recompositions reuse it instead of fetching it
    // again.
    val database = remember { PasswordDatabase.getInstance(context) }
    // Each list starts empty until its flow emits, so a non-local chip briefly has no label or
    // icon.
    val keepassDatabases by database.localKeePassDatabaseDao().observeDatabases().collectAsState(emptyList())
    val mdbxDatabases by database.localMdbxDatabaseDao().observeMdbxDatabases().collectAsState(emptyList())
    val miveraVaults by database.miveraVaultDao().observeAllVaults().collectAsState(emptyList())
    val categories by database.categoryDao().observeCategories().collectAsState(emptyList())
    // Kept in composition only; the sheet is closed again after a configuration change that
    // recreates this state.
    var picking by remember { mutableStateOf(false) }
    // When the lookup fails, the chip shows the text with an empty label and no icon, but it can
    // still be tapped.
    val chip = storageTargetChip(target, stringResource(R.string.category_filter_local), keepassDatabases, mdbxDatabases, miveraVaults)
    AssistChip(
        onClick = { picking = true },
        label = { Text(stringResource(R.string.batchTransferTargetText, chip?.label.orEmpty())) },
        leadingIcon = { chip?.let { Icon(it.icon, contentDescription = null) } },
    )
    // The current target is passed as a one-element list. On selection, only the first chosen
    // target is forwarded, and an empty choice is ignored.
    StorageTargetPickerSheet(
        picking, listOf(target), emptySet(), categories, keepassDatabases, mdbxDatabases, miveraVaults,
        { flowOf(emptyList()) }, { flowOf(emptyList()) }, null, { picking = false },
        { targets -> targets.firstOrNull()?.let(onTargetSelected) }, null, false, true,
    )
}
