/*
 * A function object that accepts any argument and always returns null.
 */
package app.ui.screens

object NullLambda : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
