/*
 * No-argument function object that calls the service's switchToNextInputMethod.
 */
package raltatix.ru.monica.ime

internal class SwitchInputMethodRef(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() = receiver.switchToNextInputMethod()
}
