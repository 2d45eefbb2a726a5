/*
 * Keeps a private replay count and passes the droppable flag, false by default, to BaseState.
 */
package app.text.style

class LimitedState(
    private val replay: Int,
    droppable: Boolean = false
) : BaseState(droppable) {
}
