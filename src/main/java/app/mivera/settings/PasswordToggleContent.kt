/*
 * Renders the icon button that flips a shared password-visibility state, and has
 * PasswordVisibilityIconContent draw the glyph from that same state.
 */
package app.mivera.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class PasswordToggleContent(
    private val passwordVisibleState: MutableState<Boolean>,
) {
    private fun togglePasswordVisible(state: MutableState<Boolean>) {
        state.setPasswordVisible(!state.isPasswordVisible)
    }

    @Composable
    fun renderPasswordToggle() {
        // remember, keyed on the state object, keeps one click lambda across recompositions. The
        // lambda reads the value at click time, so true becomes false and back.
        val onToggle =
            remember(passwordVisibleState) {
                { togglePasswordVisible(passwordVisibleState) }
            }
        IconButton(onClick = onToggle) {
            PasswordVisibilityIconContent(passwordVisibleState).invoke()
        }
    }
}
