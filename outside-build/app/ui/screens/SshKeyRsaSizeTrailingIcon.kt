package app.ui.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class SshKeyRsaSizeTrailingIcon(
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun renderTrailingIcon() {
        // The arrow only reflects the expanded state; it never toggles the menu itself.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isRsaSizeMenuExpanded(expanded))
    }
}
