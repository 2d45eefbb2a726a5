/*
 * Binds one authenticator entry to a click callback so it can run as a no-argument action.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeAuthenticatorEntry

internal class BoundItemAction(
    private val onClick: (MonicaImeAuthenticatorEntry) -> Unit,
    private val entry: MonicaImeAuthenticatorEntry
) : Function0<Unit> {
    override fun invoke() {
        onClick(entry)
    }
}
