/*
 * Fills an editing screen's state holders from one stored item, then marks loading finished. The
 * item comes from the view model by id or from the preloaded list. Each field is handed to its
 * state through a TotpEditRoute helper, and the TOTP payload is first parsed by the view model.
 */
package app.monica.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.vault2.TotpViewModel
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData

internal suspend fun loadItem(
    itemId: Long,
    viewModel: TotpViewModel,
    preloadedItems: State<List<SecureItem>?>,
    title: MutableState<String>,
    notes: MutableState<String>,
    keepassGroupPath: MutableState<String?>,
    keepassDatabaseId: MutableState<Long?>,
    miveraVaultId: MutableState<Long?>,
    miveraFolderId: MutableState<String?>,
    replicaGroupId: MutableState<String?>,
    isFavorite: MutableState<Boolean>,
    totpData: MutableState<TotpData?>,
    isLoading: MutableState<Boolean>,
    itemCategoryId: MutableState<Long?>,
    itemKeepassDatabaseId: MutableState<Long?>,
) {
    // Positive ids are loaded from storage, negative ids refer to items already held in memory
    val item = when {
        // Suspends until the view model returns the item; a null result leaves every state
        // untouched.
        itemId > 0L -> viewModel.getItemById(itemId)
        // Searches the list TotpEditRoute derives from the preloaded state; an absent id gives
        // null.
        itemId < 0L -> TotpEditRoute.getTargetList(preloadedItems).firstOrNull { it.id == itemId }
        else -> null
    }
    
    if (item != null) {
        TotpEditRoute.setQrResultState(title, item.title)
        TotpEditRoute.assignTitle(notes, item.notes)
        TotpEditRoute.assignNotes(keepassGroupPath, item.keepassGroupPath)
        TotpEditRoute.assignLinkedId(keepassDatabaseId, item.mdbxDatabaseId)
        TotpEditRoute.setLinkedIdState(miveraVaultId, item.miveraVaultId)
        TotpEditRoute.setTitleState(miveraFolderId, item.miveraFolderId)
        TotpEditRoute.setNotesState(replicaGroupId, item.replicaGroupId)
        TotpEditRoute.setAutoFillState(isFavorite, item.isFavorite)
        TotpEditRoute.setTotpDataState(totpData, viewModel.parseTotpData(item))
        itemCategoryId.value = item.categoryId
        itemKeepassDatabaseId.value = item.keepassDatabaseId
    }
    // Runs whether or not an item was found, so an id of zero still ends loading with the fields
    // unchanged.
    TotpEditRoute.setSyncState(isLoading, false)
}
