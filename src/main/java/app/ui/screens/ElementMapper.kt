package app.ui.screens

// Applies the transform to the list element at the given position.
class ElementMapper(
    private val transform: (Any?) -> Any?,
    private val elements: List<Any>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException unless index is within 0 until elements.size.
     */
    private fun mapElement(index: Int): Any? = transform.invoke(elements[index])

    override fun invoke(index: Int): Any? = mapElement(index)
}
