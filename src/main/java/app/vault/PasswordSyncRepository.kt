/*
 * Wraps local password, category, folder, history, passkey and archive-sync tables, and mirrors
 * entry changes to an optional RemoteSyncService. Most methods delegate to one DAO. When an
 * optional DAO or the service is absent, they return an empty flow or list, null or -1, or do
 * nothing. Writes for entries with an mdbxDatabaseId prepare the entry with PasswordEntryMapper,
 * replace its password with a placeholder, and send it to the service. Copies left in an earlier
 * vault go to pushEntries or removeEntry, and the local row is written last. Insert paths write
 * first to get ids, then delete those rows if a later step throws.
 */
package app.vault

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import mapper.PasswordEntryMapper
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.CategoryDao
import raltatix.ru.monica.data.OperationLog
import raltatix.ru.monica.data.OperationLogDao
import raltatix.ru.monica.data.PasskeyDao
import raltatix.ru.monica.data.PasswordArchiveSyncDao
import raltatix.ru.monica.data.PasswordArchiveSyncMeta
import raltatix.ru.monica.data.PasswordDao
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordHistoryDao
import raltatix.ru.monica.data.PasswordHistoryEntry
import raltatix.ru.monica.data.SecureItemDao
import raltatix.ru.monica.data.mivera.MiveraFolderDao
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryDao

/**
 * 密码条目仓库
 *
 * 封装本地数据库访问；条目带有 remoteId（所在 MDBX 库 mdbxDatabaseId）时，变更同时交给 RemoteSyncService。
 *
 * 占位符格式："password:{entry_id}"（id 尚未分配时为 "password:{uuid}"）
 */
