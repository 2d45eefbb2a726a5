package raltatix.ru.monica.ime

import ime.MonicaImePasswordEntry

private class SmartFillPasswordRef(
    private val receiver: MonicaInputMethodService
) : Function1<MonicaImePasswordEntry, Unit> {
    /**
     * Forwards the chosen password entry to the service's smart-fill handler.
     */
    override fun invoke(p1: MonicaImePasswordEntry) = receiver.handleSmartFillPassword(p1)
}
