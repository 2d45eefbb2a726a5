/*
 * Supplies the dropdown items for one folder's menu: a rename item only when onRenameFolder is set
 * and a delete item only when onDeleteFolder is set. Choosing an item does not call either
 * callback here; it closes the menu and fills the shared dialog state so that a dialog keyed on
 * the target can appear.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault

internal class FilterMenuContent(
    private val onRenameFolder: ((Long, String, String) -> Unit)?,
    private val folder: MiveraFolder,
    private val vault: MiveraVault,
    private val onDeleteFolder: ((Long, String) -> Unit)?,
    private val menuFolderId: MutableState<Long?>,
    private val renameName: MutableState<String>,
    private val renameTarget: MutableState<RenameFolderDialog.Target?>,
    private val deleteInput: MutableState<String>,
    private val deleteConfirmed: MutableState<Boolean>,
    private val deleteTarget: MutableState<DeleteFolderDialog.Target?>,
) {
    @Composable
    fun RenderDropdownItems(scope: ColumnScope) {
        // The two checks are independent, so a menu can hold rename only, delete only, or both.
        if (onRenameFolder != null) {
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.rename)) },
                onClick = { openRenameDialog() },
                leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
            )
        }
        if (onDeleteFolder != null) {
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.delete)) },
                onClick = { openDeleteDialog() },
                leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) }
            )
        }
    }

    private fun openRenameDialog() {
        // Clearing menuFolderId first collapses the dropdown, because FilterRowContent expands it
        // only while this value equals folder.id.
        menuFolderId.value = null
        // The rename field starts with the folder's current name.
        renameName.value = folder.name
        // The target names the folder by vault.remoteId and miveraFolderId rather than the local
        // folder.id.
        renameTarget.value = RenameFolderDialog.Target(vault.remoteId, folder.miveraFolderId)
    }

    private fun openDeleteDialog() {
        menuFolderId.value = null
        // Both reset here so text typed or a confirmation given for an earlier delete does not
        // carry into this dialog.
        deleteInput.value = ""
        deleteConfirmed.value = false
        // The folder name travels with the target, which lets the delete dialog show it or check
        // input against it.
        deleteTarget.value = DeleteFolderDialog.Target(vault.remoteId, folder.miveraFolderId, folder.name)
    }
}
