/*
 * Draws one wallet entry inside a reorderable list, choosing the bank card, document or billing
 * address composable by the entry's type. The selected-id set and the mode flag, held in
 * MutableState objects, decide whether the entry shows as selected and whether it can be dragged.
 * Tap, delete, save or favorite, and selection callbacks come from small handler classes. Each
 * handler is cached with remember so it is rebuilt only when the values it captures change.
 */
package app.ui.screens

import app.brand.WalletItem as CardWalletItem
import app.brand.WalletItemType
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.BillingAddressCard
import app.ui.components.DocumentCard
import app.ui.components.RenderBankCardCard
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope
import raltatix.ru.monica.data.SecureItem

/**
 * The three MutableState parameters are only read here and passed on to the handlers, so any
 * writes those handlers make land in the same state objects the caller supplied.
 */
class CardWalletReorderableItem(
    private val cardWalletItem: CardWalletItem,
    private val item: SecureItem,
    private val callback: (Long) -> Unit,
    private val bankCardViewModel: BankCardViewModel,
    private val onDocumentChanged: (Long) -> Unit,
    private val documentViewModel: DocumentViewModel,
    private val onBillingAddressChanged: (Long) -> Unit,
    private val billingAddressViewModel: BillingAddressViewModel,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val bulkDeleteState: MutableState<Boolean>,
    private val searchState: MutableState<SecureItem?>
) {
    @Composable
    public fun drawReorderableItem(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        // Selection is looked up by cardWalletItem.id. With selected ids {3, 7} and id 7, contains
        // is true and each handler below receives the negated value false.
        val contains = getSelectedIdSet(selectedIdsState).contains(cardWalletItem.id)
        animateDpAsState(
            if (isDragging) 8.dp else 0.dp,
            label = "wallet_drag_elevation"
        )
        // The drag handle is only attached while the mode flag is set
        var dragModifier: Modifier = Modifier
        if (isVisibleFlag(bulkDeleteState)) {
            // draggableHandle can only be called within the reorderable item scope, which is why
            // the scope is entered with with(scope).
            dragModifier = with(scope) { Modifier.draggableHandle() }
        }
        // All three branches share this modifier, so spacing and drag behaviour are the same for
        // every item type.
        val outer = Modifier.padding(bottom = 8.dp).then(dragModifier)
        // Because this when is a statement, a type outside the three listed branches renders
        // nothing.
        when (cardWalletItem.type) {
            WalletItemType.BANK_CARD -> {
                // Handlers are keyed on the values they capture, so a change in contains rebuilds
                // the tap and selection handlers with the new negated value. The state holders are
                // passed in but are not keys.
                RenderBankCardCard(
                    securedItem = item,
                    onClick = remember(
                        contains,
                        item,
                        callback
                    ) { ItemTapHandlerA(!contains, item, callback, bulkDeleteState, selectedIdsState) },
                    modifier = outer,
                    onDelete = remember(item) {
                        // Keyed on item alone, so the delete action is recreated only when a
                        // different item is shown.
                        ItemRemoveAction(
                            item,
                            searchState
                        )
                    },
                    onSave = remember(bankCardViewModel) {
                        // Recreated only when a different bank card view model instance is passed.
                        CounterValueSetter(
                            bankCardViewModel
                        )
                    },
                    isDragging = isVisibleFlag(bulkDeleteState),
                    isSelected = contains,
                    onSelectionToggle = remember(
                        item,
                        contains
                    ) {
                        SelectionToggleA(
                            item,
                            !contains,
                            bulkDeleteState,
                            selectedIdsState
                        )
                    },
                    data = cardWalletItem.bankCardData
                )
            }

            // Fills the same roles as the bank card branch under other parameter names:
            // onLongClick takes the erase action and onFavoriteClick replaces onSave.
            WalletItemType.DOCUMENT -> {
                DocumentCard(
                    item = item,
                    onClick = remember(
                        contains,
                        item,
                        onDocumentChanged
                    ) {
                        ItemTapHandlerB(
                            !contains,
                            item,
                            onDocumentChanged,
                            bulkDeleteState,
                            selectedIdsState
                        )
                    },
                    modifier = outer,
                    onLongClick = remember(item) {
                        ItemEraseAction(
                            item,
                            searchState
                        )
                    },
                    onFavoriteClick = remember(documentViewModel, item) {
                        {
                            // A setter is built on each favorite click and called at once with the
                            // item id and the inverted flag, so isFavorite false sends (id, true).
                            // The flag is read from the remembered item.
                            ValueSetter(
                                documentViewModel
                            )(item.id, !item.isFavorite)
                        }
                    },
                    selectionMode = isVisibleFlag(bulkDeleteState),
                    selected = contains,
                    onSelectClick = remember(
                        item,
                        contains
                    ) {
                        SelectionToggleB(
                            item,
                            !contains,
                            bulkDeleteState,
                            selectedIdsState
                        )
                    },
                    data = cardWalletItem.documentData
                )
            }

            // Mirrors the bank card branch, using billing-address handlers and the billing address
            // view model for saves.
            WalletItemType.BILLING_ADDRESS -> {
                BillingAddressCard(
                    securedItem = item,
                    onClick = remember(
                        contains,
                        item,
                        onBillingAddressChanged
                    ) {
                        ItemTapHandlerC(
                            !contains,
                            item,
                            onBillingAddressChanged,
                            bulkDeleteState,
                            selectedIdsState
                        )
                    },
                    modifier = outer,
                    onDelete = remember(item) {
                        ItemDeleteAction(
                            item,
                            searchState
                        )
                    },
                    onSave = remember(billingAddressViewModel) {
                        OrderValueSetter(
                            billingAddressViewModel
                        )
                    },
                    isDragging = isVisibleFlag(bulkDeleteState),
                    isSelected = contains,
                    onSelectionToggle = remember(
                        item,
                        contains
                    ) {
                        SelectionToggleC(
                            item,
                            !contains,
                            bulkDeleteState,
                            selectedIdsState
                        )
                    },
                    data = cardWalletItem.billingAddressData
                )
            }
        }
    }
}
