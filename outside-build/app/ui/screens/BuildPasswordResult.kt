/*
 * Turns card settings into preset field state, then builds the entry's PasswordResult from that
 * state.
 */
package app.ui.screens

import settings.CardSettingsState
import raltatix.ru.monica.data.PasswordEntry

private fun PasswordEntry.toPasswordResult(settings: CardSettingsState): PasswordResult {
    return toPasswordResult(settings.toPresetFieldState())
}
