package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.SecureItem

// In selection mode the tap adds or removes the item (leaving the mode once nothing is selected); otherwise it opens the item.
class ItemTapHandlerA(
    private val addSelection: Boolean,
    private val item: SecureItem,
    private val onOpen: (Long) -> Unit,
    private val visibleFlag: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>
) : () -> Unit {
    /**
     * visibleFlag serves as the selection-mode flag. When it is true, the tap edits selectedIds
     * and never opens. Adding an existing id or removing an absent one leaves the set unchanged.
     */
    fun performClick() {
        if (isVisibleFlag(visibleFlag)) {
            setSelectedIdSet(selectedIds, if (addSelection) {
                getSelectedIdSet(selectedIds) + item.id
            } else {
                getSelectedIdSet(selectedIds) - item.id
            })
            // Reads the set back after writing, so removing the last id turns the mode off.
            if (getSelectedIdSet(selectedIds).isEmpty()) {
                setSheetVisible(visibleFlag, false)
            }
        } else {
            onOpen(item.id)
        }
    }

    override fun invoke() {
        performClick()
    }
}
