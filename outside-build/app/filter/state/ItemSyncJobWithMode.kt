/*
 * Moves notes, then bank cards, then documents, handing the same mode value to each moveItem call
 * right after the item or id.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

// Only the first optional argument is set
internal suspend fun ItemSyncJobWithMode(
    notes: List<SecureItem>,
    bankIds: List<Long>,
    documentIds: List<Long>,
    noteVm: NoteViewModel,
    mode: Long,
    bankVm: BankCardViewModel,
    documentVm: DocumentViewModel
) {
    // One call is made for each element, in list order.
    for (item in notes) {
        noteVm.moveItem(item, mode)
    }
    for (cardId in bankIds) {
        bankVm.moveItem(cardId, mode)
    }
    for (documentId in documentIds) {
        documentVm.moveItem(documentId, mode)
    }
}
