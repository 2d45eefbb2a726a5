/*
 * Renders a CategoryNode's parentPathLabel as one line of medium body text, cut with an ellipsis
 * when too long and tinted onSurface at 88 percent opacity.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class FilterLabelText(
    private val node: CategoryNode
) {
    @Composable
    fun Label() {
        val label = node.parentPathLabel
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.88f),
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
