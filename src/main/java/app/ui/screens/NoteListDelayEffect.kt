package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Effect that hides the dialog after 600 ms.
 */
internal class NoteListDelayEffect(private val state: MutableState<Boolean>) {
    suspend fun run() {
        // delay is cancellable, so if the effect is cancelled first the dialog stays shown.
        delay(600)

        setDialogVisible(state, false)
    }
}
