/*
 * Immutable state for the input method's UI, combining lock status, the visible panel and search
 * query, loaded entry lists, keyboard layout and case, and autofill panel flags.
 */
package raltatix.ru.monica.ime

import app.ime.ImeDestination
import keyboard.KeyboardMode

/**
 * Every property has a default, so a no-argument instance is locked, shows the keyboard panel in
 * lowercase letters mode, has empty lists, no error, ImeScope.MAIN selected and a five-minute
 * auto-lock.
 */
data class MonicaImeUiState(
    val unlocked: Boolean = false,
    val activePackageName: String = "",
    val activePanel: ImeDestination = ImeDestination.KEYBOARD,
    val query: String = "",
    val entries: List<Any> = emptyList(),
    val authenticatorEntries: List<Any> = emptyList(),
    val cardWalletEntries: List<Any> = emptyList(),
    val databaseOptions: List<Any> = emptyList(),
    val selectedDatabaseScope: String = ImeScope.MAIN,
    val errorMessage: String? = null,
    val keyboardMode: KeyboardMode = KeyboardMode.LETTERS,
    val isUppercase: Boolean = false,
    val autoLockMinutes: Int = 5,
    val isAutofillPanelVisible: Boolean = false,
    val isAutofillLoading: Boolean = false,
    val pendingClearedInput: String? = null
)
