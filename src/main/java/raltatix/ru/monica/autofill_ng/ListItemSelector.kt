/*
 * Selects source at the index and returns its transformed value; the index is cast to Number and
 * truncated.
 */
package raltatix.ru.monica.autofill_ng

class ListItemSelector(
    private val transform: (Any?) -> Any?,
    private val source: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val idx = (index as Number).toInt()
        return transform.invoke(source[idx])
    }
}
