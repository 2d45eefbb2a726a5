/*
 * Draws a vector image as an icon in the given tint, padded by 10 dp on every side.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class CategoryIconContent(
    private val source: ImageVector,
    private val tint: Color
) {

    @Composable
    fun content() {
            val modifier = Modifier.padding(10.dp)
            // A null content description marks the icon as decorative for accessibility services.
            Icon(source, null, modifier, tint)
    }
}
