/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.ui.screens

object NullInvoker : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
