/*
 * A shared function that ignores its argument and always returns null.
 */
package app.ui.components

object ReturnNullFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
