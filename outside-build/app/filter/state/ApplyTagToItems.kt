/*
 * Passes every secure item, then every group id, then every folder id to a toggleVisibility call
 * with all five target fields null, the stored timestamp and the stored tag. Items go to the note
 * view model, group ids to the bank card view model and folder ids to the document view model, in
 * that order.
 */
package app.filter.state

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import raltatix.ru.monica.data.SecureItem

internal class ApplyTagToItems(
    private val items: List<SecureItem>,
    private val groupIds: List<Long>,
    private val folderIds: List<Long>,
    private val target: NoteViewModel,
    private val timestamp: Long,
    private val tag: String,
    private val bankCards: BankCardViewModel,
    private val documents: DocumentViewModel
) {
    /**
     * An empty list skips its loop, and one timestamp is shared by every call.
     */
    suspend operator fun invoke() {
        items.forEach { item ->
            target.toggleVisibility(
                item = item,
                targetKeePassDatabaseId = null,
                targetKeePassGroupPath = null,
                targetStorageFolderId = null,
                targetMiveraVaultId = null,
                targetMiveraFolderId = null,
                timestamp = timestamp,
                tagName = tag
            )
        }

        groupIds.forEach { id ->
            bankCards.toggleVisibility(id, null, null, null, null, null, timestamp, tag)
        }
        
        folderIds.forEach { id ->
            documents.toggleVisibility(id, null, null, null, null, null, timestamp, tag)
        }
    }
}
