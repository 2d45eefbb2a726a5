/*
 * Renders an icon button that flips a caller-owned Boolean state through isKeyfileVisible and
 * setKeyfileVisible. It shows VisibilityOff while the flag is true and Visibility while it is
 * false.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AttachToggleContent(
    private val state: MutableState<Boolean>,
) {
    /**
     * Writes the negation of the current value, so taps alternate the flag: false, true, false.
     */
    private fun toggleFlag(state: MutableState<Boolean>) {
        state.setKeyfileVisible(!state.isKeyfileVisible())
    }

    @Composable
    fun renderButton() {
        IconButton(onClick = { toggleFlag(state) }) {
            Icon(
                imageVector = if (state.isKeyfileVisible()) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = null
            )
        }
    }
}
