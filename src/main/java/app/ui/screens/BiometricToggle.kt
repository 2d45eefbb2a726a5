/*
 * Boolean callback that forwards a switch's new state to the view model's biometric setting.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class BiometricToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updateBiometricEnabled(enabled)
    }
}
