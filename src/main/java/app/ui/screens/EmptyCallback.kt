/*
 * Callback that ignores its argument and returns null; EMPTY is one shared instance.
 */
package app.ui.screens

/**
 * 何もせずに null を返すコールバック。
 */
class EmptyCallback : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }

    companion object {
        val EMPTY = EmptyCallback()
    }
}
