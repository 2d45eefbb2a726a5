/*
 * Switch callback that rebuilds the selection in display order. Every other tier keeps its current
 * membership, and only this tier follows the new `checked` value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.Tier

internal class ItemSelectionUpdater(
    private val selected: MutableList<Tier>,
    private val viewModel: SettingsViewModel,
    private val itemList: MutableState<List<Tier>>,
    private val tier: Tier
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // For example, with items [A,B,C] and selected [C], checking A gives [A,C], and unchecking
        // C instead gives [].
        val displayedItems = getItemList(itemList).filter { list ->
            when {
                list != tier -> selected.contains(list)
                else -> checked
            }
        }

        selected.clear()
        selected.addAll(displayedItems)

        // The same filtered list replaces `selected` and is passed to `setFieldOrder`.
        viewModel.setFieldOrder(displayedItems)
    }
}
