/*
 * Callback that passes the picked color scheme straight to the view model's color scheme update.
 */
package app.ui.screens

import raltatix.ru.monica.data.ColorScheme
import app.vault2.SettingsViewModel

private class ColorSchemeUpdater(
    private val viewModel: SettingsViewModel
) : (ColorScheme) -> Unit {
    override fun invoke(colorScheme: ColorScheme) {
        viewModel.updateColorScheme(colorScheme)
    }
}
