/*
 * Renders one lazy list entry. It looks up the tier at `index` and the card whose `tier` matches
 * it, then derives `checked` and the display order from `selected`. The result is wrapped in the
 * library's `ReorderableItem` before being drawn by `ReorderableItemContent`.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import raltatix.ru.monica.data.Tier

class LazyItemContent(
    private val items: List<Tier>,
    private val pageCards: List<PageCardItem>,
    private val selected: MutableList<Tier>,
    private val scope: ReorderableLazyListState,
    private val itemList: MutableState<List<Tier>>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    fun drawLazyItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // `first` throws `NoSuchElementException` if no card carries this tier, so `pageCards`
        // must cover every tier in `items`.
        val card = pageCards.first { it.tier == item }
        val checked = selected.contains(item)
        // `indexOf` returns -1 for unselected tiers, so selected tiers are numbered by their order
        // in `selected`.
        val order = selected.indexOf(item)
        // The parameter named `scope` shadows the field, so the field is captured here before
        // entering `with(scope)`.
        val reorderState = this.scope
        with(scope) {
            // The key must equal the `item.name` key given in `PageCardContent`'s `items()` call,
            // so the reorder state can match this item to the lazy list entry.
            ReorderableItem(
                reorderState,
                key = item.name,
                enabled = true
            ) { isDragging ->
                PageCardContent.reorderableContent(
                    checked = checked,
                    card = card,
                    index = order,
                    itemList = itemList,
                    tier = item,
                    selected = selected,
                    viewModel = viewModel
                ).drawItem(this, isDragging)
            }
        }
    }
}
