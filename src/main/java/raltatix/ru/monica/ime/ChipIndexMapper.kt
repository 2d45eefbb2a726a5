/*
 * Looks up items at the numeric argument's position and returns mapper applied to that element.
 */
package raltatix.ru.monica.ime

class ChipIndexMapper(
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
