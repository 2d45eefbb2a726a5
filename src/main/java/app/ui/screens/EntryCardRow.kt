/*
 * Draws one icon at 26 dp in the given tint, centred in a Box with an empty Modifier. No content
 * description is passed, so accessibility services get no label for it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon

private class EntryCardRow(
    private val icon: ImageVector,
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center, modifier = Modifier) {
            Icon(icon, null, Modifier.size(26.dp), tint)
        }
    }
}
