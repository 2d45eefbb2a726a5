/*
 * Renders the field-order settings card: a title, a description and a fixed-height, non-scrolling
 * `LazyColumn` of reorderable tier rows. `itemList` holds the full display order and `selected`
 * holds the enabled subset. Drags go through `MoveItemSuspendLambda` and switch toggles go through
 * `ItemSelectionUpdater`. Both rewrite these two values and hand the ordered selection to
 * `setFieldOrder`. The companion builds each row's `ReorderableItemContent`, and the top-level
 * helpers read and write the list state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState
import raltatix.ru.monica.data.Tier

class PageCardContent(
    private val itemList: MutableState<List<Tier>>,
    private val selected: MutableList<Tier>,
    private val viewModel: SettingsViewModel,
    private val list: List<PageCardItem>
) {
    @Composable
    fun drawCardContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(ResourceIds.field_order_title),
                style = MaterialTheme.typography.titleMedium
            )

            Text(
                text = stringResource(ResourceIds.field_order_description),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // The same `listState` must go both to the reorderable state and to the `LazyColumn`,
            // so that drag positions refer to the items actually laid out.
            val listState = rememberLazyListState()
            // Rebuilt on every composition around the current `selected` and `itemList`. The
            // lambda below calls it whenever a dragged row passes another row.
            val move = MoveItemSuspendLambda(selected, viewModel, itemList)
            // `from` and `to` are lazy list item infos whose `index` values `createMove` uses
            // directly as positions in `itemList`.
            val state = rememberReorderableLazyListState(listState) { from, to ->
                move.createMove(from, to)
            }

            // 列表高度随条目数固定，自身不滚动
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((getItemList(itemList).size * 82).dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                userScrollEnabled = false
            ) {
                // The list of cards is passed through so each row can find the card for its tier.
                buildLazyList(itemList, list, selected, state, viewModel)
            }
        }
    }

    /**
     * Reads the list snapshot once, so the count, the keys, the content types and each row's
     * lookup all index the same list.
     */
    private fun LazyListScope.buildLazyList(
        state: MutableState<List<Tier>>,
        list: List<PageCardItem>,
        selected: MutableList<Tier>,
        scope: ReorderableLazyListState,
        viewModel: SettingsViewModel
    ) {
        val items = getItemList(state)
        // Rows are keyed by tier name so Compose keeps each row attached to its tier across
        // reorders. Lazy list keys must be unique, so tier names must not repeat.
        items(
            count = items.size,
            key = ItemKeyMapper(::itemName, items),
            contentType = ItemContentTypeMapper(NullItemKey, items)
        ) { index ->
            LazyItemContent(items, list, selected, scope, state, viewModel).drawLazyItem(this, index)
        }
    }

    /**
     * Key function for `ItemKeyMapper`. It must stay consistent with the `key` used in
     * `ReorderableItem`.
     */
    private fun itemName(it: Tier): Any {
        return it.name
    }

    companion object {
        /**
         * Constructs the per-row card content from values that `LazyItemContent` has already
         * derived.
         */
        internal fun reorderableContent(
            checked: Boolean,
            card: PageCardItem,
            index: Int,
            itemList: MutableState<List<Tier>>,
            tier: Tier,
            selected: MutableList<Tier>,
            viewModel: SettingsViewModel,
        ): ReorderableItemContent {
            return ReorderableItemContent(
                checked = checked,
                card = card,
                index = index,
                itemList = itemList,
                tier = tier,
                selected = selected,
                viewModel = viewModel
            )
        }

    }
}

/**
 * Reading `.value` during composition subscribes the caller to this state, so a later
 * `setItemList` recomposes the list.
 */
internal fun getItemList(itemList: MutableState<List<Tier>>): List<Tier> = itemList.value

/**
 * Replaces the whole list, so `MutableState` sees a new value and notifies readers.
 */
internal fun setItemList(itemList: MutableState<List<Tier>>, items: List<Tier>) {
    itemList.value = items
}
