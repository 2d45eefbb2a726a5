/*
 * Boolean callback that forwards the password page aggregate switch to the view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

private class PageAggregateToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updatePasswordPageAggregateEnabled(enabled)
    }
}
