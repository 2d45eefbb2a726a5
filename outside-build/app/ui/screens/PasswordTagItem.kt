/*
 * Draws a password entry's tags as chips by passing its tags directly to TagChips.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordTagItem(
    private val entry: PasswordEntry,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        TagChips(entry.tags)
    }
}
