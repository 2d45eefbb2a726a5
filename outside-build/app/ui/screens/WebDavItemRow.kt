/*
 * Renders one entry of a remote listing as a list row. It shows a folder or document icon, plus a
 * check mark when the entry's path matches the selected one. Clicks are enabled only for
 * directories and .mdbx files. They are handled by a WebDavSaveAction built from the entry,
 * onSelect, isMdbx and the two shared selection states.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import database.FileSourceEntry

class WebDavItemRow(
    private val files: List<FileSourceEntry>,
    private val onSelect: (String) -> Unit,
    private val selectedFile: MutableState<FileSourceEntry?>,
    private val saveTarget: MutableState<FileSourceEntry?>,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val file = files[index]
        // The check ignores case and is never true for a directory: a file named Vault.MDBX
        // counts, but a folder named old.mdbx does not.
        val isMdbx = !file.isDirectory && file.name.endsWith(".mdbx", ignoreCase = true)
        // Matching is by path, not by object identity, so a reloaded list still shows the check on
        // the entry with the same path.
        val isSelected = getSelectedFile(selectedFile)?.path == file.path

        ListItem(
            headlineContent = { Text(file.name) },
            modifier =
                Modifier.clickable(
                    // Only folders and .mdbx files can be opened
                    enabled = file.isDirectory || isMdbx,
                    onClick =
                        remember(file, onSelect, isMdbx) {
                            // The action object is remembered per file, onSelect and isMdbx, so
                            // its onComplete reference stays stable across recompositions until
                            // one of those changes.
                            WebDavSaveAction(file, onSelect, isMdbx, selectedFile, saveTarget)::onComplete
                        },
                ),
            leadingContent = {
                Icon(
                    imageVector = if (file.isDirectory) Icons.Default.Folder else Icons.Default.Description,
                    contentDescription = null,
                )
            },
            trailingContent = {
                if (isSelected) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            },
            colors =
                ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
        )
    }
}
