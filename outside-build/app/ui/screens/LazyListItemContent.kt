/*
 * Renders the list entry at a given index and gives it a click handler that writes into the shared
 * busy state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.vault.MdbxAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class LazyListItemContent(
    private val items: List<MdbxAction>,
    private val busy: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        renderItem(index)
    }

    @Composable
    private fun LazyItemScope.renderItem(index: Int) {
        // The index must be within the bounds of items.
        val item = items[index]
        // Keyed on busy and item, so the same handler survives recomposition until either of them
        // changes.
        val onItemClick = remember(busy, item) { ItemActionLambda(item, busy) }
        renderVaultItem(item, onItemClick)
    }
}
