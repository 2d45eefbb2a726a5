/*
 * Mirrors a changed password entry into KeePass through an optional WorkspaceService. If the
 * entry's keepassDatabaseId changed, it first calls removeEntries on the old database. It then
 * calls editEntry on the new database if one is set. Failures are only logged and never thrown,
 * and nothing happens when there is no service.
 */
package app.keepass

import android.util.Log
import app.vault.WorkspaceService
import raltatix.ru.monica.data.PasswordEntry

class KeePassPasswordSync(
    private val repository: WorkspaceService?,
) {
    suspend fun updatePasswordEntry(
        existingEntry: PasswordEntry?,
        updatedEntry: PasswordEntry,
        groupPath: (Long) -> String?,
        categoryPath: List<String>,
    ) {
        val keepass = repository ?: return
        val previousDatabaseId = existingEntry?.keepassDatabaseId
        val newDatabaseId = updatedEntry.keepassDatabaseId
        // The entry moved to another database: remove it from the previous one first
        if (previousDatabaseId != null && previousDatabaseId != newDatabaseId) {
            // The record sent is updatedEntry with its database id set back to the previous one.
            // For example, a move from 3 to 7 removes it with id 3, then edits it in 7.
            val result = keepass.removeEntries(
                previousDatabaseId,
                listOf(
                    updatedEntry.copy(
                        keepassDatabaseId = previousDatabaseId,
                    )
                ),
            )
            if (result.isFailure) {
                Log.e("KeePassPasswordUpdate", "KeePass delete failed: ${result.exceptionOrNull()?.message}")
            }
        }
        if (newDatabaseId != null) {
            val result = keepass.editEntry(
                databaseId = newDatabaseId,
                updatedEntry = updatedEntry,
                groupPath = groupPath,
                categoryPath = categoryPath,
            )
            if (result.isFailure) {
                Log.e("KeePassPasswordUpdate", "KeePass update failed: ${result.exceptionOrNull()?.message}")
            }
        }
    }

    private companion object
}
