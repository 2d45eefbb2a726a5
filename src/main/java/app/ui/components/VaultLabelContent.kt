/*
 * Reads expanded.value directly, so the arrow recomposes and flips whenever the shared menu state
 * changes.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Dropdown arrow of the Mivera vault selector.
class VaultLabelContent(private val expanded: MutableState<Boolean>) {
    /**
     * Opt-in is needed because this Material 3 dropdown API is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderVaultLabel() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
