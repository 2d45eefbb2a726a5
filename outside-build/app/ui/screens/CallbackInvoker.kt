/*
 * Wraps a callback and one selector item so that running it passes the item's value to the
 * callback.
 */
package app.ui.screens

internal class CallbackInvoker(
    private val callback: (Any?) -> Unit,
    private val item: SelectorItem
) : () -> Unit {
    private fun deliverResult() = callback.invoke(item.value)

    override fun invoke() = deliverResult()
}
