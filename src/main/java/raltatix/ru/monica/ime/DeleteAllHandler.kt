/*
 * Adapts the service's delete-all handling into a no-argument callback that forwards every
 * invocation.
 */
package raltatix.ru.monica.ime

internal class DeleteAllHandler(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() {
        dispatchDeleteAll()
    }

    fun dispatchDeleteAll() {
        receiver.handleDeleteAll()
    }
}
