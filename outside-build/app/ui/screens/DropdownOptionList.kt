/*
 * Fills a dropdown menu with one clickable row per item, each labelled by itemText; clicking a row
 * passes its item to onSelect, then closes the menu.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The ColumnScope receiver means this must be called inside a column-based menu content block.
 */
@Composable
fun ColumnScope.DropdownOptionList(
    items: List<Any>,
    onSelect: (Any) -> Unit,
    itemText: @Composable (Any) -> String,
    expanded: MutableState<Boolean>,
) {
    items.forEach {
        DropdownMenuItem(
            onClick = {
                onSelect(it)
                KeepassWebDavBrowserUi.setDropdownExpanded(expanded, false)
            },
            text = {
                Text(itemText(it))
            }
        )
    }
}
