package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.media.TotpParseOutcome
import app.media.TotpParser
import app.vault.ItemRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.storageTarget

/** The authenticator's state; MainActivity holds one for the whole graph. */
class TotpViewModel(application: Application) : AndroidViewModel(application) {
    val itemRepository = ItemRepository(PasswordDatabase.getDatabase(application).secureItemDao())

    /** TOTP items outside the trash. */
    val totpItems: StateFlow<List<SecureItem>> = itemRepository.observeItemsByType(EntryType.TOTP)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val categoryDao = PasswordDatabase.getDatabase(application).categoryDao()

    /** Which entries the authenticator shows; the add routes take their storage defaults from it. */
    private val categoryFilter = MutableStateFlow<CategoryFilter>(CategoryFilter.All)

    /** The targets the last save from the editor went to. */
    private val lastTargets = MutableStateFlow<List<StorageTarget>>(emptyList())
    val lastTargetsFlow: StateFlow<List<StorageTarget>> = lastTargets.asStateFlow()

    fun readSourceState(): StateFlow<CategoryFilter> = categoryFilter.asStateFlow()

    /** The import route's name for [readSourceState]. */
    fun selectedTargetFlow(): StateFlow<CategoryFilter> = readSourceState()

    /** The TOTP items the editor looks an id up in. */
    fun readTargetsState(): StateFlow<List<SecureItem>> = totpItems

    /** The local categories an entry can be kept in. */
    fun readFoldersState(): Flow<List<Category>> = categoryDao.observeCategories()

    fun setTargets(targets: List<*>) {
        lastTargets.value = targets.filterIsInstance<StorageTarget>()
    }

    suspend fun getItemById(id: Long): SecureItem? = itemRepository.getItemById(id)

    /** The item's TOTP data, or null when its JSON can't be read. */
    fun parseTotpData(item: SecureItem): TotpData? =
        runCatching { json.decodeFromString(TotpData.serializer(), item.itemData) }.getOrNull()

    /** An otpauth:// (or migration) text as TOTP data; null for anything else. */
    fun parseUri(text: String): TotpData? = when (val outcome = TotpParser.parse(text)) {
        is TotpParseOutcome.Single -> outcome.result.totpData
        is TotpParseOutcome.Multi -> outcome.results.firstOrNull()?.totpData
        else -> null
    }

    fun findBySecret(secret: String): SecureItem? {
        val key = secret.replace(" ", "").uppercase()
        return totpItems.value.firstOrNull { parseTotpData(it)?.secret?.replace(" ", "")?.uppercase() == key }
    }

    /** Inserts, or overwrites the item with [id]; the new or kept id, or null when the write fails. */
    suspend fun saveTotp(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        categoryId: Long?,
        keepassDatabaseId: Long?,
        keepassGroupPath: String?,
        mdbxDatabaseId: Long?,
        mdbxGroupId: String?,
        miveraVaultId: Long?,
        miveraFolderId: String?,
        syncReplicas: Boolean = true,
        replicaGroupId: String? = null,
    ): Long? = runCatching {
        val existing = id?.let { itemRepository.getItemById(it) }
        val item = SecureItem(
            id = id ?: 0, itemType = EntryType.TOTP, title = title, notes = notes, isFavorite = isFavorite,
            itemData = json.encodeToString(TotpData.serializer(), totpData), categoryId = categoryId,
            keepassDatabaseId = keepassDatabaseId, keepassGroupPath = keepassGroupPath,
            mdbxDatabaseId = mdbxDatabaseId, mdbxFolderId = mdbxGroupId,
            miveraVaultId = miveraVaultId, miveraFolderId = miveraFolderId,
            replicaGroupId = replicaGroupId ?: existing?.replicaGroupId,
            createdAt = existing?.createdAt ?: java.util.Date(),
        )
        if (existing != null) {
            itemRepository.updateItem(item)
            existing.id
        } else {
            itemRepository.insertItem(item)
        }
    }.getOrNull()

    /**
     * Saves to each of [targets] (a [StorageTarget] list): the first takes the item with [id], each
     * further one a copy in the same replica group; [callback] gets true when every write landed.
     */
    fun saveEntry(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        targets: List<*>,
        callback: (Boolean) -> Unit,
    ) {
        viewModelScope.launch { callback(saveToTargets(id, title, notes, totpData, isFavorite, targets)) }
    }

    /** [saveEntry]'s writes; the import route calls it with its own targets. */
    fun saveTotp(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        targets: List<*>,
        onComplete: (Boolean) -> Unit,
    ) = saveEntry(id, title, notes, totpData, isFavorite, targets, onComplete)

    private suspend fun saveToTargets(id: Long?, title: String, notes: String, totpData: TotpData, isFavorite: Boolean, targets: List<*>): Boolean {
        val existing = id?.let { itemRepository.getItemById(it) }
        val list = targets.filterIsInstance<StorageTarget>().distinctBy { it.stableKey }
            .ifEmpty { listOf(existing?.storageTarget ?: StorageTarget.MonicaLocal(null)) }
        val replicaGroupId = existing?.replicaGroupId ?: if (list.size > 1) java.util.UUID.randomUUID().toString() else null
        return list.withIndex().all { (index, target) ->
            val itemId = if (index == 0) id else null
            when (target) {
                is StorageTarget.MonicaLocal -> saveTotp(itemId, title, notes, totpData, isFavorite, target.categoryId, null, null, null, null, null, null, replicaGroupId = replicaGroupId)
                is StorageTarget.KeePass -> saveTotp(itemId, title, notes, totpData, isFavorite, null, target.databaseId, target.groupPath, null, null, null, null, replicaGroupId = replicaGroupId)
                // An edit that names the item's own MDBX database without a folder keeps the folder it is in.
                is StorageTarget.Mdbx -> saveTotp(
                    itemId, title, notes, totpData, isFavorite, null, null, null, target.databaseId,
                    target.folderId ?: existing?.mdbxFolderId?.takeIf { existing.mdbxDatabaseId == target.databaseId && index == 0 },
                    null, null, replicaGroupId = replicaGroupId,
                )
                is StorageTarget.Mivera -> saveTotp(itemId, title, notes, totpData, isFavorite, null, null, null, null, null, target.vaultId, target.folderId, replicaGroupId = replicaGroupId)
            } != null
        }
    }

    /** Moves the item to the trash. */
    fun deleteTotp(item: SecureItem) {
        viewModelScope.launch { itemRepository.deleteItem(item) }
    }

    fun toggleFavorite(item: SecureItem, isFavorite: Boolean) {
        viewModelScope.launch { itemRepository.updateItem(item.copy(isFavorite = isFavorite)) }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
