/*
 * Moves a type from one list position to another. It then narrows the selection to the new card
 * order and pushes that selection to the view model and to applyPasswordListChanges.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.SecureItemType

private class MoveItemSuspendLambda(
    private val selectedTypes: SnapshotStateList<SecureItemType>,
    private val vm: SettingsViewModel,
    private val cardState: MutableState<List<SecureItemType>>,
    private val items: List<SecureItemType>,
    private val settings: State<*>,
) {
    operator fun invoke(from: LazyListItemInfo, to: LazyListItemInfo) {
        val mutable = getPasswordCardFieldList(cardState).toMutableList()
        // Example: moving [A, B, C, D] from 0 to 2 first removes A, leaving [B, C, D], then
        // inserts it at 2, giving [B, C, A, D].
        mutable.add(to.index, mutable.removeAt(from.index))
        setPasswordCardFieldList(cardState, mutable)

        // Rebuilt from the reordered list so the selection numbering matches the new order.
        val updatedSelected = getPasswordCardFieldList(cardState)
            .filter { type -> selectedTypes.contains(type) }
        selectedTypes.clear()
        selectedTypes.addAll(updatedSelected)
        vm.setAllowedTypes(updatedSelected)
        applyPasswordListChanges(
            vm = vm,
            items = items,
            settings = settings,
            displayTypes = getPasswordCardFieldList(cardState),
            selectedTypes = updatedSelected,
        )
    }
}
