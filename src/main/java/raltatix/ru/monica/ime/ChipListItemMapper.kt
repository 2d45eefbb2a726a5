/*
 * Maps a numeric position to mapper's result for that element; a Number like 3L becomes index 3.
 */
package raltatix.ru.monica.ime

class ChipListItemMapper(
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
