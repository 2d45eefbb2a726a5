/*
 * Removes a batch of notes one at a time, choosing per note between a soft delete marked for
 * Mivera sync, a permanent delete that also purges related records, and a move to trash. Each note
 * may first pass remote-delete queueing and a KeePass delete. A failure in either is logged and
 * skips the rest for that note only, so the loop carries on. The flag picks trash over permanent
 * deletion for unlinked notes.
 */
package app.vault2

import android.util.Log
import androidx.lifecycle.viewModelScope
import database.ActivityLogger
import java.util.Date
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.VaultItemType

internal class TrashNotesCoroutine(
    private val items: List<SecureItem>,
    private val viewModel: NoteViewModel,
    private val flag: Boolean,
) {
    suspend fun run() {
        for (item in items) {
            val vaultId = item.miveraVaultId
            val cipherId = item.miveraCipherId
            // A note counts as Mivera-linked only if it has both a vault id and a non-blank cipher
            // id.
            val hasMivera = vaultId != null && !cipherId.isNullOrBlank()
            if (hasMivera) {
                val repository = NoteViewModel.miveraRepository(viewModel)
                // With no repository, queueing is skipped and a linked note still goes on to the
                // KeePass delete and the soft-delete path below.
                if (repository != null) {
                    val queueResult = repository.queueDelete(vaultId!!, cipherId!!, item.id, "NOTE")
                    if (queueResult.isFailure) {
                        Log.e("NoteViewModel", "Queue Mivera note delete failed: ${queueResult.exceptionOrNull()?.message}")
                        continue
                    }
                }
            }
            // With flag set and no Mivera link, KeePass is left untouched here.
            if (!flag || hasMivera) {
                // Inside this branch the second argument equals hasMivera. For example, flag false
                // with an unlinked note gives false, and any linked note gives true.
                val success = NoteViewModel.keePassSync(viewModel).deleteEntry(item, flag || hasMivera)
                if (!success) {
                    Log.e("NoteViewModel", "KeePass delete failed for note id=${item.id}")
                    continue
                }
            }
            // Mivera-linked notes are only soft-deleted and flagged pendingSyncDelete, so a
            // later sync can finish the remote delete.
            if (hasMivera) {
                NoteViewModel.passwordSync(viewModel)?.deleteEntryWithSync(item.id)
                NoteViewModel.itemRepository(viewModel).upsertItem(
                    item.copy(
                        deletedAt = Date(),
                        updatedAt = Date(),
                        isMiveraLocalModified = true,
                        pendingSyncDelete = true,
                    )
                )
                ActivityLogger.log(VaultItemType.NOTE, item.id, item.title, "移入回收站（待同步删除）")
            } else if (!flag) {
                NoteViewModel.passwordSync(viewModel)?.deleteEntryWithSync(item.id)
                ActivityLogger.log(VaultItemType.NOTE, item.id, item.title)
                NoteViewModel.itemRepository(viewModel).deletePermanently(item)
                val relatedIds = NoteViewModel.relatedIds(viewModel, item)
                NoteViewModel.purgeRelated(viewModel, relatedIds)
            } else {
                NoteViewModel.passwordSync(viewModel)?.deleteEntryWithSync(item.id)
                NoteViewModel.itemRepository(viewModel).moveToTrash(item)
                ActivityLogger.log(VaultItemType.NOTE, item.id, item.title, "移入回收站")
                if (item.keepassDatabaseId != null) {
                    // This is launched in viewModelScope without waiting, so run() can return
                    // before it finishes.
                    viewModel.viewModelScope.launch { RestoreTrashSyncCoroutine(viewModel, item).run() }
                }
            }
        }
    }
}
