/*
 * Shows the current validatorProgressBarStyle as text, reading the settings on every composition
 * and naming the style through getStyleDisplayName.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import s0.F2_2

internal class ValueTextContent(private val cardSettings: F2_2) {
    @Composable
    fun drawContent() {
        val settings = getAddButtonSettings(cardSettings)
        val style = settings.validatorProgressBarStyle
        Text(text = getStyleDisplayName(style))
    }
}
