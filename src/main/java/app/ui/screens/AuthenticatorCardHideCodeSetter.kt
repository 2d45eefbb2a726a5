/*
 * Adapts the view model's hide-code update to a (Boolean) -> Unit, so a Switch can use it directly
 * as onCheckedChange.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class AuthenticatorCardHideCodeSetter(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {
    private fun setAuthenticatorCardHideCodeByDefault(value: Boolean) = viewModel.updateAuthenticatorCardHideCodeByDefault(value)
    override fun invoke(value: Boolean) { setAuthenticatorCardHideCodeByDefault(value) }
}
