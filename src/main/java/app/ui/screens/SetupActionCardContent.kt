/*
 * Shows the given string as a plain Material 3 Text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SetupActionCardContent(private val text: String) {
    @Composable
    internal fun renderText() {
        Text(
            text = text
        )
    }
}
