/*
 * Mirrors a changed secure item into KeePass through an optional WorkspaceService. If the item
 * moved to another database, it calls archiveEntries on the old one. It then calls
 * deleteSecureItem on the new database whenever one is set, even when the id is unchanged.
 * Failures are only logged.
 */
package app.keepass

import android.util.Log
import app.vault.WorkspaceService
import raltatix.ru.monica.data.SecureItem

class KeePassSecureUpdate(
    private val repository: WorkspaceService?,
) {
    suspend fun updateSecureItem(
        existingItem: SecureItem?,
        updatedEntry: SecureItem,
    ) {
        val keepass = repository ?: return
        val previousDatabaseId = existingItem?.keepassDatabaseId
        val newDatabaseId = updatedEntry.keepassDatabaseId
        // The item moved to another database: remove it from the previous one first
        if (existingItem != null && previousDatabaseId != null && previousDatabaseId != newDatabaseId) {
            // Unlike the password path, the unchanged existingItem is sent, so it still carries
            // the previous database id.
            val result = keepass.archiveEntries(
                previousDatabaseId,
                listOf(existingItem),
            )
            if (result.isFailure) {
                Log.e("KeePassSecureUpdate", "KeePass delete failed: ${result.exceptionOrNull()?.message}")
            }
        }
        if (newDatabaseId != null) {
            val result = keepass.deleteSecureItem(newDatabaseId, updatedEntry)
            if (result.isFailure) {
                Log.e("KeePassSecureUpdate", "KeePass update failed: ${result.exceptionOrNull()?.message}")
            }
        }
    }

    private companion object
}
