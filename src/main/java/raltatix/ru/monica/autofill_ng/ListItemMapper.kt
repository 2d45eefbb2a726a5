/*
 * Passes items at the index to transform; the index must be a Number inside the list's range.
 */
package raltatix.ru.monica.autofill_ng

class ListItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return transform.invoke(items[(index as Number).toInt()])
    }
}
