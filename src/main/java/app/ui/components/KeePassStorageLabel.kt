/*
 * Shows a small muted label telling whether a KeePass database is in external or local storage.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.DatabaseLocation
import raltatix.ru.monica.data.LocalKeePassDatabase

internal class KeePassStorageLabel(
    private val database: LocalKeePassDatabase
) {
    @Composable
    fun renderStorageLabel() {
        // Only DatabaseLocation.EXTERNAL gets the external text, and every other location value
        // gets the local text.
        val text = if (database.storageLocation == DatabaseLocation.EXTERNAL) {
            stringResource(ResourceIds.database_location_external)
        } else {
            stringResource(ResourceIds.database_location_local)
        }
        // Colour and style come from the current MaterialTheme, so they follow theme changes.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
