/*
 * Draws a row of filter chips that act as toggles or actions. Clicking a selected chip sends a
 * normalized form of the current filter. Clicking an unselected chip applies its own filter, or
 * runs the optional action when it has none.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun FlowRowScope.renderChipItems(
    items: List<FilterChipItem>,
    category: CategoryFilter,
    onSelect: (CategoryFilter) -> Unit,
    onAction: (() -> Unit)?
) {
    items.forEach { item ->
        FilterChip(
            selected = item.isSelected,
            onClick = {
                if (item.isSelected) {
                    // Re-clicking a selected chip does not reapply its own filter. It sends
                    // normalizeSelection applied to the current filter instead.
                    onSelect(normalizeSelection(category))
                } else {
                    val selection = item.selection
                    if (selection != null) {
                        onSelect(selection)
                    } else {
                        // Chips with no selection behave as action buttons. If onAction is null,
                        // the click does nothing.
                        onAction?.invoke()
                    }
                }
            },
            label = stringResource(item.labelRes),
            leadingIcon = item.icon
        )
    }
}
