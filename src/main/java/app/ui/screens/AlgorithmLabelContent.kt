/*
 * Draws the algorithm dropdown's trailing arrow. Its expanded look follows isAlgorithmMenuOpen, so
 * it changes whenever that menu state changes.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
private class AlgorithmLabelContent(
    private val state: MutableState<Boolean>
) {

    @Composable
    fun content() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = isAlgorithmMenuOpen(state)
        )
    }

}
