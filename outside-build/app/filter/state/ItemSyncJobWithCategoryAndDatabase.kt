/*
 * Moves notes, then bank cards, then documents, giving every moveItem call the same category and
 * keepassDatabaseId, with null for the argument before them.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

// Sets the second and third optional arguments
internal suspend fun ItemSyncJobWithCategoryAndDatabase(
    notes: List<SecureItem>,
    bankIds: List<Long>,
    documentIds: List<Long>,
    noteVm: NoteViewModel,
    category: Long,
    keepassDatabaseId: String?,
    bankVm: BankCardViewModel,
    documentVm: DocumentViewModel
) {
    // keepassDatabaseId is nullable and is passed on unchanged for every element.
    for (item in notes) {
        noteVm.moveItem(item, null, category, keepassDatabaseId)
    }
    for (cardId in bankIds) {
        bankVm.moveItem(cardId, null, category, keepassDatabaseId)
    }
    for (documentId in documentIds) {
        documentVm.moveItem(documentId, null, category, keepassDatabaseId)
    }
}
