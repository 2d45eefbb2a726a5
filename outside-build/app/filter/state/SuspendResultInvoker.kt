/*
 * Gets a suspend action from actionState through latestAction, then runs it and returns its
 * result.
 */
package app.filter.state

import s0.F2_2

private class SuspendResultInvoker(private val actionState: F2_2) {
    suspend operator fun invoke(): Any? {
        val action: suspend () -> Any? = latestAction(actionState)
        return action()
    }
}
