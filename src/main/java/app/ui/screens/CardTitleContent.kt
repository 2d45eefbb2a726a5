/*
 * Shows the text read through getFieldText(state) as a medium title. It uses the onSurface colour
 * at 78% alpha, 14 dp padding, and at most two lines, ending in an ellipsis when longer.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class CardTitleContent(private val state: MutableState<String>) {
    @Composable
    fun renderTitle(scope: ColumnScope) {
        val text = getFieldText(state)
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier.padding(14.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.78f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium
        )
    }

    @Composable
    fun invoke(scope: ColumnScope) {
        // The column scope is passed through as received.
        renderTitle(scope)
    }
}
