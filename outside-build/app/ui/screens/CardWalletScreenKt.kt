package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.components.ScreenColors
import app.ui.handler.WalletItemHandler
import app.ui.model.WalletListEntry
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import mivera.repository.MiveraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem

/**
 * The filter is stored through a list saver so it can be kept in saved instance state. Restore
 * must read back exactly what saveFilter writes, in the same order.
 */
private val filterSaver: Saver<ScreenColors, Any> = listSaver<ScreenColors, Any?>(
    save = { filter -> saveFilter(this, filter) },
    restore = { saved -> restoreFilter(saved) }
)

// Toggles the favorite flag of the selected items: if any of them is not a favorite,
// all become favorites; otherwise all are unfavorited.
private fun applyBulkAction(
    items: List<SecureItem>,
    selectedIds: MutableState<Set<Long>>,
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel
) {
    // Selected ids that match none of the given items are ignored.
    val selected = items.filter { getSelectedIds(selectedIds).contains(it.id) }
    // An empty selection changes nothing.
    if (selected.isNotEmpty()) {
        // With three selected items of which two are favorites, shouldFavorite is true and only
        // the third is toggled. If all three are favorites, all three are toggled off.
        val shouldFavorite = !selected.all { it.isFavorite }
        selected.forEach { item ->
            if (item.isFavorite != shouldFavorite) {
                // Only these three entry types are handled, and any other selected type is left
                // unchanged.
                when (item.itemType) {
                    EntryType.BANK_CARD -> bankCardViewModel.toggleFavorite(item.id)
                    EntryType.DOCUMENT -> documentViewModel.toggleFavorite(item.id)
                    EntryType.BILLING_ADDRESS -> billingAddressViewModel.toggleFavorite(item.id)
                    else -> Unit
                }
            }
        }
    }
}

private fun getSelectedIds(selectedIds: MutableState<Set<Long>>): Set<Long> {
    return selectedIds.value
}

// Returns the cached flow for the key and starts loading it while it is still empty.
private fun loadItemsForKey(
    cache: MutableMap<Long, MutableStateFlow<List<Any?>>>,
    scope: CoroutineScope,
    repository: MiveraRepository,
    key: Long
): MutableStateFlow<List<Any?>> {
    // Emptiness is the only loaded check. A key whose result is empty, or a call made before the
    // first load finishes, launches another load each time.
    val flow = cache.getOrPut(key) { MutableStateFlow(emptyList()) }
    if (flow.value.isEmpty()) {
        scope.launch {
            flow.value = repository.getItemsForKey(key)
        }
    }
    // The flow is returned at once and filled in later, so collectors see an empty list before the
    // repository result arrives.
    return flow
}

private fun setSelectedIds(selectedIds: MutableState<Set<Long>>, value: Set<Long>) {
    selectedIds.value = value
}

/**
 * Dismissing only hides the dialog and leaves selection and input state as they are.
 */
private fun dismissDialog(dialogVisible: MutableState<Boolean>) {
    setDialogVisible(dialogVisible, false)
}

private fun isSelectionMode(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getSecureItemState(state: State<AppSettings>): AppSettings {
    return state.value
}

private fun getBankCards(state: State<List<SecureItem>>): List<SecureItem> {
    return state.value
}

private fun setSelectionMode(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getDocuments(state: State<List<SecureItem>>): List<SecureItem> {
    return state.value
}

private fun getSelectedItem(state: MutableState<SecureItem?>): SecureItem? {
    return state.value
}

private fun onSearchQueryChanged(query: MutableState<String>, value: String) {
    setSearchQuery(query, value)
}

private fun setSelectedItem(state: MutableState<SecureItem?>, item: SecureItem?) {
    state.value = item
}

// Leaving search also clears the query.
private fun onSearchActiveChanged(
    isSearchActive: MutableState<Boolean>,
    query: MutableState<String>,
    active: Boolean
) {
    setSearchActive(isSearchActive, active)
    if (!active) {
        setSearchQuery(query, "")
    }
}

private fun isExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun onBoundsChanged(state: MutableState<Rect>, bounds: Rect) {
    setItemBounds(state, bounds)
}

private fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only y moves; x is always 0.
 */
private fun verticalOffset(offsetY: Int, density: Density): IntOffset {
    return IntOffset(0, offsetY)
}

private fun isDeleting(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getDisplayedItems(state: MutableState<List<WalletListEntry>>): List<WalletListEntry> {
    return state.value
}

private fun setDeleting(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setDisplayedItems(state: MutableState<List<WalletListEntry>>, items: List<WalletListEntry>) {
    state.value = items
}

private fun getTextInput(state: MutableState<String>): String {
    return state.value
}

/**
 * Only y moves; x is always 0.
 */
private fun sheetVerticalOffset(offsetY: Int, density: Density): IntOffset {
    return IntOffset(0, offsetY)
}

private fun setTextInput(state: MutableState<String>, value: String) {
    state.value = value
}

private fun LazyListScope.walletListContent(
    itemsState: MutableState<List<WalletListEntry>>,
    handler: WalletItemHandler,
    selectedIds: MutableState<Set<Long>>,
    onBankCardClick: (Long) -> Unit,
    bankCardViewModel: BankCardViewModel,
    onDocumentClick: (Long) -> Unit,
    documentViewModel: DocumentViewModel,
    onBillingAddressClick: (Long) -> Unit,
    billingAddressViewModel: BillingAddressViewModel,
    selectionMode: MutableState<Boolean>,
    expanded: MutableState<Boolean>
) {
    val list = getDisplayedItems(itemsState)
    // Entry keys must be unique across the list, because lazy lists reject duplicate keys. Keying
    // by entry lets rows keep their state when the list is filtered or reordered.
    items(items = list, key = { itemKey(it) }) { entry ->
        WalletListItemRow(
            entry,
            handler,
            selectedIds,
            onBankCardClick,
            bankCardViewModel,
            onDocumentClick,
            documentViewModel,
            onBillingAddressClick,
            billingAddressViewModel,
            selectionMode,
            expanded
        )
    }
    // The 80.dp gap always follows the last entry and carries no key.
    item {
        Spacer(modifier = Modifier.height(80.dp))
    }
}

private fun isSheetVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun itemKey(it: WalletListEntry): Any {
    return it.key
}

private fun setSheetVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun clearSelectedItem(state: MutableState<SecureItem?>) {
    setSelectedItem(state, null)
}

private fun getIdSet(state: MutableState<Set<Long>>): Set<Long> {
    return state.value
}

private fun getBillingAddresses(state: State<List<SecureItem>>): List<SecureItem> {
    return state.value
}

private fun setIdSet(state: MutableState<Set<Long>>, value: Set<Long>) {
    state.value = value
}
