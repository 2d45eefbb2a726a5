package raltatix.ru.monica.ime

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ime.ComposableSingletons
import app.ime.MonicaImeCardWalletEntry
import app.ime.MonicaImeCardWalletField

internal class FlowRowContent(
    private val state: MutableState<Boolean>,
    private val onDismiss: Function0<Unit>,
    private val entry: MonicaImeCardWalletEntry,
    private val onFieldClick: (MonicaImeCardWalletField) -> Unit
) : Function3<FlowRowScope, Composer?, Int, Unit> {

    /**
     * The pressed state is cleared before the action runs, so it is false even if the action
     * throws.
     */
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

    /**
     * The dismiss button always comes first, then one button per field in entry.fields order; with
     * no fields only dismiss shows.
     */
    fun composeFlowRow(scope: FlowRowScope, composer: Composer?, flags: Int) {
        val onDismissAction = { resetThenInvoke(onDismiss, state) }
        OutlinedButton(onClick = onDismissAction, content = ComposableSingletons.getLambda9())
        for (field in entry.fields) {
            // Each lambda captures its own field, so every button reports the field it was built
            // for.
            val fieldAction = { resetThenInvokeWith(onFieldClick, field, state) }
            OutlinedButton(
                onClick = fieldAction,
                content = { OutlinedButtonContent(field)(this, currentComposer, 0) }
            )
        }
    }

    override fun invoke(p1: FlowRowScope, p2: Composer?, p3: Int) {
        composeFlowRow(p1, p2, p3)
    }
}
