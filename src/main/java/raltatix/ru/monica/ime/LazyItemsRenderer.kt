/*
 * Renders the authenticator entry at a lazy-list index by passing it, with a click action bound to
 * that same entry, to showAuthenticatorEntryCard.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ime.MonicaImeAuthenticatorEntry

class LazyItemsRenderer(
    private val items: List<Any?>,
    private val callback: (MonicaImeAuthenticatorEntry) -> Unit
) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val entry = items[index] as MonicaImeAuthenticatorEntry
        val onClick = BoundItemAction(callback, entry)
        showAuthenticatorEntryCard(entry, onClick)
    }
}
