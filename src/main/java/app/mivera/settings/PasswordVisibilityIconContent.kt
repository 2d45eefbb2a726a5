/*
 * Draws the eye icon for a password field from the current visibility state; it handles no input
 * of its own.
 */
package app.mivera.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityIconContent(
    private val passwordVisibleState: MutableState<Boolean>,
) {
    @Composable
    fun invoke() {
        val visible = passwordVisibleState.isPasswordVisible
        // Visible text shows VisibilityOff and hidden text shows Visibility, so the glyph points
        // to what a tap would do. The content description switches in step with the glyph.
        Icon(
            imageVector =
                if (visible) {
                    Icons.Filled.VisibilityOff
                } else {
                    Icons.Filled.Visibility
                },
            contentDescription = if (visible) "隐藏密码" else "显示密码",
        )
    }
}
