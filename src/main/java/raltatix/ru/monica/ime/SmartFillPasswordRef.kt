/*
 * Function object that passes each chosen password entry to the service's handleSmartFillPassword.
 */
package raltatix.ru.monica.ime

import app.ime.ImePasswordEntry

internal class SmartFillPasswordRef(
    private val receiver: MonicaInputMethodService
) : Function1<ImePasswordEntry, Unit> {
    override fun invoke(p1: ImePasswordEntry) = receiver.handleSmartFillPassword(p1)
}
