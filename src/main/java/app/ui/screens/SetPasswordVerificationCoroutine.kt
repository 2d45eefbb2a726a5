package app.ui.screens

import app.vault2.SettingsViewModel

suspend fun SetPasswordVerificationCoroutine(
    settingsViewModel: SettingsViewModel,
    enabled: Boolean
) {
    // Writes the value through setAutoFillEnabled and changes no other setting.
    settingsViewModel.setAutoFillEnabled(enabled)
    // The message is built but not written anywhere.
    "Password verification setting updated to: $enabled"
}
