/*
 * Adapts the service's enter-key handling into a no-argument callback that forwards every
 * invocation.
 */
package raltatix.ru.monica.ime

internal class EnterHandler(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() {
        dispatchEnter()
    }

    fun dispatchEnter() {
        receiver.handleEnter()
    }
}
