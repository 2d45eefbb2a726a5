/*
 * Adapts a list to a function: a Number index picks an element, then transform maps it.
 */
package app.ui

private class IndexedListLookup(
    private val transform: (Any?) -> Any?,
    private val list: List<Any?>,
    ) : (Any?) -> Any? {
    operator fun get(index: Int): Any? = transform(list[index])
    override operator fun invoke(index: Any?): Any? = get((index as Number).toInt())
}
