/*
 * Keeps secure items (authenticators, cards, documents, addresses, notes) through SecureItemDao,
 * mostly as one call per method. Reads come as Flows that re-emit on change, or as suspend
 * snapshots. Removal happens in two steps: deleteItem keeps the row and marks it as in the trash,
 * while purgeItem and the delete calls remove rows. Copies are fresh local rows with every
 * KeePass, MDBX and Mivera link cleared, so a copy never points at an outside store its source
 * belongs to.
 */
package app.vault

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.SecureItemDao
import raltatix.ru.monica.data.model.TotpData

/**
 * Secure items (authenticators, cards, documents, addresses, notes). deleteItem moves an item to
 * the trash (isDeleted); purgeItem and the delete*ById calls remove rows.
 */
class ItemRepository(
    private val secureItemDao: SecureItemDao,
    val mdbxVaultService: RemoteSyncService? = null,
    val decryptContent: (String) -> String = { it }
) {
    // Emits every item, trashed ones included; observeItemsByType is the variant that hides the
    // trash.
    fun observeItems(): Flow<List<SecureItem>> = secureItemDao.observeAll()

    // Returns the same flow as observeItems.
    fun observeAllItems(): Flow<List<SecureItem>> = secureItemDao.observeAll()

    /**
     * Items of one type, without those in the trash.
     */
    fun observeItemsByType(type: EntryType): Flow<List<SecureItem>> =
        secureItemDao.observeByType(type).map { items -> items.filter { !it.isDeleted } }

    // Emits what observeItemsByType emits, so the trash is filtered out here too.
    fun getFlowByType(type: EntryType): Flow<List<SecureItem>> = observeItemsByType(type)

    suspend fun getAllItems(): List<SecureItem> = secureItemDao.loadAll()

    suspend fun getItemById(id: Long): SecureItem? = secureItemDao.loadItemById(id)

    suspend fun insertItem(item: SecureItem): Long = secureItemDao.insert(item)

    suspend fun updateItem(item: SecureItem) = secureItemDao.update(item)

    // The row stays in the table and only gains the trash flag and stamps. Each Date() call reads
    // the clock separately, so deletedAt and updatedAt can differ by a millisecond.
    suspend fun deleteItem(item: SecureItem) =
        secureItemDao.update(item.copy(isDeleted = true, deletedAt = Date(), updatedAt = Date()))

    // Removes the row itself, whether or not it was in the trash.
    suspend fun purgeItem(item: SecureItem) = secureItemDao.delete(item)

    suspend fun deleteItemById(id: Long) = secureItemDao.deleteById(id)

    // Removes rows by entry type through deleteByType; the name does not change what is matched.
    suspend fun deleteAllByLocalIds(type: EntryType) = secureItemDao.deleteByType(type)

    // One DAO call sets the same category on every id in the list; a null target clears the
    // category.
    suspend fun moveItemsToCategory(itemIds: List<Long>, targetCategoryId: Long?) =
        secureItemDao.updateCategoryForIds(targetCategoryId, itemIds)

    /**
     * Inserts a local copy: a new id, the target category, and no KeePass, MDBX or Mivera link.
     */
    suspend fun copyItemToCategory(item: SecureItem, targetCategoryId: Long?): Result<Long> = runCatching {
        // A single timestamp so the copy's createdAt and updatedAt are equal.
        val now = Date()
        // runCatching turns a failing insert into Result.failure rather than a thrown exception.
        insertItem(
            item.copy(
                id = 0, categoryId = targetCategoryId, createdAt = now, updatedAt = now,
                keepassDatabaseId = null, keepassGroupPath = null, keepassEntryUuid = null, keepassGroupUuid = null,
                mdbxDatabaseId = null, mdbxFolderId = null, replicaGroupId = null,
                miveraVaultId = null, miveraCipherId = null, miveraFolderId = null
            )
        )
    }

    // Null when the copy's insert failed; otherwise the id the insert returned.
    suspend fun duplicateItem(item: SecureItem, categoryId: Long?): Long? =
        copyItemToCategory(item, categoryId).getOrNull()

    // A null id becomes 0 on the new row. totpData is stored as JSON in itemData, and
    // mdbxGroupPath goes into mdbxFolderId.
    suspend fun addTotpItem(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        categoryId: Long?,
        keepassDatabaseId: Long?,
        miveraVaultId: Long?,
        miveraFolderId: String?,
        mdbxDatabaseId: Long?,
        mdbxGroupPath: String?,
        keepassGroupPath: String? = null
    ): Long = insertItem(
        SecureItem(
            id = id ?: 0, itemType = EntryType.TOTP, title = title, notes = notes, isFavorite = isFavorite,
            itemData = Json.encodeToString(TotpData.serializer(), totpData), categoryId = categoryId,
            keepassDatabaseId = keepassDatabaseId, keepassGroupPath = keepassGroupPath, miveraVaultId = miveraVaultId, miveraFolderId = miveraFolderId,
            mdbxDatabaseId = mdbxDatabaseId, mdbxFolderId = mdbxGroupPath
        )
    )
}
