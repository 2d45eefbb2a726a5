/*
 * Renders an icon button that flips a caller-owned Boolean through the file's password-visibility
 * helpers. It shows VisibilityOff while the flag is true and Visibility otherwise, so the icon
 * names the action the next tap takes.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CreateToggleContent(
    private val state: MutableState<Boolean>,
) {
    /**
     * Negates the current value, so each tap alternates the flag between true and false.
     */
    private fun toggleFlag(state: MutableState<Boolean>) {
        state.setPasswordVisible(!state.isPasswordVisible())
    }

    @Composable
    fun renderButton() {
        IconButton(onClick = { toggleFlag(state) }) {
            Icon(
                imageVector = if (state.isPasswordVisible()) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = null
            )
        }
    }
}

// The caller's flag read and written as the password's visibility.
private fun MutableState<Boolean>.isPasswordVisible(): Boolean = value

/**
 * Writes the state's value directly, so every composable reading the same state is recomposed with
 * the new visibility.
 */
private fun MutableState<Boolean>.setPasswordVisible(visible: Boolean) {
    value = visible
}
