/*
 * A shared lambda that ignores its argument and returns null for every item.
 */
package app.ui.components

private object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
