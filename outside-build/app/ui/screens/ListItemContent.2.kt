/*
 * Renders the row at one index of a lazy list of selector items. Every row gets the same title,
 * subtitle and detail, and only the item differs. A tap runs a SelectionLauncher built for that
 * row's item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import n0.z9_2
import w7.M_2

class ListItemContent(
    private val items: List<SelectorItem>,
    private val title: String,
    private val subtitle: String,
    private val detail: String,
    private val coroutineScope: M_2,
    private val launcher: z9_2,
    private val onDone: () -> Unit,
    private val callback: (Any?) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    private fun LazyItemScope.renderItem(index: Int) {
        // An index outside items throws, so the list's item count must match items.size.
        val item = items[index]
        // Keyed on every input, so each recomposition of the row reuses the same launcher until
        // one of them changes.
        val launchSelection = remember(coroutineScope, launcher, onDone, callback, item) {
            SelectionLauncher(
                callback = callback,
                item = item,
                scope = coroutineScope,
                launcher = launcher,
                onDone = onDone
            )
        }
        renderItemRow(
            item = item,
            title = title,
            subtitle = subtitle,
            detail = detail,
            onSelect = launchSelection
        )
    }

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        lazyItemScope.renderItem(index)
    }
}
