/*
 * Handles one switch toggle: it rebuilds the selection in card order, overwrites the shared
 * selected list, stores the result in the view model, then reapplies the list settings.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.SecureItemType

/**
 * 类型开关切换处理：构建新的有效类型列表并应用
 */
private class ItemFilterCallback(
    private val selectedTypes: SnapshotStateList<SecureItemType>,
    private val vm: SettingsViewModel,
    private val cardState: MutableState<List<SecureItemType>>,
    private val type: SecureItemType,
    private val items: List<SecureItemType>,
    private val settings: State<*>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Example: card order [PASSWORD, A, B] with [PASSWORD, B] selected; switching A on gives
        // [PASSWORD, A, B], so the selection always follows card order.
        val next = getPasswordCardFieldList(cardState)
            .filter { item ->
                when (item) {
                    // This branch is checked before type, so toggling PASSWORD itself cannot
                    // remove it.
                    SecureItemType.PASSWORD -> true
                    type -> value
                    else -> selectedTypes.contains(item)
                }
            }
        selectedTypes.clear()
        selectedTypes.addAll(next)
        vm.setAllowedTypes(next)
        applyPasswordListChanges(
            vm = vm,
            items = items,
            settings = settings,
            displayTypes = getPasswordCardFieldList(cardState),
            selectedTypes = next,
        )
    }
}
