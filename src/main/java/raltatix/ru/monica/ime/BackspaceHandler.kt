/*
 * Adapts the service's backspace handling into a no-argument callback that forwards every
 * invocation.
 */
package raltatix.ru.monica.ime

internal class BackspaceHandler(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() {
        dispatchBackspace()
    }

    fun dispatchBackspace() {
        receiver.handleBackspace()
    }
}
