/*
 * Adapts getGroups on a fixed LocalKeePassViewModel to an untyped Function1, converting the Number
 * argument to Long before the call.
 */
package app.filter.state

import app.vault2.LocalKeePassViewModel
import z7.Flow

// Bound reference to LocalKeePassViewModel.getGroups.
private class GroupsRef(private val receiver: LocalKeePassViewModel) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        return invoke((obj as Number).toLong())
    }
    operator fun invoke(p0: Long): Flow<*> {
        return receiver.getGroups(p0)
    }
}
