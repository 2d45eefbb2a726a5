/*
 * Creates a local password entry, then writes a matching entry to a KeePass database through the
 * workspace service. Creation comes first because the KeePass copy and its attachment map are
 * keyed by the new local id. A skipped sync still returns that id, while a failed write calls
 * onSyncFailure with it and returns null.
 */
package app.keepass

import android.util.Log
import app.vault.WorkspaceService
import raltatix.ru.monica.data.PasswordEntry

class KeePassPasswordCreate(
    private val bridge: WorkspaceService?
) {
    private companion object {
        private const val TAG = "KeePassPasswordCreate"
    }

    suspend fun createAndSyncToKeePass(
        entry: PasswordEntry,
        keepassEntry: PasswordEntry,
        createEntry: suspend (PasswordEntry) -> Long,
        onSyncFailure: suspend (Long) -> Unit,
        callback: (String) -> Unit,
        attachments: List<*>
    ): Long? {
        // The local entry exists from here on, even when the sync is later skipped.
        val entryId = createEntry(entry)

        val databaseId = keepassEntry.keepassDatabaseId
        if (databaseId == null) {
            Log.w(TAG, "Create entry id=$entryId skipped KeePass sync because keepassDatabaseId is null")
            return entryId
        }

        val bridgeService = bridge
        if (bridgeService == null) {
            Log.w(TAG, "Create entry id=$entryId skipped KeePass sync because bridge is unavailable")
            return entryId
        }

        // Sync a copy of the KeePass entry carrying the id of the newly created local entry
        val result = bridgeService.syncEntriesWithMap(
            databaseId = databaseId,
            entries = listOf(keepassEntry.copy(id = entryId)),
            callback = callback,
            map = mapOf(entryId to attachments)
        )

        return if (result.isSuccess) {
            entryId
        } else {
            // Runs before null is returned, so the caller can handle the local entry that was
            // already created.
            onSyncFailure(entryId)
            Log.e(TAG, "KeePass write failed: ${result.exceptionOrNull()?.message}")
            null
        }
    }
}
