/*
 * Shows an exposed-dropdown trailing icon whose expanded look follows the passed Boolean state.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TotpBindingPickerContent(
    private val state: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderPickerContent() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = totpBinding(state)
        )
    }

    /**
     * Reading value during composition makes the icon redraw whenever the state changes.
     */
    private fun totpBinding(state: MutableState<Boolean>): Boolean = state.value
}
