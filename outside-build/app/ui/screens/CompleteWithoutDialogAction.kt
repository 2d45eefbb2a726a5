/*
 * Wraps completeWithoutDialog as a no-argument callback, passing the stored view model and onDone.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

private class CompleteWithoutDialogAction(
    private val viewModel: SettingsViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        completeWithoutDialog(viewModel, onDone)
    }
}
