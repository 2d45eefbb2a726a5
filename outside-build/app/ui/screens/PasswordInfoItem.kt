/*
 * Lazy-list item that shows an entry's info section, with the password visibility and icon display
 * mode fixed when the item is built rather than read from state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.IconDisplayMode
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordInfoItem(
    private val entry: PasswordEntry,
    private val showPassword: Boolean,
    private val iconMode: IconDisplayMode
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        PasswordInfoSection(entry, showPassword, iconMode)
    }
}
