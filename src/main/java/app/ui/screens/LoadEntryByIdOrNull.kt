package app.ui.screens

import app.vault2.PasswordViewModel
import raltatix.ru.monica.data.PasswordEntry

/**
 * Thin wrapper; returns whatever getEntry gives for this id, null included.
 */
private suspend fun PasswordViewModel.loadEntryByIdOrNull(id: Long): PasswordEntry? {
    return getEntry(id)
}
