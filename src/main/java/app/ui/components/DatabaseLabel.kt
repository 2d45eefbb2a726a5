/*
 * Draws the standard exposed-dropdown trailing arrow from a shared expanded flag, so the arrow
 * flips whenever any holder of that state toggles it.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DatabaseLabel(private val expanded: MutableState<Boolean>) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawContent() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
