/*
 * A function object that ignores its argument and always returns null.
 */
package app.ui

private object NoOpItemAction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
