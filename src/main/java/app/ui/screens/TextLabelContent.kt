/*
 * Composable label that shows enName as plain Text with default styling.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TextLabelContent(
    private val enName: String
) {
    @Composable
    fun renderLabel() {
        Text(
            text = enName
        )
    }
}
