/*
 * Lazy-list item that renders PasswordCompareSection for two password entries, the entry and the
 * one it is set against, with the Android context.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordCompareItem(
    private val entry: PasswordEntry,
    private val other: PasswordEntry,
    private val context: Context
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        PasswordCompareSection(entry, other, context)
    }
}
