/*
 * Four singleton outcome states, each of which is also a SealedState.
 */
package app.state

sealed class Outcome : SealedState() {
    object Success : Outcome()

    object Failure : Outcome()

    object Pending : Outcome()

    object Cancelled : Outcome()
}
