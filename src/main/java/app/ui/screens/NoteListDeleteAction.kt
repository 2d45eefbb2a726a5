/*
 * Draws a cancel button for the pending batch move. It hides the confirm dialog and resets target,
 * action and count to their empty values without committing anything.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.components.BatchMoveAction
import raltatix.ru.monica.data.model.StorageTarget

/**
 * Button that closes the move dialog and drops the pending move.
 */
internal class NoteListDeleteAction(
    private val dialogState: MutableState<Boolean>,
    private val targetState: MutableState<StorageTarget?>,
    private val actionState: MutableState<BatchMoveAction?>,
    private val countState: MutableState<Int>
) {
    /**
     * This does the same four resets as the confirm button, in the same order, but never commits.
     * Afterwards the target and action are null and the count is 0.
     */
    private fun resetSelection(
        dialog: MutableState<Boolean>,
        target: MutableState<StorageTarget?>,
        action: MutableState<BatchMoveAction?>,
        count: MutableState<Int>
    ) {
        setMoveConfirmVisible(dialog, false)
        setStorageTarget(target, null)
        setBatchMoveAction(action, null)
        setPendingMoveCount(count, 0)
    }

    @Composable
    fun Content() {
        TextButton(
            onClick = { resetSelection(dialogState, targetState, actionState, countState) },
            content = NoteListScreenComposables.textButtonLambda4
        )
    }
}
