/*
 * Supports the card wallet screen by turning shared Compose state into favorite toggles, cached
 * KeePass group lists, reorderable list rows and bulk transfers. The selected-id set in a
 * MutableState<Set<Long>> is the common input: applyBulkAction and runTransfer filter the current
 * items against it, then dispatch each item by its EntryType to BankCardViewModel,
 * DocumentViewModel or BillingAddressViewModel. Most other functions are one-line readers and
 * writers of MutableState or State values, so callers touch Compose state through named helpers.
 * runTransfer runs on the given CoroutineScope and ends by clearing the selection, resetting the
 * enabled flag and hiding the sheet. It must therefore receive the same state objects the screen
 * renders.
 */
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
import sh.calvin.reorderable.ReorderableLazyListState as WalletItemHandler
import sh.calvin.reorderable.ReorderableItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import database.KeePassGroupInfo
import keepass.KeePassWorkspaceRepository
import app.brand.WalletItem as WalletListEntry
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
import android.widget.Toast
import raltatix.ru.monica.R
import raltatix.ru.monica.data.isExternallyStored
import raltatix.ru.monica.data.requiresMigration
import app.ui.components.TransferAction
import transfer.TransferTarget

// Toggles the favorite flag of the selected items: if any of them is not a favorite,
// all become favorites; otherwise all are unfavorited.
internal fun applyBulkAction(
    items: List<SecureItem>,
    selectedIds: MutableState<Set<Long>>,
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel
) {
    // Ids in the selection that match no entry in items are ignored, so a stale selection only
    // narrows the set acted on.
    val selected = items.filter { getSelectedIds(selectedIds).contains(it.id) }
    if (selected.isNotEmpty()) {
        // Example: if two items are selected and only one is a favorite, shouldFavorite is true
        // and only the non-favorite is toggled. If both are favorites, it is false and both are
        // toggled.
        val shouldFavorite = !selected.all { it.isFavorite }
        selected.forEach { item ->
            if (item.isFavorite != shouldFavorite) {
                // Entry types other than the three wallet types fall into the else branch and are
                // left unchanged.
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

internal fun getSelectedIds(selectedIds: MutableState<Set<Long>>): Set<Long> {
    return selectedIds.value
}

// Returns the cached flow for the key and starts loading it while it is still empty.
internal fun keePassGroupsFor(
    cache: MutableMap<Long, MutableStateFlow<List<KeePassGroupInfo>>>,
    scope: CoroutineScope,
    repository: KeePassWorkspaceRepository,
    key: Long
): MutableStateFlow<List<KeePassGroupInfo>> {
    // getOrPut keeps one flow per key, so every caller for the same key observes the same
    // MutableStateFlow.
    val flow = cache.getOrPut(key) { MutableStateFlow(emptyList()) }
    // A load is launched whenever the cached list is empty. A key whose repository result is
    // itself empty is fetched again on every call, and calls made before the first load finishes
    // each launch their own load.
    if (flow.value.isEmpty()) {
        scope.launch {
            flow.value = repository.getItemsForKey(key)
        }
    }
    return flow
}

/**
 * The whole set is replaced rather than mutated in place. Assigning a new value is what makes
 * Compose observers of this state see the change.
 */
internal fun setSelectedIds(selectedIds: MutableState<Set<Long>>, value: Set<Long>) {
    selectedIds.value = value
}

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

internal fun setSelectionMode(state: MutableState<Boolean>, value: Boolean) {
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
    // Setting active to false also resets the query to an empty string, while setting it to true
    // leaves the query as it was.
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
 * The x component is always 0, and offsetY is used unchanged as the y component.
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

private fun sheetVerticalOffset(offsetY: Int, density: Density): IntOffset {
    return IntOffset(0, offsetY)
}

private fun setTextInput(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun LazyListScope.walletListContent(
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
    expanded: MutableState<SecureItem?>
) {
    val list = getDisplayedItems(itemsState)
    // Rows are keyed by itemKey, and ReorderableItem uses the same key. Keys must be unique within
    // the list, because a lazy list rejects duplicate keys.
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
    // An unkeyed 80.dp spacer is appended after all rows. It is not wrapped in ReorderableItem, so
    // it cannot be dragged.
    item {
        Spacer(modifier = Modifier.height(80.dp))
    }
}

private fun isSheetVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * The same value identifies a row to both the lazy list and the reorder handler, so the two stay
 * consistent while items move.
 */
private fun itemKey(it: WalletListEntry): Any {
    return it.key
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

internal fun runTransfer(
    scope: CoroutineScope,
    items: List<SecureItem>,
    context: android.content.Context,
    miveraRepository: MiveraRepository,
    selectionState: MutableState<Set<Long>>,
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    enabledState: MutableState<Boolean>,
    sheetState: MutableState<Boolean>,
    target: TransferTarget,
    action: TransferAction,
) {
    scope.launch {
        // Each target field is non-null only for the TransferTarget variants that carry it.
        // Example: a KeePassGroupTarget yields a KeePass database id and group path, while the
        // category, Mivera and MDBX fields stay null.
        val targetCategoryId = (target as? TransferTarget.MonicaCategory)?.categoryId
        val targetKeePassDatabaseId = when (target) {
            is TransferTarget.LocalKeePassDatabase -> target.databaseId
            is TransferTarget.KeePassGroupTarget -> target.databaseId
            else -> null
        }
        val targetKeePassGroupPath = (target as? TransferTarget.KeePassGroupTarget)?.groupPath
        val targetMiveraVaultId = when (target) {
            is TransferTarget.MiveraVaultTarget -> target.vaultId
            is TransferTarget.MiveraFolderTarget -> target.vaultId
            else -> null
        }
        val targetMiveraFolderId = (target as? TransferTarget.MiveraFolderTarget)?.folderId
        val targetMdbxDatabaseId = when (target) {
            is TransferTarget.MdbxDatabaseTarget -> target.databaseId
            is TransferTarget.MdbxFolderTarget -> target.databaseId
            else -> null
        }
        // For MDBX folder targets, the folderId value is what gets passed as the folder path
        // argument to the view models.
        val targetMdbxFolderPath = (target as? TransferTarget.MdbxFolderTarget)?.folderId
        // preserveCategory is true only for Uncategorized and MonicaCategory targets. For these,
        // targetCategoryId is null (Uncategorized) or the chosen category, and the copyToCategory
        // or moveToCategory paths are used.
        val canChangeCategory = target != TransferTarget.Uncategorized && target !is TransferTarget.MonicaCategory
        val preserveCategory = !canChangeCategory

        val selectedIds = getSelectedIdSet(selectionState)
        val selectedItems = items.filter { selectedIds.contains(it.id) }
        var finalAction = action

        // Fall back to copying when any selected item cannot be moved
        if (action == TransferAction.MOVE && selectedItems.isNotEmpty()) {
            // A single item for which requiresMigration is true turns the whole batch into a copy,
            // after a toast tells the user why.
            val needsMigration = selectedItems.any { item ->
                requiresMigration(item)
            }
            if (needsMigration) {
                Toast.makeText(context, context.getString(R.string.toast_card_wallet_need_migrate), Toast.LENGTH_SHORT).show()
                finalAction = TransferAction.COPY
            }
        }

        var successCount = 0
        var failedCount = 0

        val bvmWrapper = bankCardViewModel
        val dvmWrapper = documentViewModel

        // Branch order matters. The COPY branches are tested first, and every action other than
        // COPY reaches the later move branches. Within each type, the preserveCategory branch
        // comes before the external-target branch.
        selectedItems.forEach { item ->
            when {
                finalAction == TransferAction.COPY && item.itemType == EntryType.BANK_CARD && preserveCategory -> {
                    // copyToCategory counts as a success when it returns a non-null value.
                    if (bvmWrapper.copyToCategory(item, targetCategoryId) != null) successCount++ else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.BANK_CARD -> {
                    // If the card data cannot be parsed, the item is counted as failed. Once
                    // parsing succeeds, success is counted without checking the result of addCard.
                    val entry = bvmWrapper.parseCardData(item.itemData)
                    if (entry != null) {
                        bvmWrapper.addCard(
                            item.title,
                            entry,
                            item.notes,
                            targetCategoryId,
                            targetKeePassDatabaseId,
                            targetKeePassGroupPath,
                            targetMdbxDatabaseId,
                            targetMdbxFolderPath,
                            targetMiveraVaultId,
                            targetMiveraFolderId
                        )
                        successCount++
                    } else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.DOCUMENT && preserveCategory -> {
                    if (dvmWrapper.copyToCategory(item, targetCategoryId) != null) successCount++ else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.DOCUMENT -> {
                    // Documents follow the same rule as cards: only a failed parse counts as a
                    // failure.
                    val doc = dvmWrapper.parseDocumentData(item.itemData)
                    if (doc != null) {
                        dvmWrapper.addDocument(
                            item.title,
                            doc,
                            item.notes,
                            targetCategoryId,
                            targetKeePassDatabaseId,
                            targetKeePassGroupPath,
                            targetMdbxDatabaseId,
                            targetMdbxFolderPath,
                            targetMiveraVaultId,
                            targetMiveraFolderId
                        )
                        successCount++
                    } else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.BILLING_ADDRESS && preserveCategory -> {
                    if (billingAddressViewModel.copyToCategory(item, targetCategoryId) != null) successCount++ else failedCount++
                }
                // For non-category targets, billing addresses can be copied only to an MDBX
                // database. KeePass and Mivera targets fall through to the next branch and count
                // as failures.
                finalAction == TransferAction.COPY && item.itemType == EntryType.BILLING_ADDRESS && targetMdbxDatabaseId != null -> {
                    if (billingAddressViewModel.copyToTarget(item, null, targetMdbxDatabaseId, targetMdbxFolderPath) != null) successCount++ else failedCount++
                }
                finalAction == TransferAction.COPY && item.itemType == EntryType.BILLING_ADDRESS -> {
                    failedCount++
                }
                item.itemType == EntryType.BANK_CARD && preserveCategory -> {
                    // Externally stored cards go through moveItem with every external target null,
                    // which leaves only the category. Local cards use moveToCategory, and success
                    // is read from its Result.
                    val moved = if (isExternallyStored(item)) {
                        bvmWrapper.moveItem(item.id, targetCategoryId, null, null, null, null, null, null)
                    } else {
                        bvmWrapper.moveToCategory(item, targetCategoryId).isSuccess
                    }
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.BANK_CARD -> {
                    // moveItem receives the Mivera fields before the MDBX fields, an order that
                    // differs from the argument order of addCard.
                    val moved = bvmWrapper.moveItem(
                        item.id,
                        targetCategoryId,
                        targetKeePassDatabaseId,
                        targetKeePassGroupPath,
                        targetMiveraVaultId,
                        targetMiveraFolderId,
                        targetMdbxDatabaseId,
                        targetMdbxFolderPath
                    )
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.DOCUMENT && preserveCategory -> {
                    // Documents mirror the card logic: external storage decides whether moveItem
                    // or moveToCategory is used.
                    val moved = if (isExternallyStored(item)) {
                        dvmWrapper.moveItem(item.id, targetCategoryId, null, null, null, null, null, null)
                    } else {
                        dvmWrapper.moveToCategory(item, targetCategoryId).isSuccess
                    }
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.DOCUMENT -> {
                    val moved = dvmWrapper.moveItem(
                        item.id,
                        targetCategoryId,
                        targetKeePassDatabaseId,
                        targetKeePassGroupPath,
                        targetMiveraVaultId,
                        targetMiveraFolderId,
                        targetMdbxDatabaseId,
                        targetMdbxFolderPath
                    )
                    if (moved) successCount++ else failedCount++
                }
                item.itemType == EntryType.BILLING_ADDRESS && preserveCategory -> {
                    if (billingAddressViewModel.moveItem(item.id, targetCategoryId, null, null)) successCount++ else failedCount++
                }
                // As with copying, moving a billing address to a non-category target succeeds only
                // for MDBX. Any other target counts as a failure.
                item.itemType == EntryType.BILLING_ADDRESS && targetMdbxDatabaseId != null -> {
                    if (billingAddressViewModel.moveItem(item.id, null, targetMdbxDatabaseId, targetMdbxFolderPath)) successCount++ else failedCount++
                }
                item.itemType == EntryType.BILLING_ADDRESS -> {
                    failedCount++
                }
            }
        }

        // Every Mivera vault that held a selected item is synced, along with the target vault,
        // whether the action was a copy or a move and even if some items failed. Example: three
        // items from vault 5 moved to vault 7 give the set {5, 7}, so syncVault runs once for
        // each.
        val miveraVaultIdsToSync = mutableSetOf<Long>()
        selectedItems.forEach { item -> item.miveraVaultId?.let(miveraVaultIdsToSync::add) }
        if (targetMiveraVaultId != null) {
            miveraVaultIdsToSync.add(targetMiveraVaultId)
        }
        miveraVaultIdsToSync.toSet().forEach { vaultId ->
            miveraRepository.syncVault(vaultId)
        }

        val baseMessage = context.getString(R.string.toast_transferred_n, successCount)
        // The failure count is appended to the success message only when failedCount is above
        // zero.
        val message = if (failedCount > 0) "$baseMessage，失败$failedCount" else baseMessage
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // The state is reset after the toast, and this runs after every transfer attempt,
        // including partial failures.
        setEnabledFlag(enabledState, false)
        setSheetVisible(sheetState, false)
        setSelectedIdSet(selectionState, emptySet())
    }
}

/** One row of the wallet list: the item's card, draggable by its handle while selection mode is on. */
@Composable
private fun LazyItemScope.WalletListItemRow(
    entry: WalletListEntry,
    handler: WalletItemHandler,
    selectedIds: MutableState<Set<Long>>,
    onBankCardClick: (Long) -> Unit,
    bankCardViewModel: BankCardViewModel,
    onDocumentClick: (Long) -> Unit,
    documentViewModel: DocumentViewModel,
    onBillingAddressClick: (Long) -> Unit,
    billingAddressViewModel: BillingAddressViewModel,
    selectionMode: MutableState<Boolean>,
    pendingDelete: MutableState<SecureItem?>
) {
    // Dragging is enabled by the selectionMode state. The pendingDelete argument receives the
    // state that walletListContent calls expanded, and it is passed on to
    // CardWalletReorderableItem.
    ReorderableItem(handler, key = itemKey(entry), enabled = isVisibleFlag(selectionMode)) { isDragging ->
        CardWalletReorderableItem(
            entry, entry.item, onBankCardClick, bankCardViewModel, onDocumentClick, documentViewModel,
            onBillingAddressClick, billingAddressViewModel, selectedIds, selectionMode, pendingDelete
        ).drawReorderableItem(this, isDragging)
    }
}
