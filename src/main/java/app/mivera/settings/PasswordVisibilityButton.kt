/*
 * Icon button that flips passwordVisibleState on each click and draws the matching eye icon
 * through PasswordVisibilityIcon.
 */
package app.mivera.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 切换密码可见性的按钮。
 */
internal class PasswordVisibilityButton(
    private val passwordVisibleState: MutableState<Boolean>,
) {
    @Composable
    fun content() {
        // The lambda is remembered per state object, so it is not rebuilt on recomposition. It
        // reads the current value at click time, so true becomes false and false becomes true.
        val onClick = remember(passwordVisibleState) {
            {
                setPasswordVisible(passwordVisibleState, !isPasswordVisible(passwordVisibleState))
            }
        }
        IconButton(onClick = onClick) {
            PasswordVisibilityIcon(
                passwordVisibleState = passwordVisibleState
            ).content()
        }
    }
}
