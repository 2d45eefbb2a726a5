/*
 * Draws one row of a reorderable lazy list: it is itself a LazyItemScope item lambda, so it can be
 * handed straight to the list as item content, and invoke forwards to drawItem. drawItem looks up
 * the entry at the index and wraps a CardWalletReorderableItem in ReorderableItem, using
 * itemListState for drag tracking. The item content receives the callbacks, view models and the
 * shared MutableState holders. These are the same instances the caller owns, not copies, so state
 * changes show up on both sides.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.brand.ListEntry
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import raltatix.ru.monica.data.SecureItem

/**
 * 並べ替え可能なリストの各行を描画する。
 * 並べ替えの有効・無効は visibleState のフラグに従う。
 */
class LazyItemsContent(
    private val items: List<ListEntry>,
    private val itemListState: ReorderableLazyListState,
    private val visibleState: MutableState<Boolean>,
    private val onOpen: (SecureItem) -> Unit,
    private val bankCardViewModel: BankCardViewModel,
    private val onDelete: (SecureItem) -> Unit,
    private val documentViewModel: DocumentViewModel,
    private val onMove: (SecureItem) -> Unit,
    private val billingAddressViewModel: BillingAddressViewModel,
    private val selectedState: MutableState<Any?>,
    private val detailsState: MutableState<Boolean>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) {
        // The index must lie inside items, or this throws IndexOutOfBoundsException, so items must
        // match the list the LazyColumn was built from.
        val entry = items[index]
        val item: SecureItem = entry.item

        // The key must equal the key the lazy list gave this item, or the reorder state cannot
        // match the dragged row; dragging is enabled from visibleState.
        scope.ReorderableItem(
            state = itemListState,
            key = entry.key,
            enabled = isVisibleFlag(visibleState)
        ) {
            CardWalletReorderableItem(
                entry = entry,
                item = item,
                onClick = onOpen,
                bankCardViewModel = bankCardViewModel,
                onDelete = onDelete,
                documentViewModel = documentViewModel,
                onMove = onMove,
                billingAddressViewModel = billingAddressViewModel,
                localSelected = selectedState,
                isVisible = visibleState,
                catalogScope = detailsState
            )
        }
    }

    /**
     * Compose calls this for each visible index.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        drawItem(scope, index)
    }
}
