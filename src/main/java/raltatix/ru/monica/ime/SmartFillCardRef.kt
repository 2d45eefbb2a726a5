/*
 * Function object that passes each selected card wallet entry to the service's
 * handleSmartFillCardWallet.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeCardWalletEntry

internal class SmartFillCardRef(
    private val receiver: MonicaInputMethodService
) : Function1<MonicaImeCardWalletEntry, Unit> {
    override fun invoke(p1: MonicaImeCardWalletEntry) = receiver.handleSmartFillCardWallet(p1)
}
