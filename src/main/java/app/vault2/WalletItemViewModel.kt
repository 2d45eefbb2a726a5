/*
 * Shared base for view models that each manage one EntryType of SecureItem, with encryption
 * handled through CryptoManager and storage through an ItemRepository built on the secure item
 * DAO. Writes encrypt the caller's JSON before storing it. Reads pass itemData through the
 * repository's decryptContent, so subclasses and screens work with plain JSON. An item's location
 * is either a local category or one of three external stores. storedAt clears every location
 * column before setting the target's, and insert, update and moveItem all go through it.
 * syncKeePassItems pushes this type's KeePass-held rows back out and reports progress through
 * isLoading.
 */
package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.keepass.KeePassSecureUpdate
import app.vault.ItemRepository
import app.vault.VaultService
import app.vault.WorkspaceService
import crypto2.CryptoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.StorageTarget
import java.util.Date

/**
 * What the card wallet's three view models share: items of one type kept as SecureItem rows whose
 * itemData is encrypted JSON. Items handed to the screens carry it decrypted.
 */
abstract class WalletItemViewModel(application: Application, private val type: EntryType) : AndroidViewModel(application) {
    private val database = PasswordDatabase.getDatabase(application)
    private val cryptoManager = CryptoManager(application)
    /**
     * The decrypt function given here is the one that decrypted() and decrypt() later call through
     * repository.decryptContent.
     */
    private val repository = ItemRepository(database.secureItemDao(), decryptContent = cryptoManager::decryptDataIfMonicaCiphertext)

    /**
     * Only syncKeePassItems changes this flag.
     */
    protected val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * Re-emits whenever the repository's query emits, with each item copied and its itemData
     * decrypted.
     */
    protected val items: Flow<List<SecureItem>> =
        repository.observeItemsByType(type).map { list -> list.map { decrypted(it) } }

    fun itemRepository(): ItemRepository = repository

    private fun decrypted(item: SecureItem) = item.copy(itemData = repository.decryptContent(item.itemData))

    protected fun decrypt(itemData: String): String = repository.decryptContent(itemData)

    suspend fun getItemById(id: Long): SecureItem? = repository.getItemById(id)?.let { decrypted(it) }

    /**
     * New items go to the end: the sortOrder is the type's current maximum plus 1, or 0 when the
     * type has no rows (a null max becomes -1 + 1). When no target is given, categoryId picks a
     * local category.
     */
    protected suspend fun insert(
        title: String, json: String, notes: String, isFavorite: Boolean, categoryId: Long?, imagePaths: String = "",
        storageTarget: StorageTarget = StorageTarget.MonicaLocal(categoryId)
    ): Long = repository.insertItem(
        SecureItem(
            itemType = type, title = title, notes = notes, isFavorite = isFavorite,
            itemData = cryptoManager.encryptData(json), imagePaths = imagePaths,
            sortOrder = (database.secureItemDao().getMaxSortOrder(type) ?: -1) + 1
        ).storedAt(storageTarget)
    )

    /** The item with its location fields set to the target's and the others cleared. */
    private fun SecureItem.storedAt(target: StorageTarget): SecureItem {
        // Clearing every location column first ensures an item never keeps references to both its
        // old and new stores.
        val base = copy(
            categoryId = null, keepassDatabaseId = null, keepassGroupPath = null,
            mdbxDatabaseId = null, mdbxFolderId = null, miveraVaultId = null, miveraFolderId = null
        )
        return when (target) {
            is StorageTarget.MonicaLocal -> base.copy(categoryId = target.categoryId)
            is StorageTarget.KeePass -> base.copy(keepassDatabaseId = target.databaseId, keepassGroupPath = target.groupPath)
            is StorageTarget.Mdbx -> base.copy(mdbxDatabaseId = target.databaseId, mdbxFolderId = target.folderId)
            is StorageTarget.Mivera -> base.copy(miveraVaultId = target.vaultId, miveraFolderId = target.folderId)
        }
    }

    protected suspend fun update(
        id: Long, title: String, json: String, notes: String, isFavorite: Boolean, imagePaths: String? = null,
        storageTarget: StorageTarget? = null
    ) {
        // An unknown id is ignored silently.
        val item = repository.getItemById(id) ?: return
        // A null imagePaths keeps the stored paths, and a null storageTarget leaves the location
        // unchanged.
        val updated = item.copy(
            title = title, notes = notes, isFavorite = isFavorite, itemData = cryptoManager.encryptData(json),
            imagePaths = imagePaths ?: item.imagePaths, updatedAt = Date()
        )
        repository.updateItem(storageTarget?.let { updated.storedAt(it) } ?: updated)
    }

