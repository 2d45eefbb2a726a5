package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Effect that hides the dialog as soon as it runs.
 */
internal class NoteListRefreshEffect(private val state: MutableState<Boolean>) {
    /**
     * Hides the dialog at once, with no wait before it.
     */
    fun run() {
        setDialogVisible(state, false)
    }
}
