/*
 * Applies a drag step. It moves the dragged tier from the source index to the target index in
 * `itemList` and writes the new list back. It then refilters `selected` into that new order and
 * passes it to `setFieldOrder`.
 */
package app.ui.screens

import app.vault2.SettingsViewModel
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.Tier

internal class MoveItemSuspendLambda(
    private val selected: MutableList<Tier>,
    private val viewModel: SettingsViewModel,
    private val itemList: MutableState<List<Tier>>
) {
    suspend fun createMove(fromItem: LazyListItemInfo, toItem: LazyListItemInfo) {
        val updatedItems: MutableList<Tier> = getItemList(itemList).toMutableList()

        // For example, [A,B,C] with from index 0 and to index 2 becomes [B,C] after the removal,
        // then [B,C,A]. These indices match `itemList` because the lazy items are built straight
        // from it.
        val draggedItem = updatedItems.removeAt(fromItem.index)
        updatedItems.add(toItem.index, draggedItem)
        setItemList(itemList, updatedItems)

        itemList.apply {
            val selectedItems = getItemList(this).filter { item -> item in selected }
            selected.clear()
            selected.addAll(selectedItems)
            // 按新顺序同步已选项并通知ViewModel
            viewModel.setFieldOrder(selectedItems)
        }
    }
}
