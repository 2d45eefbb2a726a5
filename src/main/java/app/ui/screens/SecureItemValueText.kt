/*
 * Renders a single given string as a plain Compose text element.
 */
package app.ui.screens

import androidx.compose.material3.Text

class SecureItemValueText(
    private val value: String
) {
    @androidx.compose.runtime.Composable
    fun content() {
        Text(text = value)
    }
}
