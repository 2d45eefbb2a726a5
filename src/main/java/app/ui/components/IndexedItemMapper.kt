/*
 * Adapts a list and a mapper into an index lookup that returns mapper(items[index]).
 */
package app.ui.components

private class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
