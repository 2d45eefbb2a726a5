package app.keepass

import app.vault.WorkspaceService
import raltatix.ru.monica.data.PasskeyEntry

internal class PasskeyConflictResolver(
    private val repository: WorkspaceService?
) {
    suspend fun resolve(
        existing: PasskeyEntry,
        incoming: PasskeyEntry,
        onConflict: suspend (PasskeyEntry) -> Unit
    ): Result<PasskeyEntry> {
        // With no repository, only the callback runs.
        val repository = repository ?: run {
            onConflict(incoming)
            return Result.success(incoming)
        }

        val existingScope = existing.keepassDatabaseId
        val incomingScope = incoming.keepassDatabaseId
        // KeePass-backed requires a non-null databaseId, which the later !! rely on.
        val existingIsKeePass = existingScope != null && existing.passkeyMode == "KEEPASS_COMPAT"
        val incomingIsKeePass = incomingScope != null && incoming.passkeyMode == "KEEPASS_COMPAT"

        if (incomingIsKeePass) {
            // A failed import returns before the existing entry is touched or onConflict runs.
            repository.importEntries(incomingScope!!, listOf(incoming)).onFailure { return Result.failure(it) }
        }

        // The existing entry is taken out of its database unless the incoming one replaced it in
        // the same database and group path.
        if (existingIsKeePass && !(incomingIsKeePass && existingScope == incomingScope && existing.keepassGroupPath == incoming.keepassGroupPath)) {
            repository.addEntries(existingScope!!, listOf(existing)).onFailure { failure ->
                // Take the incoming entry back out of its own database before reporting the failure
                if (incomingIsKeePass && existingScope != incomingScope) {
                    repository.addEntries(incomingScope!!, listOf(incoming))
                }
                return Result.failure(failure)
            }
        }

        onConflict(incoming)
        return Result.success(incoming)
    }
}
