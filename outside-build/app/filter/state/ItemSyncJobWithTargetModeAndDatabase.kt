/*
 * Moves notes, then bank cards, then documents, passing the same mode and keepassDatabaseId to
 * every moveItem call after three nulls.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

// Sets the fourth and fifth optional arguments
internal suspend fun ItemSyncJobWithTargetModeAndDatabase(
    notes: List<SecureItem>,
    bankIds: List<Long>,
    documentIds: List<Long>,
    noteVm: NoteViewModel,
    mode: Long,
    keepassDatabaseId: String?,
    bankVm: BankCardViewModel,
    documentVm: DocumentViewModel
) {
    // Removing one null would shift mode and keepassDatabaseId into other parameters; a null
    // keepassDatabaseId is passed on as is.
    for (item in notes) {
        noteVm.moveItem(item, null, null, null, mode, keepassDatabaseId)
    }
    for (cardId in bankIds) {
        bankVm.moveItem(cardId, null, null, null, mode, keepassDatabaseId)
    }
    for (documentId in documentIds) {
        documentVm.moveItem(documentId, null, null, null, mode, keepassDatabaseId)
    }
}
