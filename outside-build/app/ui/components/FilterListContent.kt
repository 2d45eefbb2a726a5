/*
 * Renders one vault's filter list: an all-items row, a no-folder row, then one row per folder.
 * Each row reports its choice through onSelect as a CategoryChipMenuUiState that carries
 * vault.remoteId. A row is highlighted only when the current selection has the same variant and
 * the same vault id, so a selection made in another vault highlights nothing here. The menu and
 * dialog MutableState holders are not read in this class; they pass unchanged into a
 * FilterRowContent for each folder row, so every row shares one open-menu slot and one pair of
 * dialog targets.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material.icons.outlined.Cloud
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * selection and vault are fixed at construction, so a changed selection shows only in a newly
 * built instance; folders and the MutableState fields are read as live state.
 */
internal class FilterListContent(
    private val selection: CategoryChipMenuUiState,
    private val vault: MiveraVault,
    private val onSelect: (CategoryChipMenuUiState) -> Unit,
    private val folders: State<List<MiveraFolder>>,
    private val onRenameFolder: ((Long, String, String) -> Unit)?,
    private val onDeleteFolder: ((Long, String) -> Unit)?,
    private val menuFolderId: MutableState<Long?>,
    private val renameName: MutableState<String>,
    private val renameTarget: MutableState<RenameFolderDialog.Target?>,
    private val deleteInput: MutableState<String>,
    private val deleteConfirmed: MutableState<Boolean>,
    private val deleteTarget: MutableState<DeleteFolderDialog.Target?>,
) {
    @Composable
    fun RenderFilterList() {
        Column {
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.padding(start = 16.dp)) {
                // Worked case: selection VaultAll(vaultId = 5) in a vault whose remoteId is 5 is
                // highlighted; the same selection in a vault with remoteId 7 is not.
                FilterOptionRow(
                    title = stringResource(ResourceIds.filter_vault_all),
                    icon = Icons.Outlined.Cloud,
                    selected = selection is CategoryChipMenuUiState.VaultAll &&
                        selection.vaultId == vault.remoteId,
                    onClick = { dispatchVaultSelect() }
                )
            }
            Box(modifier = Modifier.padding(start = 16.dp)) {
                // Matches only the VaultUncategorized variant, so a VaultAll or VaultSelection for
                // the same vault leaves this row unhighlighted.
                FilterOptionRow(
                    title = stringResource(ResourceIds.filter_vault_no_folder),
                    icon = Icons.Default.FolderOff,
                    selected = selection is CategoryChipMenuUiState.VaultUncategorized &&
                        selection.vaultId == vault.remoteId,
                    onClick = { dispatchUncategorizedSelect() }
                )
            }
            // With an empty folder list only the two fixed rows appear. Reading folders.value
            // during composition recomposes this list when the folders change. A folder row
            // matches on miveraFolderId, not the local folder.id that the menu uses.
            folders.value.forEach { folder ->
                val isSelected =
                    selection is CategoryChipMenuUiState.VaultSelection &&
                        selection.folderId == folder.miveraFolderId &&
                        selection.vaultId == vault.remoteId
                // Uses the same start padding as the two fixed rows so folder rows line up with
                // them.
                Box(modifier = Modifier.padding(start = 16.dp)) {
                    // The folder menu is shown only when renaming or deleting is possible
                    val folderMenu: (@Composable () -> Unit)? =
                        if (onRenameFolder == null && onDeleteFolder == null) {
                            // A null trailing slot leaves FilterOptionRow without an overflow
                            // button for this folder.
                            null
                        } else {
                            {
                                // Each composition of this lambda builds a fresh FilterRowContent,
                                // but the state holders it receives are the shared ones passed
                                // into this class.
                                FilterRowContent(
                                    folder = folder,
                                    menuFolderId = menuFolderId,
                                    onRenameFolder = onRenameFolder,
                                    vault = vault,
                                    onDeleteFolder = onDeleteFolder,
                                    renameName = renameName,
                                    renameTarget = renameTarget,
                                    deleteInput = deleteInput,
                                    deleteConfirmed = deleteConfirmed,
                                    deleteTarget = deleteTarget
                                ).RenderFilterRow()
                            }
                        }
                    FilterOptionRow(
                        title = folder.name,
                        icon = Icons.Default.Folder,
                        selected = isSelected,
                        onClick = { dispatchFolderSelect(folder) },
                        trailingContent = folderMenu
                    )
                }
            }
        }
    }

    private fun dispatchVaultSelect() {
        // Selecting all items carries only the vault id, with no folder.
        onSelect(CategoryChipMenuUiState.VaultAll(vault.remoteId))
    }

    private fun dispatchUncategorizedSelect() {
        onSelect(CategoryChipMenuUiState.VaultUncategorized(vault.remoteId))
    }

    private fun dispatchFolderSelect(folder: MiveraFolder) {
        // Sends miveraFolderId, the same id the isSelected check compares against, so a folder
        // chosen here is highlighted on the next composition.
        onSelect(CategoryChipMenuUiState.VaultSelection(vault.remoteId, folder.miveraFolderId))
    }
}
