package app.ui.screens

/**
 * Returns null for every argument, including null.
 */
object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
