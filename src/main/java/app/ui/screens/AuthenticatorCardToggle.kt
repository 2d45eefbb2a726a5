/*
 * Boolean switch callback that sets whether password cards show the authenticator, via the view
 * model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class AuthenticatorCardToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updatePasswordCardShowAuthenticator(enabled)
    }
}
