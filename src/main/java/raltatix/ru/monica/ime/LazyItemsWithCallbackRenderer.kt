package raltatix.ru.monica.ime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ime.MonicaImeCardWalletEntry

class LazyItemsWithCallbackRenderer(
    private val items: List<Any?>,
    private val callback: (MonicaImeCardWalletEntry) -> Unit,
    private val keyCallback: (MonicaImeCardWalletEntry) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    fun renderItem(scope: LazyItemScope, index: Int) {
        // This cast throws if the list holds anything but a card wallet entry.
        val entry = items[index] as MonicaImeCardWalletEntry
        val onClick = ItemClickAction(callback, entry)
        // Only callback is bound to this entry; keyCallback is passed on unbound.
        keyButtonContent(entry, onClick, keyCallback)
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderItem(p1, p2)
    }
}
