/*
 * Looks up items at the given index and transforms it; a non-Number fails the cast, fractions are
 * truncated.
 */
package raltatix.ru.monica.autofill_ng

class ListItemIndexMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        var idx = (index as Number).toInt()
        return transform.invoke(items[idx])
    }
}
