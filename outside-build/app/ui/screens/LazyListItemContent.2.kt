/*
 * Renders one lazy-list row as a non-staggered note card, highlighted when its entry's key is in
 * the selection set.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.monica.model.ListEntry

private class LazyListItemContent(
    private val items: List<ListEntry>,
    private val selection: Set<Any>,
    private val onClick: (Any) -> Unit,
    private val onLongClick: (Any) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val entry = items[index]
        // Membership is tested on the entry's key, so the selection set must hold keys, not
        // indexes.
        val isSelected = selection.contains(entry.key)
        ExpressiveNoteCard(
            note = entry,
            isSelected = isSelected,
            isStaggered = false,
            onClick = { onClick(entry.key) },
            onLongClick = { onLongClick(entry.key) }
        )
    }
}
