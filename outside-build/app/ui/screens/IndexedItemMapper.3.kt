package app.ui.screens

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {

    fun mapItemAt(index: Int): Any? {
        return transform(items[index])
    }

    /**
     * A non-Number throws ClassCastException; fractions truncate, e.g. 2.7 reads item 2.
     */
    override fun invoke(p1: Any?): Any? {
        return mapItemAt((p1 as Number).toInt())
    }
}
