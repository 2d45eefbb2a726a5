/*
 * Maps a list index to the key keyOf derives from that element.
 */
package raltatix.ru.monica.autofill_ng

class IndexedKeyLookupB(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        keyOf(items[index])
}
