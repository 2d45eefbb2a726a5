/*
 * Adapts the service's open-app-for-unlock action into a no-argument callback that forwards each
 * invocation.
 */
package raltatix.ru.monica.ime

internal class UnlockAppHandler(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() {
        dispatchOpenMonicaAppForUnlock()
    }

    fun dispatchOpenMonicaAppForUnlock() {
        receiver.openMonicaAppForUnlock()
    }
}
