/*
 * Ignores its argument and always yields null, as one shared instance.
 */
package app.ui.screens

private object NullInvoker : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
