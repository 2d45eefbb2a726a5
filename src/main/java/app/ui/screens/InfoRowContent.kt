/*
 * Shows one 40 dp info icon centered inside a Box, tinted with the theme's onSurfaceVariant color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object InfoRowContent {
    @Composable
    fun content() {
        Box(contentAlignment = Alignment.Center) {
            // A null contentDescription marks the icon as decorative, so screen readers skip it.
            // The tint is read from MaterialTheme on each composition, so it follows theme
            // changes.
            Icon(
                Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
