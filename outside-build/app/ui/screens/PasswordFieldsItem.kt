/*
 * Draws the password's field block by passing the entry, the card settings taken from the settings
 * state, both expansion flags and the context to PasswordFields.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import raltatix.ru.monica.data.PasswordEntry

/**
 * Only reads fieldExpanded and notesExpanded and never writes them; other code owns their changes.
 */
internal class PasswordFieldsItem(
    private val entry: PasswordEntry,
    private val context: Context,
    private val settings: State<*>,
    private val fieldExpanded: MutableState<Boolean>,
    private val notesExpanded: MutableState<Boolean>,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        PasswordFields(
            entry,
            cardSettings(settings),
            isFieldExpanded(fieldExpanded),
            isNotesExpanded(notesExpanded),
            context
        )
    }
}
