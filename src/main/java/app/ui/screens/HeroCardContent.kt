/*
 * Draws the given vector in a box that centers it, at 28 dp and tinted with the theme's primary
 * color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class HeroCardContent(
    private val icon: ImageVector
) {
    @Composable
    fun render() {
        Box(contentAlignment = Alignment.Center) {
            // With a null content description, screen readers treat the icon as decorative.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
