package raltatix.ru.monica.autofill_ng

// Applies keyOf to the list element at the given index.
class IndexedKeyLookup(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must lie within items; otherwise the list access throws.
     */
    override fun invoke(index: Int): Any? =
        keyOf(items[index])
}
