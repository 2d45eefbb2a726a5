package app.ui.screens

/** Applies [factory] to the list item at the given index. */
class ListItemLookup(private val factory: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException outside 0 until items.size; factory runs on every call,
     * with no caching.
     */
    fun itemAt(i: Int): Any? {
        return factory(items[i])
    }

    override fun invoke(i: Int): Any? {
        return itemAt(i)
    }
}
