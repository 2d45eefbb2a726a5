/*
 * Renders one staggered-grid cell as a note card, highlighted when its entry's key is in the
 * selection set.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import app.monica.model.ListEntry

private class StaggeredGridItemContent(
    private val items: List<ListEntry>,
    private val selection: Set<Any>,
    private val onClick: (Any) -> Unit,
    private val onLongClick: (Any) -> Unit
) {
    @Composable
    fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        val entry = items[index]
        // Selection is tested by entry key, so callers must keep keys, not indexes, in the set.
        val isSelected = selection.contains(entry.key)
        ExpressiveNoteCard(
            note = entry,
            isSelected = isSelected,
            isStaggered = true,
            onClick = { onClick(entry.key) },
            onLongClick = { onLongClick(entry.key) }
        )
    }
}
