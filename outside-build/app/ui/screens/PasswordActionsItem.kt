/*
 * Wraps PasswordActionsSection as a lazy-list item. It passes the entry, title and action callback
 * straight through, plus a folder name taken from the card settings state.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordActionsItem(
    private val entry: PasswordEntry,
    private val context: Context,
    private val title: String,
    private val onAction: (String, Int) -> Unit,
    private val settings: State<CardSettingsState>
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        PasswordActionsSection(
            entry = entry,
            context = context,
            folderName = currentSettings(settings).folderName,
            title = title,
            onAction = onAction
        )
    }
}
