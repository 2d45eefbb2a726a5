/*
 * Moves notes, then bank cards, then documents, passing mode as the fifth moveItem argument with
 * nulls in the three positions before it.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

// Only the fourth optional argument is set
internal suspend fun ItemSyncJobWithTargetMode(
    notes: List<SecureItem>,
    bankIds: List<Long>,
    documentIds: List<Long>,
    noteVm: NoteViewModel,
    mode: Long,
    bankVm: BankCardViewModel,
    documentVm: DocumentViewModel
) {
    // The arguments are positional, so removing one null would shift mode into a different
    // parameter.
    for (item in notes) {
        noteVm.moveItem(item, null, null, null, mode)
    }
    for (cardId in bankIds) {
        bankVm.moveItem(cardId, null, null, null, mode)
    }
    for (documentId in documentIds) {
        documentVm.moveItem(documentId, null, null, null, mode)
    }
}
