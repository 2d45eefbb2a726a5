/*
 * List-of-strings callback that passes the password card display fields to the view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class PasswordCardFieldsUpdater(
    private val viewModel: SettingsViewModel
) : (List<String>) -> Unit {
    override fun invoke(fields: List<String>) {
        viewModel.updatePasswordCardDisplayFields(fields)
    }
}
