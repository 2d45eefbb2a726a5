/*
 * Resolves a Number argument to an index into items and returns mapper of the element found.
 */
package raltatix.ru.monica.ime

class ItemIndexMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return mapItem((p1 as Number).toInt())
    }

    fun mapItem(index: Int): Any? {
        val entry = items[index]
        return mapper(entry)
    }
}
