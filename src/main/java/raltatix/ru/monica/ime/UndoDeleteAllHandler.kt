/*
 * Adapts the service's undo of delete-all into a no-argument callback that forwards every
 * invocation.
 */
package raltatix.ru.monica.ime

internal class UndoDeleteAllHandler(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() {
        dispatchUndoDeleteAll()
    }

    fun dispatchUndoDeleteAll() {
        receiver.handleUndoDeleteAll()
    }
}
