/*
 * Wraps a card wallet entry and its click callback as a no-argument action.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeCardWalletEntry

internal class ItemClickAction(
    private val onClick: (MonicaImeCardWalletEntry) -> Unit,
    private val entry: MonicaImeCardWalletEntry
) : Function0<Unit> {
    override fun invoke() {
        onClick(entry)
    }
}
