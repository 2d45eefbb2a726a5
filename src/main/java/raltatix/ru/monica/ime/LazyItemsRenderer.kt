package raltatix.ru.monica.ime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ime.MonicaImeAuthenticatorEntry

class LazyItemsRenderer(
    private val items: List<Any?>,
    private val callback: (MonicaImeAuthenticatorEntry) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    fun renderItem(scope: LazyItemScope, index: Int) {
        // This cast throws if the list holds anything but an authenticator entry.
        val entry = items[index] as MonicaImeAuthenticatorEntry
        val onClick = BoundItemAction(callback, entry)
        showAuthenticatorEntryCard(entry, onClick)
    }

    /**
     * Only the index is used; the composer and flags are not forwarded.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderItem(p1, p2)
    }
}
