/*
 * Wraps updateValidatorSmoothProgress as a (Boolean) -> Unit, so it can be handed to a Switch as
 * onCheckedChange.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class ValidatorSmoothProgressSetter(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {
    private fun setValidatorSmoothProgress(value: Boolean) = viewModel.updateValidatorSmoothProgress(value)
    override fun invoke(value: Boolean) {
        setValidatorSmoothProgress(value)
    }
}
