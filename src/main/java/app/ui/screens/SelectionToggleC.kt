/*
 * A () -> Unit callback for one item; the visible flag marks selection mode and the id set holds
 * the chosen ids.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.SecureItem

// Starts selection mode with this item, or adds/removes it when selection mode is already on.
class SelectionToggleC(
    private val item: SecureItem,
    private val addSelection: Boolean,
    private val visibleFlag: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>
) : () -> Unit {
    fun toggleSelection() {
        if (!isVisibleFlag(visibleFlag)) {
            setSheetVisible(visibleFlag, true)
            setSelectedIdSet(selectedIds, setOf(item.id))
        } else {
            // addSelection is fixed at construction, so this adds or removes regardless of whether
            // the id is already present.
            setSelectedIdSet(selectedIds, if (addSelection) {
                getSelectedIdSet(selectedIds) + item.id
            } else {
                getSelectedIdSet(selectedIds) - item.id
            })
            // Removing the last id, e.g. 5 from {5}, also switches the flag off.
            if (getSelectedIdSet(selectedIds).isEmpty()) {
                setSheetVisible(visibleFlag, false)
            }
        }
    }

    override fun invoke() {
        toggleSelection()
    }
}
