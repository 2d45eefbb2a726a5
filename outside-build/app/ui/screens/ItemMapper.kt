/*
 * Maps the item found at a given list index through the supplied function.
 */
package app.ui.screens

private class ItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
