/*
 * Draws the 18dp trailing marker for a WebDAV list entry: a right arrow for directories and a
 * check circle for a selected file.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

internal class WebDavTrailingIcon(
    private val entry: database.FileSourceEntry,
    private val isSelected: Boolean,
) {

    @Composable
    fun renderTrailingIcon() {
        // Directories always show a trailing icon, even when selected. Files show one only when
        // selected; otherwise nothing is drawn.
        if (entry.isDirectory) {
            // The arrow keeps the onSurfaceVariant tint whatever the selection, and because it is
            // auto-mirrored it points the other way in right-to-left layouts.
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else if (isSelected) {
            // The check uses primary, matching the selected tint of the leading icon and the
            // title.
            Icon(
                Icons.Default.CheckCircle,
                null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
