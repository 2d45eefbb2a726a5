/*
 * Adapts the service's autofill-picker opening into a no-argument callback that forwards each
 * invocation unchanged.
 */
package raltatix.ru.monica.ime

internal class AutofillPickerHandler(
    private val receiver: MonicaInputMethodService
) : Function0<Unit> {
    override fun invoke() {
        dispatchOpenAutofillPickerPage()
    }

    fun dispatchOpenAutofillPickerPage() {
        receiver.openAutofillPickerPage()
    }
}
