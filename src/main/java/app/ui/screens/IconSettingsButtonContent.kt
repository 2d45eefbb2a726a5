/*
 * Draws a back-arrow icon button for a top bar. A tap calls the onClick lambda given at
 * construction, and the icon's content description is fixed text.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon content of the IconSettingsScreen top bar.
 */
internal class IconSettingsButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    fun iconButtonContent() {
        IconButton(onClick = onClick) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
        }
    }
}
