/*
 * Moves every note, then every bank card by id, then every document by id, through its own view
 * model, calling moveItem once for each element in list order.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

// Every optional argument keeps its default value
internal suspend fun ItemSyncJob(
    notes: List<SecureItem>,
    bankIds: List<Long>,
    documentIds: List<Long>,
    noteVm: NoteViewModel,
    bankVm: BankCardViewModel,
    documentVm: DocumentViewModel
) {
    // An empty list skips only its own loop, so the other two kinds are still moved.
    for (item in notes) {
        noteVm.moveItem(item)
    }
    for (cardId in bankIds) {
        bankVm.moveItem(cardId)
    }
    for (documentId in documentIds) {
        documentVm.moveItem(documentId)
    }
}
