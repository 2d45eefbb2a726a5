/*
 * Function object that sends each key string to the service's handleKeyPress.
 */
package raltatix.ru.monica.ime

internal class KeyPressRef(
    private val receiver: MonicaInputMethodService
) : Function1<String, Unit> {
    override fun invoke(p1: String) = receiver.handleKeyPress(p1)
}
