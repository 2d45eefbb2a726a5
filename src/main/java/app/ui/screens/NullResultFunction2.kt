/*
 * Ignores its argument, null included, and always returns null.
 */
package app.ui.screens

object NullResultFunction2 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
