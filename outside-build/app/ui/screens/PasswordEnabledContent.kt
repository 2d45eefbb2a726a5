/*
 * Builds the enabled section's body: it reads the notes expansion flag, makes a remembered toggle
 * that inverts it, and passes both, with the entry, context and two-string callback, to
 * EnabledContent.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordEnabledContent(
    private val entry: PasswordEntry,
    private val context: Context,
    private val settings: (String, String) -> Unit,
    private val notes: MutableState<Boolean>,
) {
    @Composable
    fun drawContent() {
        val expanded = isExpanded(notes)
        val onExpand = remember { { setExpanded(notes, !isExpanded(notes)) } }
        EnabledContent(entry, expanded, onExpand, context, settings)
    }
}
