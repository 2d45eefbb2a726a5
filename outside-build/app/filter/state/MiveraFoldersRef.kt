/*
 * Adapts getMiveraFolders on a fixed PasswordViewModel to an untyped Function1, converting the
 * Number argument to Long before the call.
 */
package app.filter.state

import app.vault2.PasswordViewModel
import z7.Flow

// Bound reference to PasswordViewModel.getMiveraFolders.
private class MiveraFoldersRef(private val receiver: PasswordViewModel) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        return invoke((obj as Number).toLong())
    }
    operator fun invoke(p0: Long): Flow<*> {
        return receiver.getMiveraFolders(p0)
    }
}
