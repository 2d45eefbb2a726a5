/*
 * A callback that ignores its argument and always returns null.
 */
package app.ui.screens

object NoOpCallback : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
