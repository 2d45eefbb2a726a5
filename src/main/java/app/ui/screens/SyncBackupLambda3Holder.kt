/*
 * Builds a header row for the sync and backup screen, with a sync icon tinted in the primary color
 * beside a column of two texts. The column holds a bold title and a smaller description. Both
 * texts are read from string resources and drawn in the onPrimaryContainer color, so they share
 * one tone.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Sync
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

object SyncBackupLambda3Holder {
    @Composable
    fun renderContent(scope: ColumnScope) {
        // The row has 16dp padding on every side and a 12dp gap between the icon and the text
        // column. CenterVertically centres the 32dp icon against the two-line column.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null, so accessibility services skip the icon and read
            // only the texts.
            Icon(Icons.Default.Sync, null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
            Column {
                Text(
                    stringResource(ResourceIds.sync_backup_title),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The description uses the title's color at 0.8 alpha and the smaller bodySmall
                // style, which places it visually below the title.
                Text(
                    stringResource(ResourceIds.sync_backup_description),
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
