/*
 * Shows a filled bookmark icon for a permanent backup and an outlined one otherwise; the null
 * content description leaves the icon out for accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import database.BackupFile
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder

private class BackupIconContent(private val backupFile: BackupFile) {
    @Composable
    fun Content() {
        Icon(imageVector = if (backupFile.isPermanent()) Icons.Default.Bookmark else Icons.Default.BookmarkBorder, contentDescription = null)
    }
}
