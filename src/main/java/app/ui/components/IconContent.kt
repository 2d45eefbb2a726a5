/*
 * Draws a decorative icon in the theme's primary color, with 10 dp padding on every side.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
internal fun IconContent(icon: ImageVector) {
    // A null contentDescription keeps accessibility services from announcing the icon, and the
    // padding sets the gap inside the dialog's circular Surface.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.padding(10.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}
