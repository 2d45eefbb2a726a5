/*
 * Builds the vault row of filter chips from the current CategoryFilter and three source lists.
 * Each chip reads its selected state from a check on category, mostly by database or vault id, and
 * its click hands onSelect a new CategoryFilter of its own kind. KeePass and Mivera chips get the
 * dropdown text colour as indicatorColor only when a condition holds, otherwise null.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.KeePassSync
import raltatix.ru.monica.data.mivera.MiveraVault
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Storage

/**
 * Chip order is All, Unassigned, then one chip per KeePass, Mdbx and Mivera entry, in list
 * order. An empty list adds no chips.
 */
@Composable
internal fun FlowRowScope.renderVaultChips(
    category: CategoryFilter,
    onSelect: (CategoryFilter) -> Unit,
    keePassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    miveraVaults: List<MiveraVault>
) {
    // The `is` check marks All as selected for any value of type CategoryFilter.All, independent
    // of the other chips' checks.
    val isAllSelected = category is CategoryFilter.All
    FilterChip(
        selected = isAllSelected,
        onClick = { onSelect(CategoryFilter.All) },
        label = stringResource(ResourceIds.filter_all),
        leadingIcon = Icons.Default.Apps
    )
    
    // Selection comes from isSpecialSelected, not from comparing with Unassigned.
    val isSpecialSelected = category.isSpecialSelected()
    FilterChip(
        selected = isSpecialSelected,
        onClick = { onSelect(CategoryFilter.Unassigned) },
        label = stringResource(ResourceIds.filter_unassigned),
        leadingIcon = Icons.Default.Block
    )

    // Each KeePass chip's selection goes through isKeePassSelected with this database's id; its
    // click builds CategoryFilter.KeePass from the same id.
    keePassDatabases.forEach { database ->
        val isSelected = category.isKeePassSelected(database.id)
        FilterChip(
            selected = isSelected,
            onClick = { onSelect(CategoryFilter.KeePass(database.id)) },
            label = database.name,
            leadingIcon = Icons.Default.Lock,
            indicatorColor = if (KeePassSync.syncStatusOf(database).isFlagged()) {
                // The colour is set only when the sync status from KeePassSync.syncStatusOf for
                // this database reports isFlagged.
                UnifiedCategoryFilterChipMenu.getDropdownTextColor()
            } else {
                // An unflagged database passes null as indicatorColor.
                null
            }
        )
    }

    // The Mdbx chips mirror the KeePass pattern, but use isMdbxSelected and CategoryFilter.Mdbx.
    mdbxDatabases.forEach { database ->
        val isSelected = category.isMdbxSelected(database.id)
        // Every Mdbx chip always gets the indicator colour.
        FilterChip(
            selected = isSelected,
            onClick = { onSelect(CategoryFilter.Mdbx(database.id)) },
            label = database.name,
            leadingIcon = Icons.Default.Storage,
            indicatorColor = UnifiedCategoryFilterChipMenu.getDropdownTextColor()
        )
    }

    miveraVaults.forEach { vault ->
        val vaultId = vault.id
        // Selection is matched by vault id through isMiveraSelected, so the name fallback below
        // does not affect selection.
        val isSelected = category.isMiveraSelected(vaultId)
        // A blank vault name shows "Mivera" instead. The indicator colour is set only when
        // hasMiveraVaultName is true.
        FilterChip(
            selected = isSelected,
            onClick = { onSelect(CategoryFilter.Mivera(vault.id)) },
            label = vault.name.takeIf { it.isNotBlank() } ?: "Mivera",
            leadingIcon = Icons.Default.Cloud,
            indicatorColor = if (vault.hasMiveraVaultName()) {
                UnifiedCategoryFilterChipMenu.getDropdownTextColor()
            } else {
                // Without hasMiveraVaultName, the chip passes null as indicatorColor.
                null
            }
        )
    }
}
