/*
 * Truncates the Number argument to an Int index, reads items there and returns mapper's output for
 * it.
 */
package raltatix.ru.monica.ime

class ItemIndexMapperAlt(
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
