/*
 * Adds one selectable row per DeltaSummary to a lazy list and binds each row's callbacks to its
 * own item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.vault.DeltaSummary

private fun LazyListScope.LazyItemFactory(
    items: List<DeltaSummary>,
    onClick: (DeltaSummary) -> Unit,
    onSelect: (DeltaSummary) -> Unit,
) {
    // No key is given, so rows are tracked by position.
    this.items(items) { item ->
        SelectableItem(
            item = item,
            onClick = { onClick(item) },
            onSelect = { onSelect(item) },
        )
    }
}
