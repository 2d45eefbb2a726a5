/*
 * Draws the fixed text string as one Material 3 Text with default style.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Renders a single text label.
 */
internal class TextLineContentA(
    private val text: String
) {
    @Composable
    fun drawContent() {
        Text(text = text)
    }
}
