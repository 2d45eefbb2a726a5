/*
 * Turns a list position into a mapped item; an index outside the list throws.
 */
package app.ui.screens

private class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
