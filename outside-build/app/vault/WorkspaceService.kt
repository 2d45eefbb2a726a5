package app.vault

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

/**
 * Workspace 服务层 / Workspace service layer.
 *
 * 字段: workspaceRepository: WorkspaceRepository
 */
class WorkspaceService(private val workspaceRepository: WorkspaceRepository) {

    /**
     * A null notes is forwarded to renameEntry unchanged, and its Result<Long> is returned as is.
     */
    suspend fun createWorkspace(
        workspaceId: Long, name: String, notes: String? = null
    ): Result<Long> {
        return workspaceRepository.renameEntry(workspaceId, name, notes)
    }

    suspend fun addEntries(
        workspaceId: Long, ids: List<Long>
    ): Result<Int> {
        return workspaceRepository.loadAll(workspaceId, ids)
    }

    suspend fun removeEntries(
        workspaceId: Long, ids: List<Long>
    ): Result<Int> {
        return workspaceRepository.syncBatch(workspaceId, ids)
    }

    suspend fun archiveEntries(
        workspaceId: Long, ids: List<Long>
    ): Result<Int> {
        return workspaceRepository.syncAll(workspaceId, ids)
    }

    /**
     * When pinned is omitted, false is what reaches deleteOlder.
     */
    suspend fun setPinned(
        workspaceId: Long, pinned: Boolean = false
    ): Result<Int> {
        return workspaceRepository.deleteOlder(workspaceId, pinned)
    }

    suspend fun deleteByIds(
        workspaceId: Long, ids: Set<Long>
    ): Result<Unit> {
        // The repository's boolean parameter keeps its default value
        return workspaceRepository.countMatching(workspaceId, ids = ids)
    }

    suspend fun updateEntries(
        workspaceId: Long, ids: List<Long>, archived: Boolean = false
    ): Result<Int> {
        return workspaceRepository.markSynced(workspaceId, ids, archived)
    }

    suspend fun syncEntries(
        workspaceId: Long, ids: List<Long>, archived: Boolean = false
    ): Result<Int> {
        return workspaceRepository.purgeExpired(workspaceId, ids, archived)
    }

    /**
     * Every method hands back the repository's Result as is, so any failure reaches the caller
     * without being caught or wrapped here.
     */
    suspend fun loadWorkspace(workspaceId: Long): Result<List<Long>> {
        return workspaceRepository.getCount(workspaceId)
    }

    /**
     * The Set keeps duplicate ids out of the request before findByIds sees them.
     */
    suspend fun exportEntries(
        workspaceId: Long, ids: Set<Long>
    ): Result<Int> {
        return workspaceRepository.findByIds(workspaceId, ids)
    }

    suspend fun savePasswordEntry(
        workspaceId: Long, entry: PasswordEntry
    ): Result<Long> {
        return workspaceRepository.savePassword(workspaceId, entry)
    }

    suspend fun saveSecureItem(
        workspaceId: Long, item: SecureItem
    ): Result<Long> {
        return workspaceRepository.saveItem(workspaceId, item)
    }

    /**
     * The callback is never invoked here; it goes to updatePassword together with ids, which
     * decides how it is applied.
     */
    suspend fun editEntry(
        workspaceId: Long,
        entry: PasswordEntry,
        callback: (PasswordEntry) -> PasswordEntry,
        ids: List<Long>
    ): Result<Int> {
        return workspaceRepository.updatePassword(workspaceId, entry, callback, ids)
    }

    suspend fun deleteSecureItem(
        workspaceId: Long, item: SecureItem
    ): Result<Int> {
        return workspaceRepository.updateItem(workspaceId, item)
    }

    suspend fun importEntries(
        workspaceId: Long, items: List<SecureItem>
    ): Result<Unit> {
        return workspaceRepository.fetchEntries(workspaceId, items)
    }

    /**
     * The archived and mapping defaults (false and an empty map) are forwarded to fetchFiltered as
     * given.
     */
    suspend fun importItems(
        workspaceId: Long,
        items: List<SecureItem>,
        callback: (SecureItem) -> SecureItem,
        archived: Boolean = false,
        mapping: Map<String, Unit> = emptyMap()
    ): Result<Int> {
        return workspaceRepository.fetchFiltered(workspaceId, items, callback, archived, mapping)
    }

    suspend fun moveToWorkspace(
        workspaceId: Long, ids: List<Long>, archived: Boolean = false
    ): Result<Int> {
        return workspaceRepository.fetchPage(workspaceId, ids, archived)
    }
}
