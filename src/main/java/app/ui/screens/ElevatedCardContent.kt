/*
 * Builds a warning row to place inside a Column, such as a card body. It pairs a warning icon with
 * a localized message. Both use the error-container foreground colour, so the caller should supply
 * a matching error-container background.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object ElevatedCardContent {
    @Composable
    fun ColumnScope.Content() {
        // The row fills the available width, and spacedBy puts a 12dp gap between the icon and the
        // text. Vertical centering keeps the icon level with the text when the message wraps onto
        // several lines.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The content description is null because the text beside the icon already carries the
            // meaning.
            Icon(Icons.Default.Warning, null, tint = MaterialTheme.colorScheme.onErrorContainer)
            Text(stringResource(ResourceIds.elevatedCardLabel), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
