package app.ui.components

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Dropdown arrow of the Mivera vault selector.
class VaultLabelContent(private val expanded: MutableState<Boolean>) {
    /**
     * The arrow direction follows the expanded state it is given.
     */
    @Composable
    fun renderVaultLabel() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMdbxPanelOpen(expanded))
    }
}
