/*
 * Applies transform to the list element at the given index, like IndexedListAccessor.
 */
package app.ui.screens

private class IndexedListMapper(
    private val transform: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = transform(list[p1])
}
