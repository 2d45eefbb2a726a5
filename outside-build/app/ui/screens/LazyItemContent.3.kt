/*
 * Draws one row of the reorderable type list. It looks up the type at the index and derives its
 * option, its selected flag and its rank among selected types. It then hands these, with the
 * shared state, to ReorderableItemContent inside a ReorderableItem.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import raltatix.ru.monica.data.SecureItemType

private class LazyItemContent(
    private val displayTypes: List<SecureItemType>,
    private val options: List<PasswordPageContentTypeOption>,
    private val selectedTypes: SnapshotStateList<SecureItemType>,
    private val reorderState: ReorderableLazyListState,
    private val cardState: MutableState<List<SecureItemType>>,
    private val vm: SettingsViewModel,
    private val items: List<SecureItemType>,
    private val settings: State<*>,
) {
    @Composable
    fun LazyItemScope.drawItem(index: Int) {
        val type = displayTypes[index]
        // first throws if options has no entry for this type, so every displayed type needs a
        // matching option.
        val option = options.first { it.type == type }
        val isSelected = selectedTypes.contains(type)
        // Position in selection order, or -1 when the type is unselected; the card then shows the
        // unselected label instead of this number.
        val selectedIndex = selectedTypes.indexOf(type)
        val isPassword = type == SecureItemType.PASSWORD

        // The key is the enum name, so it stays stable while rows move and stays unique for each
        // type.
        ReorderableItem(reorderState, key = type.name) { isDragging ->
            with(
                ReorderableItemContent(
                    isSelected = isSelected,
                    option = option,
                    index = selectedIndex,
                    isPassword = isPassword,
                    cardState = cardState,
                    type = type,
                    selectedTypes = selectedTypes,
                    vm = vm,
                    items = items,
                    settings = settings,
                ),
            ) {
                drawReorderableItem(isDragging)
            }
        }
    }
}
