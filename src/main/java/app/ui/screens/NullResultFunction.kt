package app.ui.screens

/**
 * Returns null for every argument, including null.
 * Ignores its argument and returns null for every input.
 */
object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
