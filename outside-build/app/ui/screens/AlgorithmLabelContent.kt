package app.ui.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The arrow shows open or closed from the menu state.
 */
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
