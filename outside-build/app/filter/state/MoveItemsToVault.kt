/*
 * Makes the same three passes as ApplyTagToItems but without a tag. Each item goes to the note
 * view model, each group id to the bank card view model and each folder id to the document view
 * model, all with null targets and one shared timestamp.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

internal class MoveItemsToVault(
    private val items: List<SecureItem>,
    private val groupIds: List<Long>,
    private val folderIds: List<Long>,
    private val target: NoteViewModel,
    private val timestamp: Long,
    private val bankCards: BankCardViewModel,
    private val documents: DocumentViewModel
) {
    suspend operator fun invoke() {
        // tagName is left out, so the callee's default or overload decides it.
        items.forEach { item ->
            target.toggleVisibility(
                item = item,
                targetKeePassDatabaseId = null,
                targetKeePassGroupPath = null,
                targetStorageFolderId = null,
                targetMiveraVaultId = null,
                targetMiveraFolderId = null,
                timestamp = timestamp
            )
        }
        
        groupIds.forEach { id ->
            bankCards.toggleVisibility(id, null, null, null, null, null, timestamp)
        }
        
        folderIds.forEach { id ->
            documents.toggleVisibility(id, null, null, null, null, null, timestamp)
        }
    }
}
