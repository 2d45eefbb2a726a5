/*
 * Sends a trashed document to KeePass; if that sync reports failure, it logs the failure and
 * writes the given item back with the current time as updatedAt.
 */
package app.vault2

import android.util.Log
import raltatix.ru.monica.data.SecureItem
import java.util.Date

class KeePassTrashSyncRoutine(
    private val viewModel: DocumentViewModel,
    private val item: SecureItem,
) {
    suspend fun run() {
        val synced = viewModel.keePassSync().syncTrash(item, true)
        if (!synced) {
            Log.e("DocumentViewModel", "KeePass trash delete failed, reverting local trash state for document id=${item.id}")
            viewModel.itemRepository().updateItem(item.copy(updatedAt = Date()))
        }
    }
}
