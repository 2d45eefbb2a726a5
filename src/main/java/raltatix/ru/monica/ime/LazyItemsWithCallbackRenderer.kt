/*
 * Renders the card wallet entry at a lazy-list index through keyButtonContent, passing a click
 * action bound to that entry and keyCallback unchanged.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ime.MonicaImeCardWalletEntry

class LazyItemsWithCallbackRenderer(
    private val items: List<Any?>,
    private val callback: (MonicaImeCardWalletEntry) -> Unit,
    private val keyCallback: (MonicaImeCardWalletEntry) -> Unit
) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Elements must be MonicaImeCardWalletEntry or the cast throws.
        val entry = items[index] as MonicaImeCardWalletEntry
        val onClick = ItemClickAction(callback, entry)
        keyButtonContent(entry, onClick, keyCallback)
    }
}
