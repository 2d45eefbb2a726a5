/*
 * Singleton states whose toString is the simple class name, with the hash derived from that name.
 */
package app.state

sealed class SealedState {
    object Initial : SealedState()

    object Final : SealedState()

    override fun toString(): String {
        return this::class.simpleName!!
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }
}
