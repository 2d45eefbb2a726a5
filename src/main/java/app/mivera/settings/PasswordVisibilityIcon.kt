/*
 * Chooses the eye icon and its accessibility text from passwordVisibleState, so the icon shows the
 * action a tap will take.
 */
package app.mivera.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 密码可见性图标。
 */
internal class PasswordVisibilityIcon(
    private val passwordVisibleState: MutableState<Boolean>,
) {
    @Composable
    fun content() {
        // When the password is visible it shows VisibilityOff with the hide-password description;
        // when hidden, it shows Visibility with the show-password description.
        Icon(
            imageVector = if (isPasswordVisible(passwordVisibleState)) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
            contentDescription = if (isPasswordVisible(passwordVisibleState)) "隐藏密码" else "显示密码"
        )
    }
}
