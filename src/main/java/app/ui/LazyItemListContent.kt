/*
 * Draws one row of a reorderable lazy list. The item at the given index is wrapped so it can be
 * dragged, and the row is followed by a fixed gap.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import raltatix.ru.monica.data.SecureItem

/**
 * items must keep the order the lazy list uses for its indices, since drawItem reads by position.
 */
private class LazyItemListContent(
    private val items: List<SecureItem>,
    private val reorderState: ReorderableLazyListState,
    private val reorderEnabled: MutableState<Boolean>,
    private val itemContent: @Composable ReorderableCollectionItemScope.(SecureItem, Boolean) -> Unit,
) {
    @Composable
    fun LazyItemScope.drawItem(index: Int) {
        val item = items[index]
        // The key is the item id, so ids must be unique within items. reorderEnabled is read on
        // each composition, and a false value turns dragging off for every row.
        ReorderableItem(reorderState, key = item.id, enabled = reorderEnabled.value) { isDragging ->
            itemContent(item, isDragging)
        }
        // The 8 dp spacer sits outside ReorderableItem, so it is not part of the dragged content.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
