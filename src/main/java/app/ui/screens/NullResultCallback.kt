/*
 * A callback that ignores its argument and returns null for any input.
 */
package app.ui.screens

private object NullResultCallback : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
