/*
 * Emits one menu row per DropdownOption, in enum declaration order; choosing a row stores that
 * option and closes the menu.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 下拉菜单中的所有选项，选中后记录其名称并收起菜单。
 */
internal class DropdownMenuItems(
    private val authTypeState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.content() {
        // Stores option.name, the enum constant's name rather than its displayName, so readers of
        // authTypeState must map the value back by name. The menu is collapsed after the value is
        // set.
        DropdownOption.entries.forEach { option ->
            DropdownMenuItem(
                text = { DropdownItemText(option).content() },
                onClick = {
                    setAuthTypeName(authTypeState, option.name)
                    setAuthMenuExpanded(expandedState, false)
                }
            )
        }
    }
}
