package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text with the provided text
 */
internal class TextContent(
    private val text: String
) {
    /**
     * Renders the text as given, with the default Text style.
     */
    @Composable
    fun content() {
        Text(text = text)
    }
}
