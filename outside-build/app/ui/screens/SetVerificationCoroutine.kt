/*
 * Passes the enabled flag unchanged to the view model's setSearchHistory.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

suspend fun setVerificationCoroutine(
    settingsViewModel: SettingsViewModel,
    enabled: Boolean
) {
    settingsViewModel.setSearchHistory(enabled)
}
