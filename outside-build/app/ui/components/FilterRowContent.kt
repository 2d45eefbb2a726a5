/*
 * Draws the trailing overflow button and its dropdown for one folder row. Tapping the button
 * writes the folder's local id into the shared menuFolderId, and the dropdown expands only while
 * that value matches. As a result, at most one row's menu is open at a time, and dismissing it
 * clears the slot. The items come from FilterMenuContent, which receives the same state holders
 * and clears menuFolderId itself when an item is chosen.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault

internal class FilterRowContent(
    private val folder: MiveraFolder,
    private val menuFolderId: MutableState<Long?>,
    private val onRenameFolder: ((Long, String, String) -> Unit)?,
    private val vault: MiveraVault,
    private val onDeleteFolder: ((Long, String) -> Unit)?,
    private val renameName: MutableState<String>,
    private val renameTarget: MutableState<RenameFolderDialog.Target?>,
    private val deleteInput: MutableState<String>,
    private val deleteConfirmed: MutableState<Boolean>,
    private val deleteTarget: MutableState<DeleteFolderDialog.Target?>,
) {
    @Composable
    fun RenderFilterRow() {
        IconButton(onClick = { openMenu() }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        // The menu is open only for the folder whose id is stored in menuFolderId
        val expanded = menuFolderId.value == folder.id
        // The DropdownMenu is composed on every row, and its visibility depends only on expanded.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { closeMenu() },
            modifier = Modifier.clip(RoundedCornerShape(18.dp))
        ) {
            // this is the ColumnScope that DropdownMenu provides to its content.
            FilterMenuContent(
                onRenameFolder = onRenameFolder,
                folder = folder,
                vault = vault,
                onDeleteFolder = onDeleteFolder,
                menuFolderId = menuFolderId,
                renameName = renameName,
                renameTarget = renameTarget,
                deleteInput = deleteInput,
                deleteConfirmed = deleteConfirmed,
                deleteTarget = deleteTarget
            ).RenderDropdownItems(this)
        }
    }

    private fun openMenu() {
        // Uses the local folder.id, not miveraFolderId. Opening this menu replaces any other
        // row's open menu.
        menuFolderId.value = folder.id
    }

    private fun closeMenu() {
        // Setting null closes the menu on every row, since no folder.id can match it.
        menuFolderId.value = null
    }
}
