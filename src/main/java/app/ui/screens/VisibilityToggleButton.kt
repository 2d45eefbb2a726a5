/*
 * A button that flips the flag on each tap; ToggleIcon reads the same state, so its icon follows
 * the change.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun VisibilityToggleButton(
    showDBDropdown: MutableState<Boolean>) {
    IconButton(onClick = { showDBDropdown.value = !showDBDropdown.value }) {
        ToggleIcon(showDBDropdown = showDBDropdown)
    }
}
