/*
 * Passes the Switch's new Boolean straight to updateCopyNextCodeWhenExpiring, letting the view
 * model method serve as an onCheckedChange callback.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class CopyNextCodeWhenExpiringSetter(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {
    private fun setCopyNextCodeWhenExpiring(enabled: Boolean) = viewModel.updateCopyNextCodeWhenExpiring(enabled)

    override fun invoke(value: Boolean) {
        setCopyNextCodeWhenExpiring(value)
    }
}
