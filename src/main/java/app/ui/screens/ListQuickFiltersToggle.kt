/*
 * Boolean callback that forwards the password list quick filters switch to the view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class ListQuickFiltersToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updatePasswordListQuickFiltersEnabled(enabled)
    }
}
