/*
 * Moves notes, then bank cards, then documents, passing the same category to each moveItem call
 * and null for the argument before it.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

// Only the second optional argument is set
internal suspend fun ItemSyncJobWithCategory(
    notes: List<SecureItem>,
    bankIds: List<Long>,
    documentIds: List<Long>,
    noteVm: NoteViewModel,
    category: Long,
    bankVm: BankCardViewModel,
    documentVm: DocumentViewModel
) {
    // An empty list skips only its own loop, so the other two kinds are still moved.
    for (item in notes) {
        noteVm.moveItem(item, null, category)
    }
    for (cardId in bankIds) {
        bankVm.moveItem(cardId, null, category)
    }
    for (documentId in documentIds) {
        documentVm.moveItem(documentId, null, category)
    }
}
