package app.ui.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Shows the path of one option. CategoryOptionsRow builds it as the label of the option's chip.
 */
internal class CategoryOptionLabel(
    private val option: CategoryOption
) {

    @Composable
    fun content() {
            val text = option.path
            val overflow = TextOverflow.Ellipsis
            // The cap of 210 here differs from the vault, database and group labels, so keep each
            // one separate when adjusting.
            Text(text, Modifier.widthIn(max = 210.dp), overflow = overflow, maxLines = 1)
    }
}
