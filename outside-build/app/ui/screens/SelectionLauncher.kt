/*
 * On a tap, wraps the callback and item in a CallbackInvoker and passes it, along with the scope,
 * launcher and onDone, to launchSelectionSheet.
 */
package app.ui.screens

import n0.z9_2
import w7.M_2

internal class SelectionLauncher(
    private val callback: (Any?) -> Unit,
    private val item: SelectorItem,
    private val scope: M_2,
    private val launcher: z9_2,
    private val onDone: () -> Unit
) : () -> Unit {
    private fun launchSelection() {
        val deliver = CallbackInvoker(callback, item)
        launchSelectionSheet(scope, launcher, onDone, deliver)
    }

    override fun invoke() = launchSelection()
}
