/*
 * Shows a category record's folder path on one line. The path is built from the record and the
 * category list held in the given state.
 */
package app.ui.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.vault.CategoryRecord

internal class CategoryCountLabel(
    private val record: CategoryRecord,
    private val state: State<List<CategoryRecord>>
) {

    @Composable
    fun content() {
            val text = buildFolderPathOf(record, getFolderList(state))
            val overflow = TextOverflow.Ellipsis
            // The text is capped at 220 dp and one line, so long paths end in an ellipsis instead
            // of wrapping.
            Text(text, Modifier.widthIn(max = 220.dp), overflow = overflow, maxLines = 1)
    }
}
