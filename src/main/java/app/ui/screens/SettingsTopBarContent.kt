/*
 * Draws one icon button whose click calls the onBack callback passed to the constructor, with
 * DeveloperSettingsComposables.settingsIcon as its content.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class SettingsTopBarContent(private val onBack: () -> Unit) {
    @Composable
    fun drawTopBarAction() {
        IconButton(
            onClick = onBack,
            content = DeveloperSettingsComposables.settingsIcon,
        )
    }
}
