/*
 * Draws a centred placeholder column: a 48 dp tinted icon, a title and a secondary message, spaced
 * 8 dp apart with 32 dp of padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The empty list's placeholder: a tinted icon over a title and a muted message, centred.
 */
@Composable
fun EmptyStateView(icon: ImageVector, title: String, message: String, iconTint: Color) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon has no content description, leaving the title and message as the only text
        // accessibility services read.
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = iconTint)
        Text(title, style = MaterialTheme.typography.titleMedium)
        // onSurfaceVariant mutes the message against the title, which keeps the default content
        // colour.
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
