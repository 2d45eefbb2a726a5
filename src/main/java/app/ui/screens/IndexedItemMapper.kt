/*
 * Works like IndexedItemKeyMapper: invoke(index) returns mapper applied to items[index] and throws
 * for an index outside the list.
 */
package app.ui.screens

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun mapAt(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }

    override fun invoke(index: Int): Any? = mapAt(index)
}
