/*
 * Content shows a fixed escaped literal string, while instance is a stored composable lambda that
 * shows the localized fourth field placeholder.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda28 {
    @Composable
    fun Content() {
        Text(text = "\u6e38\u620f")
    }

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.fourthFieldPlaceholder))
    }
}
