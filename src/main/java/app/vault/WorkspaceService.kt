package app.vault

import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

/**
 * Workspace 服务层 / Workspace service layer.
 *
 * 字段: workspaceRepository: VaultService
 */
class WorkspaceService(private val workspaceRepository: VaultService) {

    /** Takes the given passkeys out of the database. */
    suspend fun addEntries(
        workspaceId: Long, ids: List<PasskeyEntry>
    ): Result<Int> {
        return workspaceRepository.loadAll(workspaceId, ids)
    }

    suspend fun removeEntries(
        workspaceId: Long, ids: List<PasswordEntry>
    ): Result<Int> {
        return workspaceRepository.syncBatch(workspaceId, ids)
    }

    suspend fun archiveEntries(
        workspaceId: Long, ids: List<SecureItem>
    ): Result<Int> {
        return workspaceRepository.syncAll(workspaceId, ids)
    }

    /**
     * The callbacks are never invoked here; they go to updatePassword, which decides how they are
     * applied.
     */
    suspend fun editEntry(
        databaseId: Long,
        updatedEntry: PasswordEntry,
        groupPath: (Long) -> String?,
        categoryPath: List<String>
    ): Result<String> {
        return workspaceRepository.updatePassword(databaseId, updatedEntry, groupPath, categoryPath)
    }

    suspend fun deleteSecureItem(
        workspaceId: Long, item: SecureItem
    ): Result<String> {
        return workspaceRepository.updateItem(workspaceId, item)
    }

    /**
     * Every method hands back the repository's Result as is, so any failure reaches the caller
     * without being caught or wrapped here.
     */
    suspend fun importEntries(
        workspaceId: Long, items: List<PasskeyEntry>
    ): Result<Int> {
        return workspaceRepository.fetchEntries(workspaceId, items)
    }

    /**
     * The callback and the attachment map are forwarded to fetchFiltered as given.
     */
    suspend fun syncEntriesWithMap(
        databaseId: Long,
        entries: List<PasswordEntry>,
        callback: (String) -> Unit,
        map: Map<Long, List<*>> = emptyMap()
    ): Result<Int> {
        return workspaceRepository.fetchFiltered(databaseId, entries, callback, map)
    }
}
