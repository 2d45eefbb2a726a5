/*
 * Offers two decorative icons with no descriptions: Content draws Inventory2 and content draws
 * Storage.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Storage

internal object LeadingIconContent {
    @Composable
    fun Content() { Icon(Icons.Default.Inventory2, null) }

    /**
     * The name differs from Content only by case. Callers pick a different icon depending on which
     * one they call.
     */
    @Composable
    fun content() {
        Icon(Icons.Default.Storage, null)
    }
}
