/*
 * Turns a list and a transform into a function that looks items up by index.
 */
package app.ui.components

class IndexedItemFunction(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws.
        return transform(items[index])
    }
}
