/*
 * Shows a rail label on at most two lines and clips any overflow instead of ellipsizing it.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class RailItemText(
    private val label: String
) {

    @Composable
    fun RenderSubtitle() {
        Text(text = label, overflow = TextOverflow.Clip, maxLines = 2)
    }
}
