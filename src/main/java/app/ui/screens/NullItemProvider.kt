/*
 * Yields null for any valid index; the list read still rejects out-of-range indexes.
 */
package app.ui.screens

private class NullItemProvider(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
