package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Trailing icon of the Mivera vault dropdown, reflecting whether the menu is expanded
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class AutofillSettingsLabel(
    private val state: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        renderLabel()
    }

    @Composable
    private fun renderLabel() {
        // Reading state.value here makes the arrow recompose and flip whenever the menu opens or
        // closes.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value)
    }
}
