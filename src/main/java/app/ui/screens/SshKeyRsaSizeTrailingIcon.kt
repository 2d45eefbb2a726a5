/*
 * Draws the standard exposed-dropdown arrow, whose direction follows the expanded state read
 * through isRsaSizeMenuExpanded.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class SshKeyRsaSizeTrailingIcon(
    private val expanded: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderTrailingIcon() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isRsaSizeMenuExpanded(expanded))
    }
}

/**
 * A read during composition subscribes the caller, so the icon redraws when the value changes.
 */
internal fun isRsaSizeMenuExpanded(expanded: MutableState<Boolean>): Boolean = expanded.value
