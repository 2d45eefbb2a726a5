package app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.brand.WalletItem
import app.brand.WalletItemType
import app.vault2.CategoryFilter
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import mivera.repository.MiveraRepository
import S0.g_2
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem

private fun createSelectionState(): MutableState<Boolean> { return mutableStateOf(false) }

private fun isSelectionActive(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSelectionActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun resetSelectionState(dialogState: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>) { setDialogVisible(dialogState, false); setSelectedIds(selectedIds, emptySet()) }

/**
 * Does nothing for an empty set. Otherwise it records the ids as pending, clears the query, closes
 * search and sets loading.
 */
private fun clearSelectionState(pendingIds: MutableState<Set<Long>>, query: MutableState<String>, searchActive: MutableState<Boolean>, loadingMore: MutableState<Boolean>, ids: Set<Long>) { if (ids.isEmpty()) return; setPendingIds(pendingIds, ids); setQuery(query, ""); setSearchActive(searchActive, false); setLoadingMore(loadingMore, true); }

/**
 * Toggles select-all by comparing counts only. With 3 listed items, 3 selected clears the set,
 * while 2 selected selects all 3 ids. A selection of the same size but with different ids is also
 * cleared.
 */
private fun updateSelectedIds(list: List<WalletItem>, selectedIds: MutableState<Set<Long>>) { val currentIds = getSelectedIds(selectedIds); setSelectedIds(selectedIds, if (currentIds.size == list.size) emptySet() else list.map { it.id }.toSet()); }

/**
 * Acts only when at least one id is selected.
 */
private fun markPendingIfNotEmpty(selectedIds: MutableState<Set<Long>>, state: MutableState<Boolean>) { if (!getSelectedIds(selectedIds).isEmpty()) { setSearchFocused(state, true); } }

/**
 * Acts only when at least one id is selected.
 */
private fun requestIfNotEmpty(selectedIds: MutableState<Set<Long>>, state: MutableState<Boolean>) { if (!getSelectedIds(selectedIds).isEmpty()) { setSearchOpen(state, true); } }

private fun isFilterActive(state: MutableState<Boolean>): Boolean { return state.value; }

private fun isItemsPinned(state: MutableState<Boolean>): Boolean { return state.value; }

private fun isDetailsVisible(state: MutableState<Boolean>): Boolean { return state.value; }

private fun dialogFlagState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

/**
 * Deletes only the listed items whose id is in the given ids. Each item goes to the view model for
 * its entry type, and other types are skipped. Afterwards the dialog is hidden and the selection
 * is cleared.
 */
private fun deleteSelectedItems(list: List<SecureItem>, repository: MiveraRepository, bankCardViewModel: BankCardViewModel, documentViewModel: DocumentViewModel, billingAddressViewModel: BillingAddressViewModel, dialogState: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>, ids: Set<Long>) {
    val selectedItems = mutableListOf<SecureItem>()
    for (item in list) {
        if (ids.contains(item.id)) {
            selectedItems.add(item)
        }
    }
    // The set collapses repeated vault ids, so each vault gets one sync request however many of
    // its items were chosen. Items with no vault id add nothing.
    val set = mutableSetOf<Long>()
    for (item in selectedItems) {
        val vaultId = item.miveraVaultId
        if (vaultId != null) {
            set.add(vaultId)
        }
    }
    val vaultIds = set.toSet()
    for (item in selectedItems) {
        when (item.itemType) {
            EntryType.BANK_CARD -> bankCardViewModel.deleteCard(item.id)
            EntryType.DOCUMENT -> documentViewModel.deleteDocument(item.id)
            EntryType.BILLING_ADDRESS -> billingAddressViewModel.deleteAddress(item.id)
            else -> Unit
        }
    }
    // Sync requests are issued only after every delete call has been made. Skipped entry types
    // still count toward their vault's sync.
    for (vaultId in vaultIds) {
        repository.requestSync(vaultId)
    }
    setDialogVisible(dialogState, false)
    setSelectedIds(selectedIds, emptySet())
}

private fun setLoading(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getCategoryValue(state: MutableState<CategoryFilter>): CategoryFilter { return state.value }

private fun setCategoryValue(state: MutableState<CategoryFilter>, filter: CategoryFilter) { state.value = filter }

private fun createCategoryFilterState(): MutableState<CategoryFilter> {
    return mutableStateOf<CategoryFilter>(CategoryFilter.All)
}

private fun setBulkActionPending(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setBulkDeleteArmed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isExportPending(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setExportPending(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFolders(state: State<List<Any>>): List<Any> {
    return state.value
}

private fun setShowEmptyState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setLoadingFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setFilterActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun hasSelection(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setInputText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setPaneBounds(state: MutableState<g_2>, bounds: g_2) {
    state.value = bounds
}

/**
 * Leaving composition always reports selection mode as off.
 */
private fun createDisposeResult(onSelectionModeChange: (Boolean) -> Unit, scope: DisposableEffectScope): DisposableEffectResult {
    return scope.onDispose { onSelectionModeChange(false) }
}

/**
 * This `when` is exhaustive without an `else`, so a new `ItemCategory` value will not compile
 * until it is handled here.
 */
private fun matchesCategory(category: ItemCategory, walletItem: WalletItem): Boolean {
    return when (category) {
        ItemCategory.ALL -> true
        ItemCategory.BANK_CARDS -> walletItem.type == WalletItemType.BANK_CARD
        ItemCategory.DOCUMENTS -> walletItem.type == WalletItemType.DOCUMENT
        ItemCategory.BILLING_ADDRESSES -> walletItem.type == WalletItemType.BILLING_ADDRESS
    }
}

private fun matchesCategoryFilter(filterState: MutableState<CategoryFilter>, walletItem: WalletItem): Boolean {
    return walletItem.matchesFilter(getCategoryValue(filterState))
}

private fun matchesSearchQuery(query: String, walletItem: WalletItem): Boolean {
    return walletItem.matchesQuery(query)
}
