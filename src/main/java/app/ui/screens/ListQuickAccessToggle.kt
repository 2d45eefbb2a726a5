/*
 * Boolean callback that forwards the password list quick access switch to the view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class ListQuickAccessToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updatePasswordListQuickAccessEnabled(enabled)
    }
}
