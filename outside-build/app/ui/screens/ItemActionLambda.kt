/*
 * A click handler that runs one action and writes the Boolean it returns into the shared busy
 * state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vault.MdbxAction

internal class ItemActionLambda(
    private val item: MdbxAction,
    private val busy: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = runAction()

    private fun runAction() {
        busy.value = item.execute()
    }
}