class PasswordSyncRepository(
    private val passwordEntryDao: PasswordDao,
    private val categoryDao: CategoryDao? = null,
    private val miveraFolderDao: MiveraFolderDao? = null,
    private val secureItemDao: SecureItemDao? = null,
    private val passkeyDao: PasskeyDao? = null,
    private val archiveSyncDao: PasswordArchiveSyncDao? = null,
    private val passwordHistoryDao: PasswordHistoryDao? = null,
    private val miveraCipherDao: MiveraSyncRawEntryDao? = null,
    private val remoteSyncService: RemoteSyncService? = null,
    private val operationLogDao: OperationLogDao? = null,
) {
    // 占位符前缀
    private val PASSWORD_PLACEHOLDER_PREFIX = "password:"

    /**
     * 查询条目 - 按 ID
     */
    suspend fun getEntryById(id: Long) = passwordEntryDao.findById(id)


    /**
     * Returns null when no category DAO was supplied, as well as when the DAO finds nothing.
     */
    suspend fun loadCategory(id: Long) = categoryDao?.getCategoryById(id)

    suspend fun deleteEntries(list: List<PasswordEntry>) {
        passwordEntryDao.deleteAll(list)
    }

    /**
     * Removes only the local row and makes no remote call, unlike deleteEntryWithSync.
     */
    suspend fun deleteEntryById(id: Long, description: String) {
        passwordEntryDao.deleteById(id)
    }

    suspend fun updateEntryFields(id: Long, title: String, username: String, website: String, notes: String) =
        passwordEntryDao.updateEntryFields(id, title, username, website, notes)

    suspend fun loadEntryById(id: Long) = passwordEntryDao.findById(id)

    suspend fun syncFolderEntries(serviceName: String, packageName: String, webDomain: String) {
        // Every entry whose title equals serviceName gets the package name, and webDomain is
        // stored as its app name.
        passwordEntryDao.updateAppAssociationByTitle(
            title = serviceName,
            appPackageName = packageName,
            appName = webDomain,
        )
        // Entries are reloaded after the update, so the service receives the new association
        // values.
        remoteSyncService?.syncEntries(passwordEntryDao.findByTitle(serviceName))
    }

    suspend fun syncCategoryEntries(serviceName: String, packageName: String, webDomain: String) {
        passwordEntryDao.updateAppAssociationByWebsite(serviceName, packageName, webDomain)
        // Matches website exactly against serviceName by loading the whole table and filtering it
        // in memory.
        remoteSyncService?.syncEntries(passwordEntryDao.getAll().filter { it.website == serviceName })
    }

    suspend fun getEntriesByIds(ids: List<Long>) = passwordEntryDao.getByIds(ids)


    suspend fun purgeEntries(list: List<PasswordEntry>) = passwordEntryDao.deleteAll(list)

    /**
     * 查询所有分类
     */
    fun observeCategoryIds(): Flow<List<Category>> =
        categoryDao?.observeCategories() ?: flowOf(emptyList())

    /**
     * Deletes only the category row; pushCategoryChange also clears the links that point to it.
     */
    suspend fun deleteCategory(category: Category) {
        categoryDao?.deleteCategory(category)
    }

    suspend fun updateCategory(category: Category) {
        categoryDao?.updateCategory(category)
    }

    suspend fun archiveEntries(list: List<PasswordEntry>) {
        val passwordEntries = list
        // An empty list returns before any DAO call.
        if (passwordEntries.isEmpty()) return
        // Removes only the archive-sync metadata keyed by these entry ids; the entries themselves
        // are untouched.
        archiveSyncDao?.deleteArchiveSyncMetasByIds(passwordEntries.map { it.id })
    }

    suspend fun deleteArchiveSync(id: Long) {
        archiveSyncDao?.deleteArchiveSyncMeta(id)
    }

    suspend fun saveArchiveSyncMeta(meta: PasswordArchiveSyncMeta) {
        archiveSyncDao?.upsertArchiveSyncMeta(meta)
    }

    suspend fun countEntries() = passwordEntryDao.countAll()

    suspend fun loadArchiveMeta(id: Long) = archiveSyncDao?.getArchiveSyncMeta(id)

    fun observeMiveraFolder(vaultId: Long): Flow<List<Any>> {
        // Yields an empty list when no folder DAO was supplied.
        return miveraFolderDao?.observeFoldersByVault(vaultId) ?: flowOf(emptyList())
    }

    /**
     * All three keys are lowercased before the query, so "GitHub" is passed as "github".
     */
    suspend fun findEntriesByLowercaseKeys(serviceName: String, packageName: String, webDomain: String) =
        passwordEntryDao.findByLowercaseKeys(
            serviceName.lowercase(),
            packageName.lowercase(),
            webDomain.lowercase(),
        )

    /**
     * folderId is sent to the MDBX group query; observeEntriesByGroupPath below uses the KeePass
     * group query instead.
     */
    fun observeEntriesByFolder(vaultId: Long, folderId: String) =
        passwordEntryDao.observeByMdbxGroup(vaultId, folderId)

    fun observeEntriesByGroupPath(databaseId: Long, groupPath: String) =
        passwordEntryDao.observeByKeePassGroup(databaseId, groupPath)

    /**
     * 更新时间戳
     */
    suspend fun updateLastUsed(id: Long, date: Date) {
        // Stores the caller's date rather than the current time.
        passwordEntryDao.updateTimestamp(id, date)
    }

    suspend fun findEntryByIdAndKey(id: Long, key: String) = passwordEntryDao.updateNotes(id, key)

    fun observeEntry(id: Long) = passwordEntryDao.observeById(id)

    fun observeHistory(entryId: Long): Flow<List<PasswordHistoryEntry>> {
        // Emits an empty list when no history DAO was supplied.
        return passwordHistoryDao?.observeByEntryId(entryId) ?: flowOf(emptyList())
    }

    suspend fun loadHistoryList(entryId: Long): List<PasswordHistoryEntry> =
        passwordHistoryDao?.getByEntryId(entryId) ?: emptyList()

    suspend fun deleteHistory(entryId: Long) {
        passwordHistoryDao?.deleteByEntryId(entryId)
    }

    suspend fun deleteHistoryByKey(entryId: Long, password: String) {
        passwordHistoryDao?.updatePassword(entryId, password)
    }

    suspend fun pruneHistoryBefore(id: Long) {
        passwordHistoryDao?.deleteById(id)
    }

    fun observeEntriesByCategory(categoryId: Long) = passwordEntryDao.getEntriesByCategory(categoryId)

    /**
     * 检查字段是否为占位符（前缀 "password:" 且后面还有内容）
     */
    private fun isPasswordPlaceholder(encryptedPassword: String): Boolean {
        // Both conditions are required: the bare prefix "password:" is not a placeholder, but
        // "password:42" is.
        return encryptedPassword.startsWith(PASSWORD_PLACEHOLDER_PREFIX) &&
                encryptedPassword.length > PASSWORD_PLACEHOLDER_PREFIX.length
    }

    /**
     * 生成密码占位符
     *
     * 已是占位符则原样返回；否则按条目 id 生成，id 未分配时使用随机 UUID
     */
    private fun generatePasswordPlaceholder(entry: PasswordEntry): String {
        val existing = entry.password
        // An existing placeholder is kept, so saving the same entry again leaves its password
        // unchanged.
        if (!existing.isNullOrEmpty() && isPasswordPlaceholder(existing)) {
            return existing
        }
        // Id 42 gives "password:42". Id 0 gives the prefix plus a new random UUID, so each call
        // for an unsaved entry yields a different value.
        return if (entry.id > 0L) "$PASSWORD_PLACEHOLDER_PREFIX${entry.id}" else "$PASSWORD_PLACEHOLDER_PREFIX${java.util.UUID.randomUUID()}"
    }

    /**
     * 查询指定保管库中的 cipher 数据；cipherId 为空白时返回空列表
     */
    fun observeMiveraCipher(vaultId: Long, cipherId: String): Flow<List<Any>> {
        // A blank or whitespace-only cipherId returns an empty flow without touching the DAO.
        return if (cipherId.isNotBlank()) {
            miveraCipherDao?.observeRecords(
                vaultId = vaultId,
                cipherId = cipherId,
            ) ?: flowOf(emptyList())
        } else {
            flowOf(emptyList())
        }

    }

    fun observeEntries() = passwordEntryDao.observeAll()

    suspend fun resolveCategoryId(category: Category): Long {
        // -1 signals that no category DAO exists; otherwise the DAO's insert result is returned.
        return categoryDao?.insertCategory(category) ?: -1L
    }

    suspend fun updateGroupForEntries(list: List<PasswordEntry>, groupId: Long, groupPath: String) {
        // Only entry ids are passed. No placeholder or remote step runs, unlike
        // updateEntriesWithSync.
        passwordEntryDao.moveToMdbxGroup(
            ids = list.map { it.id },
            mdbxDatabaseId = groupId,
            groupPath = groupPath
        )
    }

    suspend fun updateGroupPathForEntries(list: List<PasswordEntry>, groupId: Long, groupPath: String) {
        passwordEntryDao.moveToKeePassGroup(list.map { it.id }, groupId, groupPath)
    }

    suspend fun updateCategoryForEntries(list: List<PasswordEntry>, categoryId: Long?) {
        // A null categoryId is passed through to the DAO unchanged.
        passwordEntryDao.updateCategoryForPasswords(
            ids = list.map { it.id },
            categoryId = categoryId
        )
    }

    suspend fun moveEntriesToGroup(list: List<PasswordEntry>, groupId: Long?) {
        passwordEntryDao.updateKeePassDatabaseForPasswords(list.map { it.id }, groupId)
    }

    suspend fun loadPendingSyncEntries() = passwordEntryDao.getMiveraLocalModified()

    /**
     * 更新条目的文件夹
     */
    suspend fun updateEntry(id: Long, folderId: String) {
        // A missing id does nothing. A found entry goes through saveEntryAndSync, so the
        // placeholder, remote sync and operation log all apply.
        passwordEntryDao.findById(id)?.copy(
            updatedAt = Date(),
            mdbxFolderId = folderId
        )?.let { entry -> saveEntryAndSync(entry) }
    }

    suspend fun updateEntryLabel(id: Long, title: String) {
        passwordEntryDao.findById(id)?.copy(
            updatedAt = Date(),
            title = title
        )?.let { entry -> saveEntryAndSync(entry) }
    }

    /**
     * 删除条目；条目存在时先移除其远程副本
     */
    suspend fun deleteEntryWithSync(id: Long) {
        // The entry is read before deleting because the row is gone afterwards. If removeEntry
        // throws, the local row is kept.
        passwordEntryDao.findById(id)?.let { entry -> remoteSyncService?.removeEntry(entry) }
        passwordEntryDao.deleteById(id)
    }

    suspend fun deleteEntry(entry: PasswordEntry) {
        // The remote removal runs first, so an exception here leaves the local row in place.
        remoteSyncService?.removeEntry(entry)
        passwordEntryDao.delete(entry)
    }

    suspend fun clearEntryData(id: Long) {
        // Uses the DAO's permanent delete rather than deleteById and makes no remote call.
        passwordEntryDao.permanentlyDeleteById(id)
    }

    suspend fun deleteAllEntries() {
        passwordEntryDao.clear()
    }

    suspend fun saveEntries(list: List<PasswordEntry>) {
        // Writes the list as given, with no mapper preparation or placeholder and no remote call.
        passwordEntryDao.updateAll(list)
    }

    suspend fun loadAllEntries() = passwordEntryDao.getAll()

    /**
     * 批量移动条目
     *
     * categoryId 为 null：移除带 remoteId 条目的远程副本，再交给 moveEntries。
     * 否则：清空关联字段、写入占位符后推送，并移除原先属于其他 remoteId 的远程副本。
     */
    suspend fun updateEntriesWithSync(ids: List<Long>, categoryId: Long?, groupPath: String) {
        // An empty id list returns before any database read.
        if (ids.isEmpty()) return
        val entries = passwordEntryDao.getByIds(ids)
        if (categoryId == null) {
            // Only entries currently in a vault are handed over, and this happens before the local
            // update clears their vault link.
            remoteSyncService?.pushEntries(entries.filter { it.mdbxDatabaseId != null })
            // Here categoryId is null, so the vault id is cleared for all ids while the group path
            // is set to groupPath.
            passwordEntryDao.updateMdbxDatabaseForPasswords(
                entryIds = ids,
                mdbxDatabaseId = categoryId,
                mdbxGroupPath = groupPath
            )
            return
        }
        // In this branch, every entry gets a placeholder password and moves to the vault categoryId
        // at folder groupPath; KeePass and Mivera links are cleared.
        val updated = entries.map { entry ->
            val placeholder = generatePasswordPlaceholder(entry)
            entry.copy(
                updatedAt = Date(),
                keepassDatabaseId = null,
                keepassGroupPath = null,
                keepassEntryUuid = null,
                keepassGroupUuid = null,
                mdbxDatabaseId = categoryId,
                mdbxFolderId = groupPath,
                password = placeholder,
                miveraCipherId = null,
                miveraFolderId = null,
                miveraRevisionDate = null,
                miveraCipherType = 1,
                miveraLocalModified = false
            )
        }
        // The service receives the updated versions before anything is written locally. If it
        // throws, no local change is made.
        remoteSyncService?.syncEntries(updated)
        // Filters on the pre-move versions. An entry moving from vault 3 to vault 5 is pushed,
        // while one already in vault 5 or in no vault is not.
        remoteSyncService?.pushEntries(entries.filter { it.mdbxDatabaseId != null && it.mdbxDatabaseId != categoryId })
        passwordEntryDao.updateAll(updated)
    }

    /**
     * 插入单个条目；有 remoteId 时改写为占位符，然后推送。失败时删除刚插入的条目。
     */
    suspend fun updateEntryWithSync(entry: PasswordEntry): Long {
        // The mapper prepares the entry before the insert; its password is still the caller's
        // value.
        val mapped = PasswordEntryMapper.prepareForInsert(entry)
        // Inserting first provides the id that the placeholder is built from.
        val id = passwordEntryDao.insert(mapped)
        try {
            val password = if (mapped.mdbxDatabaseId == null) {
                mapped.password
            } else {
                // Copying with the new id makes the placeholder "password:<id>" instead of a UUID,
                // unless the password is already a placeholder.
                generatePasswordPlaceholder(mapped.copy(id = id))
            }
            val persistedEntry = mapped.copy(
                id = id,
                password = password
            )
            // The second write happens only when the placeholder differs from the inserted
            // password. A local-only entry keeps its single insert.
            if (persistedEntry.password != mapped.password) {
                passwordEntryDao.upsert(persistedEntry)
            }
            // syncEntry is called whether or not the entry has a vault, unlike insertEntries,
            // which filters by vault.
            remoteSyncService?.syncEntry(persistedEntry)
        } catch (e: Exception) {
            // Rolls back the insert, then rethrows so the caller still sees the original
            // exception.
            passwordEntryDao.deleteById(id)
            throw e
        }
        return id
    }

    /**
     * 批量插入条目；失败时删除本批插入的全部条目
     */
    suspend fun insertEntries(list: List<PasswordEntry>): List<Long> {
        if (list.isEmpty()) return emptyList()
        val prepared = list.map { PasswordEntryMapper.prepareForInsert(it) }
        // The returned ids are paired with entries by index, which assumes the DAO returns them in
        // input order.
        val ids = passwordEntryDao.insertAll(prepared)
        val persisted = prepared.mapIndexed { index, entry ->
            val id = ids[index]
            entry.copy(
                id = id,
                password = if (entry.mdbxDatabaseId != null) {
                    // Each vault entry gets "password:<id>" from its own new id; other entries
                    // keep their password.
                    generatePasswordPlaceholder(entry.copy(id = id))
                } else {
                    entry.password
                }
            )
        }
        try {
            // Only entries whose password changed at the same index are rewritten, so local-only
            // entries skip the update.
            val changed = persisted.filterIndexed { index, entry -> entry.password != prepared[index].password }
            if (changed.isNotEmpty()) {
                passwordEntryDao.updateAll(changed)
            }
            // Only entries with a vault are sent to the service.
            remoteSyncService?.syncEntries(persisted.filter { it.mdbxDatabaseId != null })
        } catch (e: Exception) {
            // Every id from this batch is deleted, including entries that needed no rewrite.
            ids.forEach { passwordEntryDao.deleteById(it) }
            throw e
        }
        return ids
    }

    /**
     * 更新单个条目：与库中旧版本合并，推送新版本，remoteId 变化时移除旧的远程副本
     */
    suspend fun saveEntryAndSync(entry: PasswordEntry) {
        // Id 0 counts as a new entry, so there is no stored version to merge with or log against.
        val existing = if (entry.id == 0L) null else passwordEntryDao.findById(entry.id)
        var prepared = PasswordEntryMapper.prepareForUpdate(existing, entry)
        if (prepared.mdbxDatabaseId != null) {
            // Vault entries always store a placeholder here, keeping any placeholder they already
            // had.
            prepared = prepared.copy(password = generatePasswordPlaceholder(prepared))
        }
        if (prepared.mdbxDatabaseId != null) {
            remoteSyncService?.syncEntry(prepared)
        }
        // The old copy is removed when the entry left vault 3 for vault 5 or for no vault. It is
        // skipped if the stored version had no vault.
        if (existing?.mdbxDatabaseId != null && existing.mdbxDatabaseId != prepared.mdbxDatabaseId) {
            remoteSyncService?.removeEntry(existing)
        }
        // The local upsert runs after the remote calls, so a remote failure leaves the stored row
        // unchanged.
        passwordEntryDao.upsert(prepared)
        // Only updates of an existing row are logged; a new entry writes no log.
        if (existing != null) {
            operationLogDao?.insert(
                OperationLog(
                    itemType = "PASSWORD",
                    itemId = prepared.id,
                    itemTitle = prepared.title,
                    operationType = "UPDATE",
                    changesJson = changedFields(existing, prepared)
                )
            )
        }
    }

    /**
     * If title and password differ, the result is ["title","password"]; if nothing differs, it is
     * "[]". The password is compared after the placeholder swap.
     */
    private fun changedFields(old: PasswordEntry, new: PasswordEntry): String =
        listOf(
            "title" to (old.title != new.title), "username" to (old.username != new.username),
            "password" to (old.password != new.password), "website" to (old.website != new.website),
            "notes" to (old.notes != new.notes)
        ).filter { it.second }.joinToString(",", "[", "]") { "\"${it.first}\"" }

    /**
     * 批量更新条目，逻辑同 saveEntryAndSync
     */
    suspend fun saveEntriesAndSync(list: List<PasswordEntry>) {
        if (list.isEmpty()) return
        // One query loads all stored versions. Ids with no stored row merge against null.
        val existingById = passwordEntryDao.getByIds(list.map { it.id }).associateBy { it.id }
        val prepared = list.map { entry ->
            val merged = PasswordEntryMapper.prepareForUpdate(existingById[entry.id], entry)
            if (merged.mdbxDatabaseId != null) {
                merged.copy(password = generatePasswordPlaceholder(merged))
            } else {
                merged
            }
        }
        remoteSyncService?.syncEntries(prepared.filter { it.mdbxDatabaseId != null })
        // Sends the stored versions of entries whose vault changed away from a non-null vault,
        // which mirrors the removeEntry step in saveEntryAndSync.
        remoteSyncService?.pushEntries(prepared.mapNotNull { entry ->
            existingById[entry.id]?.takeIf { it.mdbxDatabaseId != null && it.mdbxDatabaseId != entry.mdbxDatabaseId }
        })
        passwordEntryDao.updateAll(prepared)
    }

    /**
     * 批量删除条目；带 remoteId 的条目先交给远程同步服务
     */
    suspend fun enqueueEntries(list: List<PasswordEntry>) {
        if (list.isEmpty()) return
        // Entries with a vault are handed to the service before the local rows are deleted.
        remoteSyncService?.pushEntries(list.filter { it.mdbxDatabaseId != null })
        passwordEntryDao.deleteAll(list)
    }

    suspend fun loadPendingSync(vaultId: Long): List<PasswordEntry> {
        // Returns an empty list when no sync service exists.
        return remoteSyncService?.loadRemote(vaultId) ?: emptyList()
    }

    suspend fun findRemoteEntry(vaultId: Long, remoteId: String, localId: String): CategoryRecord? {
        return remoteSyncService?.findRemoteEntry(vaultId, remoteId, localId)
    }

    /**
     * 清理分类下的关联数据，然后交给分类 DAO
     */
    suspend fun pushCategoryChange(category: Category) {
        // Category links are cleared on password entries, secure items and passkeys before the
        // category row itself is deleted.
        passwordEntryDao.clearCategory(category.id)
        secureItemDao?.clearCategory(category.id)
        // Each passkey in the folder is updated with its own call, which sets its folder to null.
        passkeyDao?.getPasskeysByFolderId(category.id)?.forEach { passkeyDao.updateFolder(it.id, null) }
        categoryDao?.deleteCategory(category)
    }

    /**
     * 搜索条目
     */
    fun searchEntries(query: String) = passwordEntryDao.search(query)

    /**
     * 设置条目收藏状态
     */
    suspend fun setEntryFavorite(id: Long, isFavorite: Boolean) {
        // Goes through saveEntryAndSync, so a favorite change is pushed to the remote vault and
        // logged like any edit.
        passwordEntryDao.findById(id)?.copy(
            updatedAt = Date(),
            isFavorite = isFavorite
        )?.let { entry -> saveEntryAndSync(entry) }
    }

    fun observeAllEntries() = passwordEntryDao.observeAll()

    suspend fun insertHistoryEntry(entry: PasswordHistoryEntry): Long {
        // -1 signals that no history DAO exists.
        return passwordHistoryDao?.insert(entry) ?: -1L
    }

    suspend fun setEntryArchived(id: Long, archived: Boolean) {
        // Archiving and unarchiving use separate DAO calls chosen by the flag.
        if (archived) passwordEntryDao.archiveById(id) else passwordEntryDao.unarchiveById(id)
    }

    fun observeEntriesByTrash(id: Long) = passwordEntryDao.observeDeleted()

    /**
     * Issues one DAO call per id, one after another.
     */
    suspend fun moveEntriesToTrash(ids: List<Long>) = ids.forEach { passwordEntryDao.moveToTrashById(it) }

    suspend fun restoreEntries(ids: List<Long>) = passwordEntryDao.restoreByIds(ids)

    suspend fun queryEntriesByLowercaseKeys(serviceName: String, packageName: String, webDomain: String) =
        passwordEntryDao.findByLowercaseKeys(
            serviceName.lowercase(),
            packageName.lowercase(),
            webDomain.lowercase(),
        )

    fun observeFavorites() = passwordEntryDao.observeFavorites()

    fun observeRemoteEntries() = passwordEntryDao.observeRemote()

    suspend fun pruneHistory(entryId: Long, limit: Int) {
        passwordHistoryDao?.trimToLimit(
            entryId = entryId,
            limit = limit
        )
    }
}
