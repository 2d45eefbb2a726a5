/*
 * Maps an index to typeOf applied to the element of items at that index. The index must be within
 * bounds.
 */
package app.ui.screens

class IndexedItemType(
    private val typeOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = getItem(p1)
    fun getItem(index: Int): Any? = typeOf(items[index])
}