    protected fun delete(id: Long) {
        // Runs in viewModelScope, so the caller returns before the row is gone.
        viewModelScope.launch { repository.getItemById(id)?.let { repository.deleteItem(it) } }
    }

    fun toggleFavorite(id: Long) {
        viewModelScope.launch {
            // Reads the current row and flips its favorite flag; a missing id does nothing.
            repository.getItemById(id)?.let { repository.updateItem(it.copy(isFavorite = !it.isFavorite, updatedAt = Date())) }
        }
    }

    fun updateSortOrders(orders: List<Pair<Long, Int>>) {
        viewModelScope.launch { database.secureItemDao().updateSortOrders(orders) }
    }

    /**
     * The item arrives with decrypted itemData from the screens, so it is encrypted again before
     * the copy is stored. A failed copy gives null.
     */
    suspend fun copyToCategory(item: SecureItem, categoryId: Long?): Long? =
        repository.copyItemToCategory(item.copy(itemData = cryptoManager.encryptData(decrypt(item.itemData))), categoryId).getOrNull()

    suspend fun moveToCategory(item: SecureItem, categoryId: Long?): Result<Unit> = runCatching {
        repository.moveItemsToCategory(listOf(item.id), categoryId)
    }

    /** The storage the card wallet's move sheet names: a KeePass, MDBX or Mivera target, else local in [categoryId]. */
    protected fun storageTargetOf(
        categoryId: Long?, keepassDatabaseId: Long?, keepassGroupPath: String?, mdbxDatabaseId: Long?,
        mdbxFolderId: String?, miveraVaultId: Long?, miveraFolderId: String?
    ): StorageTarget = when {
        // The first non-null id decides: a KeePass id wins over MDBX, and MDBX wins over the vault
        // id. A group or folder path given without its database id is ignored, and the item falls
        // back to a local category.
        keepassDatabaseId != null -> StorageTarget.KeePass(keepassDatabaseId, keepassGroupPath)
        mdbxDatabaseId != null -> StorageTarget.Mdbx(mdbxDatabaseId, mdbxFolderId)
        miveraVaultId != null -> StorageTarget.Mivera(miveraVaultId, miveraFolderId)
        else -> StorageTarget.MonicaLocal(categoryId)
    }

    /** A copy of [item] (itemData as the screens hold it, decrypted) stored at [target]. */
    protected suspend fun insertCopy(item: SecureItem, target: StorageTarget): Long =
        insert(item.title, item.itemData, item.notes, item.isFavorite, (target as? StorageTarget.MonicaLocal)?.categoryId, item.imagePaths, target)

    /** Moves the item to the storage the ids name; false when it is gone or the write fails. */
    suspend fun moveItem(
        id: Long, categoryId: Long?, keepassDatabaseId: Long?, keepassGroupPath: String?, miveraVaultId: Long?,
        miveraFolderId: String?, mdbxDatabaseId: Long?, mdbxFolderId: String?
    ): Boolean {
        // Returns false without writing when the id no longer exists, and also when updateItem
        // throws.
        val item = repository.getItemById(id) ?: return false
        val target = storageTargetOf(categoryId, keepassDatabaseId, keepassGroupPath, mdbxDatabaseId, mdbxFolderId, miveraVaultId, miveraFolderId)
        return runCatching { repository.updateItem(item.storedAt(target).copy(updatedAt = Date())) }.isSuccess
    }

    /** Writes this type's items that live in a KeePass database into their database files again. */
    suspend fun syncKeePassItems() {
        // A new service chain is built on each call; nothing is kept between syncs.
        val keePass = WorkspaceService(VaultService(getApplication(), database.localKeePassDatabaseDao(), cryptoManager))
        // Loads the raw, still-encrypted rows of this type that are held in KeePass and not marked
        // deleted.
        val held = database.secureItemDao().loadByType(type).filter { it.keepassDatabaseId != null && !it.isDeleted }
        // Returns before touching the loading flag, so the screen shows no loading state when
        // there is nothing to push.
        if (held.isEmpty()) return
        loading.value = true
        try {
            // Each item is passed as both the old and the new version. An exception stops the
            // remaining items and propagates after the finally block.
            held.forEach { KeePassSecureUpdate(keePass).updateSecureItem(it, it) }
        } finally {
            // Resets the flag even when an update throws.
            loading.value = false
        }
    }
}
