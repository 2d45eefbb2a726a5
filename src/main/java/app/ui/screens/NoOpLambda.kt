/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.ui.screens

object NoOpLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
