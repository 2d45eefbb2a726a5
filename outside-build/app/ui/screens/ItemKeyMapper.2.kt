/*
 * Maps an index to field(templates[index]); an out-of-range index throws.
 */
package app.ui.screens

class ItemKeyMapper(
    private val field: (Any?) -> Any?,
    private val templates: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = templates[index]
        return field(item)
    }
}
