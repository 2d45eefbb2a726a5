/*
 * Renders the standard Material 3 dropdown arrow, whose direction follows isAuthMenuExpanded. It
 * only displays the state and never changes expandedState.
 */
package app.mivera.settings

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 下拉框尾部的展开图标。
 */
internal class DropdownSelectedText(
    private val expandedState: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun content() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = isAuthMenuExpanded(expandedState)
        )
    }
}
