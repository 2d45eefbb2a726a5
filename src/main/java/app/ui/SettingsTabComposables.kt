/*
 * Supplies placeholder content for a BoxScope slot: a centered hint shown where settings details
 * would appear.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SettingsTabComposables {
    /**
     * The inner Box fills all the space the surrounding box allows, and its 24 dp padding keeps
     * the centered text away from the edges.
     */
    val lambda1: @Composable BoxScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            // Color and type come from MaterialTheme, so the hint follows the active theme, but
            // the text is a literal and is not localized through resources.
            Text(
                "Select a setting to view details",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
