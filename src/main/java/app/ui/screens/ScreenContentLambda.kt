package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Icon button used in CommonAccountTemplatesScreen that invokes onClearAddress when clicked.
 */
internal class ScreenContentLambda(
    private val onClearAddress: () -> Unit
) {
    @Composable
    fun drawContent() {
        // Content is the shared accountIconLambda, and a click only forwards to onClearAddress.
        IconButton(
            onClick = onClearAddress,
            content = CommonAccountTemplatesComposables.accountIconLambda
        )
    }
}
