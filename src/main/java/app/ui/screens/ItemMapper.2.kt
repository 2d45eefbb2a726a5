package app.ui.screens

// Applies the transform to the list element at the given position.
class ItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException unless index is within 0 until items.size.
     */
    private fun mapItem(index: Int): Any? = transform.invoke(items[index])

    override fun invoke(index: Int): Any? = mapItem(index)
}
