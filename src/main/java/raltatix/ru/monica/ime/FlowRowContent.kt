/*
 * Builds a flow row of outlined buttons for one card wallet entry: a dismiss button first, then
 * one button per field in entry.fields order. Every click first clears the shared pressed flag
 * through setPressedState and only then runs onDismiss or onFieldClick with the clicked field, so
 * the flag is already false when the callback's effects run.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ime.ComposableSingletons
import app.ime.MonicaImeCardWalletEntry
import app.ime.MonicaImeCardWalletField

internal class FlowRowContent(
    private val state: MutableState<Boolean>,
    private val onDismiss: Function0<Unit>,
    private val entry: MonicaImeCardWalletEntry,
    private val onFieldClick: (MonicaImeCardWalletField) -> Unit
) {

    private fun resetThenInvoke(action: Function0<Unit>, state: MutableState<Boolean>) {
        setPressedState(state = state, isPressed = false)
        action()
    }

    private fun resetThenInvokeWith(
        callback: (MonicaImeCardWalletField) -> Unit,
        field: MonicaImeCardWalletField,
        state: MutableState<Boolean>
    ) {
        setPressedState(state = state, isPressed = false)
        callback(field)
    }

    @Composable
    fun composeFlowRow(scope: FlowRowScope) {
        val onDismissAction = { resetThenInvoke(onDismiss, state) }
        OutlinedButton(onClick = onDismissAction, content = ComposableSingletons.lambda9)
        for (field in entry.fields) {
            // Each loop pass captures its own field, so every button reports the field whose label
            // it shows.
            val fieldAction = { resetThenInvokeWith(onFieldClick, field, state) }
            OutlinedButton(
                onClick = fieldAction,
                content = { OutlinedButtonContent(field).drawContent(this) }
            )
        }
    }
}
