/*
 * Draws an icon button that runs the supplied onBack callback when clicked, with content taken
 * from ColorPalette.defaultIcon.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class NavigationIconContent(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() = drawNavigationIcon()

    @Composable
    private fun drawNavigationIcon() = IconButton(onClick = onBack, content = ColorPalette.defaultIcon)
}
