/*
 * Shows a full-width reset button that, when clicked, fills four selection states from the current
 * CategoryFilter.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.FilterResetContent(
    selection: CategoryFilter,
    sel1: MutableState<String?>,
    sel2: MutableState<Long?>,
    sel3: MutableState<String?>,
    sel4: MutableState<Boolean>,
) {
    // The click lambda is rebuilt when selection changes, so it always reads the current filter.
    TextButton(
        onClick = remember(selection) {
            {
                clearSelection(selection, sel1, sel2, sel3, sel4)
            }
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        shape = RoundedCornerShape(18.dp),
    ) {
        Text("-")
    }
}

private fun clearSelection(
    selection: CategoryFilter,
    sel1: MutableState<String?>,
    sel2: MutableState<Long?>,
    sel3: MutableState<String?>,
    sel4: MutableState<Boolean>,
) {
    // sel1 is cleared, and sel4 is set to true, on every click.
    sel1.value = null
    // Targets the database and folder of the current selection
    val folderFilter = selection as? CategoryFilter.Folder
    // A Folder(7, abc) filter gives sel2 = 7 and sel3 = abc. A Database(7) filter gives 7 and
    // null. Any other filter gives null and null.
    sel2.value = if (folderFilter != null) {
        folderFilter.databaseId
    } else {
        (selection as? CategoryFilter.Database)?.databaseId
    }
    sel3.value = folderFilter?.folderId
    sel4.value = true
}
