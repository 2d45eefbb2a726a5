/*
 * Lets a list-of-strings callback set the authenticator card display fields by forwarding to the
 * view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class AuthenticatorCardFieldsUpdater(
    private val viewModel: SettingsViewModel
) : (List<String>) -> Unit {
    override fun invoke(fields: List<String>) {
        viewModel.updateAuthenticatorCardDisplayFields(fields)
    }
}
