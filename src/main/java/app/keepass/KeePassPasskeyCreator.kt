/*
 * Saves a passkey locally, then copies KEEPASS_COMPAT entries that have a database id into that
 * KeePass database through the bridge, reporting the credential id and returning false when that
 * copy cannot be made.
 */
package app.keepass

import android.util.Log
import raltatix.ru.monica.data.PasskeyEntry
import app.vault.WorkspaceService

class KeePassPasskeyCreator(
    private val bridge: WorkspaceService?
) {
    suspend fun syncPasskeyToKeePass(
        entry: PasskeyEntry,
        save: suspend (PasskeyEntry) -> Unit,
        onFailure: suspend (String) -> Unit
    ): Boolean {
        // Saved before any check, so the local copy remains even when the KeePass write is skipped
        // or fails.
        save(entry)

        val databaseId = entry.keepassDatabaseId
        // Entries needing no KeePass copy count as success.
        if (entry.passkeyMode != "KEEPASS_COMPAT" || databaseId == null) return true

        val service = bridge
        if (service == null) {
            Log.w(TAG, "Create passkey ${entry.credentialId} skipped KeePass sync because bridge is unavailable")
            onFailure(entry.credentialId)
            return false
        }

        // The result is true only when the import succeeds.
        return service.importEntries(databaseId, listOf(entry)).onFailure { error ->
            onFailure(entry.credentialId)
            Log.e(TAG, "KeePass passkey write failed: ${error.message}")
        }.isSuccess
    }

    private companion object {
        private const val TAG = "KeePassPasskeyCreate"
    }
}
