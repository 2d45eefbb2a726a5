/*
 * Applies the mapper to the item at the requested index of the list.
 */
package app.ui.screens

private class ItemMapperAlt(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
