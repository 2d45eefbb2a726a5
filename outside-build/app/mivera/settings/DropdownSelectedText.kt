package app.mivera.settings

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 下拉框尾部的展开图标。
 */
internal class DropdownSelectedText(
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    fun content() {
        // The arrow direction follows expandedState, so it flips whenever the menu opens or
        // closes.
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = isAuthMenuExpanded(expandedState)
        )
    }
}
