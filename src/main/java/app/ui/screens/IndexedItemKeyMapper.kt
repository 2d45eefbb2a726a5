/*
 * Adapts a list and a per-item function into a function of the index that returns
 * mapper(items[index]).
 */
package app.ui.screens

class IndexedItemKeyMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun keyAt(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }

    override fun invoke(p1: Int): Any? {
        return keyAt(p1)
    }
}
