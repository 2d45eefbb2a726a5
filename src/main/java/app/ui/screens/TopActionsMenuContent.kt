/*
 * Renders dropdown entries inside a ColumnScope from values captured at construction: an optional
 * first action, four category entries, an entry composed only when pendingId is non-null, and a
 * final entry that resets selection. Each onClick routes to a private helper that writes false to
 * showEmptyState and then calls a callback or updates the shared MutableState holders. The
 * category entries each pass a fixed ItemCategory to onCategorySelected. Because the constructor
 * parameters are plain vals, a new instance is needed to reflect a changed isLoading or pendingId.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import mivera.MiveraSyncEntry as BitwardenSyncEntry

// Items of the card wallet's top actions dropdown menu; each item closes the menu before it acts.
class TopActionsMenuContent(
    private val showFirstItem: Boolean,
    private val onFirstAction: () -> Unit,
    private val onCategorySelected: (ItemCategory) -> Unit,
    private val pendingId: Long?,
    private val isLoading: Boolean,
    private val syncEntry: BitwardenSyncEntry?,
    private val selectionActive: MutableState<Boolean>,
    private val showEmptyState: MutableState<Boolean>,
    private val currentCategory: ItemCategory,
    private val sheetVisible: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>
) {
    @Composable
    fun ColumnScope.renderMenu() {
        // showFirstItem only decides whether the entry is composed; onFirstAction runs after the
        // flag write in runAndDismiss.
        if (showFirstItem) {
            DropdownMenuItem(
                text = CardWalletComposables.getTextSlot5(),
                onClick = { runAndDismiss(onFirstAction, showEmptyState) },
                leadingIcon = CardWalletComposables.getIconSlot6()
            )
        }
        // Each category entry's trailing icon gets currentCategory, so the icons reflect the
        // category in force when this instance was built.
        DropdownMenuItem(
            text = CardWalletComposables.getTextSlot7(),
            onClick = { onSelectAll(onCategorySelected, showEmptyState) },
            leadingIcon = CardWalletComposables.getIconSlot8(),
            trailingIcon = { AllTabIcon(currentCategory).Content() }
        )
        DropdownMenuItem(
            text = CardWalletComposables.getTextSlot9(),
            onClick = { onSelectBankCards(onCategorySelected, showEmptyState) },
            leadingIcon = CardWalletComposables.getIconSlot10(),
            trailingIcon = { BankCardsTabIcon(currentCategory).Content() }
        )
        DropdownMenuItem(
            text = CardWalletComposables.getTextSlot11(),
            onClick = { onSelectDocuments(onCategorySelected, showEmptyState) },
            leadingIcon = CardWalletComposables.getIconSlot12(),
            trailingIcon = { DocumentsTabIcon(currentCategory).Content() }
        )
        DropdownMenuItem(
            text = CardWalletComposables.getTextSlot13(),
            onClick = { onSelectBillingAddresses(onCategorySelected, showEmptyState) },
            leadingIcon = CardWalletComposables.getIconSlot14(),
            trailingIcon = { BillingAddressesTabIcon(currentCategory).Content() }
        )
        // The entry exists only with a pending id; enabled = !isLoading blocks taps while loading,
        // and the helper repeats that check.
        if (pendingId != null) {
            DropdownMenuItem(
                text = { CardCountLabel(isLoading).Content() },
                onClick = { dismissAndSelectTimeout(isLoading, pendingId, syncEntry, showEmptyState) },
                leadingIcon = { LoadingIndicator(isLoading).Content() },
                enabled = !isLoading
            )
        }
        DropdownMenuItem(
            text = CardWalletComposables.getTextSlot15(),
            onClick = { resetSelectionState(showEmptyState, sheetVisible, selectedIds, selectionActive) },
            leadingIcon = CardWalletComposables.getIconSlot16()
        )
    }

    private fun dismissAndSelectTimeout(isLoading: Boolean, pendingId: Long?, syncEntry: BitwardenSyncEntry?, showEmptyState: MutableState<Boolean>) {
        // While loading nothing happens, not even the flag write, so showEmptyState keeps its
        // value.
        if (isLoading) {
            return
        }
        // A null pendingId skips both steps; a null syncEntry still writes false but schedules
        // nothing.
        pendingId?.let {
            setShowEmptyState(showEmptyState, false)
            syncEntry?.scheduleSync(it)
        }
    }

    /**
     * Hides the sheet and empties the id set, then sets selectionActive to true; e.g. ids {2, 4}
     * become {} with the sheet flag false.
     */
    private fun resetSelectionState(showEmptyState: MutableState<Boolean>, sheetVisible: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>, selectionActive: MutableState<Boolean>) {
        setShowEmptyState(showEmptyState, false)
        setSheetVisible(sheetVisible, false)
        setSelectedIdSet(selectedIds, emptySet())
        setSelectionActive(selectionActive, true)
    }

    /**
     * The four category helpers differ only in the ItemCategory constant passed on after the flag
     * write.
     */
    private fun onSelectAll(onCategorySelected: (ItemCategory) -> Unit, showEmptyState: MutableState<Boolean>) {
        setShowEmptyState(showEmptyState, false)
        onCategorySelected(ItemCategory.ALL)
    }

    private fun onSelectBankCards(onCategorySelected: (ItemCategory) -> Unit, showEmptyState: MutableState<Boolean>) {
        setShowEmptyState(showEmptyState, false)
        onCategorySelected(ItemCategory.BANK_CARDS)
    }

    private fun onSelectDocuments(onCategorySelected: (ItemCategory) -> Unit, showEmptyState: MutableState<Boolean>) {
        setShowEmptyState(showEmptyState, false)
        onCategorySelected(ItemCategory.DOCUMENTS)
    }

    private fun onSelectBillingAddresses(onCategorySelected: (ItemCategory) -> Unit, showEmptyState: MutableState<Boolean>) {
        setShowEmptyState(showEmptyState, false)
        onCategorySelected(ItemCategory.BILLING_ADDRESSES)
    }

    /**
     * The flag is written before action runs, so action sees showEmptyState already false.
     */
    private fun runAndDismiss(action: () -> Unit, showEmptyState: MutableState<Boolean>) {
        setShowEmptyState(showEmptyState, false)
        action()
    }
}
