/*
 * Saves and deletes notes across the local item repository, a KeePass database and a queued Mivera
 * cipher delete. Saving builds one SecureItem from the title text and the extracted category
 * fields. It then creates the item through keePassSecureCreate with the repository's insert and
 * delete-by-id functions, and only when an id comes back does it mark the pending sync and log the
 * creation. Deleting first queues the Mivera delete when the note is linked, then calls KeePass
 * before any local change, so a KeePass failure there leaves the local item untouched. A trash
 * move of an unlinked note with a KeePass database id pushes the KeePass side afterwards and
 * writes the item back if that fails.
 */
package app.vault2

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import database.ActivityLogger
import java.util.Date
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.VaultItemType

class NoteViewModel : ViewModel() {
    /**
     * Sync fields follow their inputs: the KeePass group path is kept only when remoteDatabaseId
     * is set, and pendingSyncId is stored as replicaEntryId and also picks the status. With
     * pendingSyncId = 7 the item is saved as PENDING with replicaEntryId 7; with null it is saved
     * as NONE with no replica entry.
     */
    private suspend fun saveNoteItem(
        title: String,
        items: List<String>,
        addSuffix: Boolean,
        fallbackTitle: String,
        categoryId: Long?,
        content: String,
        remoteDatabaseId: Long?,
        remoteGroupPath: String?,
        pendingSyncId: Long?,
        isFavorite: Boolean,
        imagePaths: String,
        folderId: Long?,
        remoteFolderId: String?,
        mdbxDatabaseId: String?
    ) {
        val (noteData, notePreview) = TitleGenerator.generateTitle(title, items, addSuffix)
        val operationTitle = TitleGenerator.resolveTitle(fallbackTitle, title)
        // extractNoteFields gets no existing item here, and its bodyText, encryptedBody and
        // checksum fill the category and checksum fields below.
        val extractedFields = extractNoteFields(null, categoryId, content)
        val secureItem = SecureItem(
            id = 0L,
            itemType = EntryType.NOTE,
            title = operationTitle,
            notes = notePreview,
            isFavorite = isFavorite,
            itemData = noteData,
            imagePaths = imagePaths,
            folderId = folderId,
            categoryId = categoryId,
            categoryBody = extractedFields.bodyText,
            categoryFieldsJson = extractedFields.encryptedBody,
            itemDataChecksum = extractedFields.checksum,
            replicaDatabaseId = remoteDatabaseId,
            keepassGroupPath = if (remoteDatabaseId != null) remoteGroupPath else null,
            replicaGroupId = remoteFolderId,
            mdbxDatabaseId = mdbxDatabaseId,
            replicaEntryId = pendingSyncId,
            syncStatus = if (pendingSyncId != null) "PENDING" else "NONE",
            createdAt = Date(),
            updatedAt = Date()
        )
        val savedItemId = keePassSecureCreate().createSecureItem(
            item = secureItem,
            insertItem = itemRepository::insertItem,
            deleteItemById = itemRepository::deleteItemById
        )
        // A null id means the create did not keep the item, so nothing is marked for sync and no
        // creation is logged.
        if (savedItemId != null) {
            markPendingSync(pendingSyncId)
            ActivityLogger.logCreate(VaultItemType.NOTE, savedItemId, operationTitle)
        }
    }

    private suspend fun deleteNoteItem(item: SecureItem, moveToTrash: Boolean) {
        val miveraVaultId = item.miveraVaultId
        val miveraCipherId = item.miveraCipherId
        // A blank cipher id counts as unlinked, so no Mivera delete is queued and the item
        // takes the KeePass and local paths below.
        val shouldQueueMiveraDelete = miveraVaultId != null && !miveraCipherId.isNullOrBlank()
        if (shouldQueueMiveraDelete) {
            // The cipher is queued by vault and cipher id, together with the local id and the NOTE
            // type.
            val queueResult = miveraRepository?.deleteCipher(
                vaultId = miveraVaultId!!,
                cipherId = miveraCipherId!!,
                localItemId = item.id,
                itemType = "NOTE"
            )
            // A null result, with no Mivera repository, goes on; a failed queue returns before
            // any KeePass or local change.
            if (queueResult?.isFailure == true) {
                Log.e("NoteViewModel", "Queue Mivera note delete failed: ${queueResult.exceptionOrNull()?.message}")
                return
            }
        }

        // A plain move to trash syncs KeePass in the background after the local update
        val shouldDeleteFromKeePass = !(moveToTrash && !shouldQueueMiveraDelete)
        // The second argument is false only for a permanent delete of an item not linked to
        // Mivera.
        if (shouldDeleteFromKeePass && !keePassSync().deleteEntry(item, moveToTrash || shouldQueueMiveraDelete)) {
            // KeePass is skipped only for a trash move of an unlinked note; a linked trash move
            // and every permanent delete call deleteEntry, and a false result stops here before
            // any local change.
            Log.e("NoteViewModel", "KeePass delete failed for note id=${item.id}")
            return
        }

        // Mivera-linked notes are only flagged as deleted and locally modified, so the queued
        // cipher delete can still sync; this returns before the trash and purge paths.
        if (shouldQueueMiveraDelete) {
            passwordSyncRepository?.deleteEntryWithSync(item.id)
            // The row is kept and only flagged, so the trash view can still show it until the
            // queued delete runs.
            itemRepository.updateItem(
                item.copy(
                    isDeleted = true,
                    deletedAt = Date(),
                    updatedAt = Date(),
                    isMiveraLocalModified = true
                )
            )
            ActivityLogger.logEvent(VaultItemType.NOTE, item.id, item.title, "移入回收站（待同步删除）")
            return
        }

        // From here the note is not Mivera-linked, and for a permanent delete KeePass has already
        // been updated above.
        if (moveToTrash) {
            passwordSyncRepository?.deleteEntryWithSync(item.id)
            itemRepository.deleteItem(item)
            ActivityLogger.logEvent(VaultItemType.NOTE, item.id, item.title, "移入回收站")
            // Only notes with a KeePass database id get the background call, and it runs in
            // viewModelScope, so this function returns before the KeePass work ends.
            if (item.keepassDatabaseId != null) {
                viewModelScope.launch {
                    val moveResult = keePassSync().deleteEntry(item, true)
                    if (!moveResult) {
                        Log.e("NoteViewModel", "KeePass trash delete failed, reverting local trash state for note id=${item.id}")
                        // On failure the item is written back as it was received, with only
                        // updatedAt renewed, after the local delete above.
                        itemRepository.updateItem(item.copy(updatedAt = Date()))
                    }
                }
            }
        } else {
            passwordSyncRepository?.deleteEntryWithSync(item.id)
            // The permanent path logs an update before purging, then refreshes the categories that
            // collectCategoryIds reports for the item.
            ActivityLogger.logUpdate(VaultItemType.NOTE, item.id, item.title)
            itemRepository.purgeItem(item)
            refreshCategories(collectCategoryIds(item))
        }
    }

    /**
     * Does the same KeePass trash call and write-back as the background branch of deleteNoteItem,
     * but as a suspend call that the caller awaits.
     */
    private suspend fun syncTrashDeleteToKeePass(item: SecureItem) {
        val deleteResult = keePassSync().deleteEntry(item, syncDeletion = true)
        if (!deleteResult) {
            Log.e("NoteViewModel", "KeePass trash delete failed, reverting local trash state for note id=${item.id}")
            itemRepository.updateItem(item.copy(updatedAt = Date()))
        }
    }

}
