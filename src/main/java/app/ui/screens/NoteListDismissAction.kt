/*
 * Draws a button that only hides the selection dialog and leaves selection mode as it is.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Button that closes the selection dialog.
 */
internal class NoteListDismissAction(private val dialogState: MutableState<Boolean>) {
    private fun clearFlag(dialog: MutableState<Boolean>) {
        // This writes false through setSelectionDialogVisible, and no other state changes.
        setSelectionDialogVisible(dialog, false)
    }

    @Composable
    fun Content() {
        TextButton(
            onClick = { clearFlag(dialogState) },
            content = NoteListScreenComposables.textButtonLambda2
        )
    }
}
