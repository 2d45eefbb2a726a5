/*
 * Boolean callback that tells the view model whether password cards hide other content when the
 * authenticator is shown.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class HideOtherContentToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updatePasswordCardHideOtherContentWhenAuthenticator(enabled)
    }
}
