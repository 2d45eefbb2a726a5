/*
 * Draws the placeholder of the generator's result card: a single password icon, centred across the
 * full width and tinted with the theme's muted on-surface colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** What the generator's result card shows before anything was generated. */
@Composable
fun GeneratorCardContent(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The icon has no content description, so screen readers skip it.
        Icon(Icons.Default.Password, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
