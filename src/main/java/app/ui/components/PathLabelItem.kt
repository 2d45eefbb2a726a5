/*
 * Emits a single muted, small-typography text line showing a fixed path inside a lazy list. It
 * reads nothing from the item scope.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class PathLabelItem(
    private val path: String,
) : @androidx.compose.runtime.Composable (LazyItemScope) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The text gets 8dp horizontal and 10dp vertical padding and the onSurfaceVariant colour,
        // so it reads as secondary to the rows around it.
        Text(
            text = path,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
