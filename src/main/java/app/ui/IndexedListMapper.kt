/*
 * Exposes a list as a function from a Number index to the transformed element.
 */
package app.ui

private class IndexedListMapper(
    private val transform: (Any?) -> Any?,
    private val list: List<Any?>,
    ) : (Any?) -> Any? {
    operator fun get(index: Int): Any? = transform(list[index])
    override operator fun invoke(index: Any?): Any? = get((index as Number).toInt())
}
