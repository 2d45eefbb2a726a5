/*
 * Draws the 20dp leading icon for a WebDAV list entry, choosing the folder or file shape and a
 * tint from the selected, directory and active flags.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class WebDavIconContent(
    private val entry: database.FileSourceEntry,
    private val isSelected: Boolean,
    private val isActive: Boolean,
) {

    @Composable
    fun renderIcon() {
        // Directories and files get different icons. Tint priority is selected, then directory, then
        // active. Directory and active tints are the same colour.
        Icon(
            if (entry.isDirectory) Icons.Default.Folder else Icons.Default.InsertDriveFile,
            null,
            modifier = Modifier.size(20.dp),
            tint = if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else if (entry.isDirectory) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else if (isActive) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                // Only an unselected file that is not active reaches this faint tint. An
                // unselected directory never does, whatever isActive is.
                MaterialTheme.colorScheme.outlineVariant
            },
        )
    }
}
