/*
 * Emits one DropdownMenuItem per list entry into the menu's ColumnScope, in list order, so an
 * empty list gives no rows. Clicking an entry first collapses the shared expanded flag and then
 * reports that item through onSelected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class DropdownItemsLambda<T>(
    private val items: List<T>,
    private val onSelected: (T) -> Unit,
    private val itemText: @Composable (T) -> String,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        items.forEach { item ->
            DropdownMenuItem(
                text = DropdownItemTextLambda(itemText = itemText, item = item),
                onClick = {
                    expanded.value = false
                    onSelected(item)
                }
            )
        }
    }
}
