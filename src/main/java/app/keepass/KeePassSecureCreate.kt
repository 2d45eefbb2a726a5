/*
 * Inserts a secure item locally, then passes the stored record, carrying the new id, to the
 * service's deleteSecureItem call. If that result fails, the rollback callback removes the local
 * row and null is returned.
 */
package app.keepass

import android.util.Log
import app.vault.WorkspaceService
import raltatix.ru.monica.data.SecureItem

class KeePassSecureCreate(
    private val repository: WorkspaceService?,
) {
    suspend fun createSecureItem(
        itemToCreate: SecureItem,
        insertSecureItem: suspend (item: SecureItem) -> Long,
        rollbackInsertedItem: suspend (id: Long) -> Unit,
    ): Long? {
        val newId = insertSecureItem(itemToCreate)
        // Without a database id or a service, the local insert stands and its id is returned.
        val databaseId = itemToCreate.keepassDatabaseId ?: return newId
        val keepass = repository ?: return newId
        val record = itemToCreate.copy(
            id = newId,
        )
        val result = keepass.deleteSecureItem(databaseId, record)
        // Undo the local insert when the KeePass write fails
        if (result.isFailure) {
            rollbackInsertedItem(newId)
            Log.e("KeePassSecureCreate", "KeePass write failed: ${result.exceptionOrNull()?.message}")
            return null
        }
        return newId
    }

    private companion object
}
