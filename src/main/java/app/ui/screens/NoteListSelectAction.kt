/*
 * Draws a button that closes the selection dialog and turns on selection mode in a single click.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Button that closes the selection dialog and turns selection mode on.
 */
internal class NoteListSelectAction(
    private val dialogState: MutableState<Boolean>,
    private val selectionState: MutableState<Boolean>
) {
    /**
     * The dialog is hidden first, then selection mode is set to true. Both writes happen inside
     * the same click handler.
     */
    private fun updateFlags(dialog: MutableState<Boolean>, selection: MutableState<Boolean>) {
        setSelectionDialogVisible(dialog, false)
        setSelectionModeActive(selection, true)
    }

    @Composable
    fun Content() {
        TextButton(
            onClick = { updateFlags(dialogState, selectionState) },
            content = NoteListScreenComposables.textButtonLambda1
        )
    }
}
