package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * IconButton with the shared icon content, disabled while [disabled] is set
 */
internal class CheckboxContent(
    private val onClick: () -> Unit,
    private val disabled: Boolean
) {
    @Composable
    fun content() {
        // enabled is the inverse of disabled. The icon comes from the shared
        // SendScreenLambdas.iconOnlyContent.
        IconButton(
            onClick = onClick,
            enabled = !disabled,
            content = SendScreenLambdas.iconOnlyContent
        )
    }
}
