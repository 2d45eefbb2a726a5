/*
 * Boolean callback that forwards the validator smooth progress switch to the view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class ValidatorProgressToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updateValidatorSmoothProgress(enabled)
    }
}
