/*
 * Draws the confirm button of the batch-move dialog. On click it first copies the pending target
 * and action into locals. It then hides the dialog, nulls the target and action and zeroes the
 * count, and only after that starts commitBatchMove with the copied values. The dialog therefore
 * closes whether or not a move actually runs.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.components.BatchMoveAction
import raltatix.ru.monica.data.model.StorageTarget
import app.vault2.NoteViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Confirm button of the move dialog: clears the pending move and commits it
 * when both a target and an action were set.
 */
internal class NoteListConfirmDialog(
    private val scope: CoroutineScope,
    private val settingsState: State<*>,
    private val viewModel: NoteViewModel,
    private val context: Context,
    private val targetState: MutableState<StorageTarget?>,
    private val actionState: MutableState<BatchMoveAction?>,
    private val dialogState: MutableState<Boolean>,
    private val countState: MutableState<Int>,
    private val progressState: MutableState<*>,
    private val resultState: MutableState<*>,
    private val errorState: MutableState<*>
) {
    /**
     * The parameters mirror the constructor fields one to one, and Content passes exactly those
     * fields in.
     */
    private fun applyPendingChanges(
        target: MutableState<StorageTarget?>,
        action: MutableState<BatchMoveAction?>,
        dialog: MutableState<Boolean>,
        count: MutableState<Int>,
        scope: CoroutineScope,
        context: Context,
        settingsState: State<*>,
        progress: MutableState<*>,
        viewModel: NoteViewModel,
        result: MutableState<*>,
        error: MutableState<*>
    ) {
        // Read the pending values before they are cleared
        val storageTarget: StorageTarget? = getStorageTarget(target)
        val batchMove: BatchMoveAction? = getBatchMoveAction(action)
        // These resets run in every case. So a click with a missing target or action just closes
        // the dialog and throws away the partial choice.
        setMoveConfirmVisible(dialog, false)
        setStorageTarget(target, null)
        setBatchMoveAction(action, null)
        setPendingMoveCount(count, 0)
        // Both values must be present. For example, a target that is set with a null action
        // commits nothing. The commit uses the local copies, because the states are already null
        // at this point.
        if (storageTarget != null && batchMove != null)
            commitBatchMove(scope, context, settingsState, progress, viewModel, result, error, storageTarget, batchMove)
    }

    @Composable
    fun Content() {
        TextButton(
            onClick = {
                applyPendingChanges(
                    targetState, actionState, dialogState, countState, scope, context,
                    settingsState, progressState, viewModel, resultState, errorState
                )
            },
            content = NoteListScreenComposables.textButtonLambda3
        )
    }
}
