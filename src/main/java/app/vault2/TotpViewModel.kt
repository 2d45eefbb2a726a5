/*
 * Backs the authenticator screens: it exposes TOTP items from the repository as a StateFlow, reads
 * their stored JSON and otpauth text, and writes entries. Editor and import saves go through
 * saveEntry to saveTotpAcrossTargets. That function writes one copy per selected storage target,
 * links the copies with a shared replica group id, and then deletes copies left in targets that
 * are no longer selected. The suspend saveTotp writes each copy, inserting or overwriting a single
 * row. The category filter and the last-used targets are held as in-memory state flows that the
 * add routes read.
 */
package app.vault2

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.media.TotpParseOutcome
import app.media.TotpParser
import app.vault.ItemRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.toStorageTarget

/** The authenticator's state; MainActivity holds one for the whole graph. */
class TotpViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Public because saveTotpAcrossTargets is an extension outside the class, and an extension can
     * reach only public members; it reads and deletes items through this repository.
     */
    val itemRepository = ItemRepository(PasswordDatabase.getDatabase(application).secureItemDao())

    /** TOTP items outside the trash. */
    val totpItems: StateFlow<List<SecureItem>> = itemRepository.observeItemsByType(EntryType.TOTP)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Comes from the same database instance as the item DAO and is used only by readFoldersState.
     */
    private val categoryDao = PasswordDatabase.getDatabase(application).categoryDao()

    /** Which entries the authenticator shows; the add routes take their storage defaults from it. */
    private val categoryFilter = MutableStateFlow<CategoryFilter>(CategoryFilter.All)

    /** The targets the last save from the editor went to. */
    private val lastTargets = MutableStateFlow<List<StorageTarget>>(emptyList())
    /**
     * Read-only view of lastTargets; setTargets is the only writer.
     */
    val lastTargetsFlow: StateFlow<List<StorageTarget>> = lastTargets.asStateFlow()

    /**
     * Exposes categoryFilter read-only; it starts at CategoryFilter.All.
     */
    fun readSourceState(): StateFlow<CategoryFilter> = categoryFilter.asStateFlow()

    /** The import route's name for [readSourceState]. */
    fun selectedTargetFlow(): StateFlow<CategoryFilter> = readSourceState()

    /** The TOTP items the editor looks an id up in. */
    fun readTargetsState(): StateFlow<List<SecureItem>> = totpItems

    /** The local categories an entry can be kept in. */
    fun readFoldersState(): Flow<List<Category>> = categoryDao.observeCategories()

    /**
     * Accepts an untyped list and keeps only its StorageTarget elements, so any other elements are
     * dropped and a list with none stores an empty list.
     */
    fun setTargets(targets: List<*>) {
        lastTargets.value = targets.filterIsInstance<StorageTarget>()
    }

    /**
     * Makes no type check, unlike the lookup in saveTotpAcrossTargets, which ignores ids that
     * resolve to a non-TOTP item.
     */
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

    /**
     * Compares ignoring spaces and case, so "abcd efgh" matches a stored "ABCDEFGH". Only the
     * current totpItems snapshot is searched: before the first emission that is the empty list and
     * the result is null. Items whose JSON fails to parse never match, and the first match wins.
     */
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
        // A null id leaves existing null, so the row is inserted. An id that resolves to nothing
        // also takes the insert path, but the SecureItem keeps that id rather than 0.
        val existing = id?.let { itemRepository.getItemById(it) }
        // When no replicaGroupId is passed, the stored group is kept. createdAt carries the
        // original timestamp on overwrite, so only new rows get the current time.
        val item = SecureItem(
            id = id ?: 0, itemType = EntryType.TOTP, title = title, notes = notes, isFavorite = isFavorite,
            itemData = json.encodeToString(TotpData.serializer(), totpData), categoryId = categoryId,
            keepassDatabaseId = keepassDatabaseId, keepassGroupPath = keepassGroupPath,
            mdbxDatabaseId = mdbxDatabaseId, mdbxFolderId = mdbxGroupId,
            miveraVaultId = miveraVaultId, miveraFolderId = miveraFolderId,
            replicaGroupId = replicaGroupId ?: existing?.replicaGroupId,
            createdAt = existing?.createdAt ?: java.util.Date(),
        )
        // Returns the kept id on update and whatever insertItem returns on insert. An exception
        // from the lookup, the encoding or the write becomes null through runCatching.
        if (existing != null) {
            itemRepository.updateItem(item)
            existing.id
        } else {
            itemRepository.insertItem(item)
        }
    }.getOrNull()

    /** Saves to each of [targets] (a [StorageTarget] list) through [saveTotpAcrossTargets]. */
    fun saveEntry(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        targets: List<*>,
        callback: (Boolean) -> Unit,
    ) {
        // Drops non-StorageTarget elements before delegating, so a list containing none of them
        // ends in callback(false) from the empty-target check.
        saveTotpAcrossTargets(id, title, notes, totpData, isFavorite, targets.filterIsInstance<StorageTarget>(), callback)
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

    /** Moves the item to the trash. */
    fun deleteTotp(item: SecureItem) {
        // Launched on viewModelScope and returns at once; the caller gets no completion signal or
        // result.
        viewModelScope.launch { itemRepository.deleteItem(item) }
    }

    fun toggleFavorite(item: SecureItem, isFavorite: Boolean) {
        // Writes back a copy of the passed instance with only isFavorite changed, so every other
        // field is saved exactly as the caller's copy holds it.
        viewModelScope.launch { itemRepository.updateItem(item.copy(isFavorite = isFavorite)) }
    }

    private companion object {
        /**
         * ignoreUnknownKeys lets stored JSON that has extra fields still decode, instead of
         * parseTotpData returning null for it.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}

/**
 * Writes the entry to every distinct selected target as linked replicas and reports through
 * callback whether every write succeeded. The work runs on viewModelScope, so the call returns
 * before any write.
 */
fun TotpViewModel.saveTotpAcrossTargets(
    id: Long?,
    title: String,
    notes: String,
    totpData: TotpData,
    isFavorite: Boolean,
    targets: List<StorageTarget>,
    callback: (Boolean) -> Unit,
) {
    viewModelScope.launch {
        try {
            // Keeps the first occurrence of each stableKey, so the order of targets decides which
            // one becomes currentTarget for a new item.
            val orderedTargets = targets.distinctBy { it.stableKey }
            if (orderedTargets.isEmpty()) {
                // Reached by an empty list, including one emptied by the filtering in saveEntry;
                // nothing is written.
                Log.w("TotpViewModel", "saveTotpAcrossTargets blocked because target list is empty id=$id")
                callback(false)
                return@launch
            }

            // An id that resolves to a non-TOTP item counts as no current item, so the entry is
            // inserted as new rows and that item is left alone.
            val currentItem = id?.let { itemRepository.getItemById(it) }
                ?.takeIf { it.itemType == EntryType.TOTP }
            // Set of the selected keys, used for the membership checks below and in the final
            // cleanup.
            val targetKeySet = orderedTargets.map { it.stableKey }.toSet()
            // Keep the existing item in its own target when that target is still selected
            val currentTarget = currentItem
                ?.toStorageTarget()
                ?.takeIf { it.stableKey in targetKeySet }
                ?: orderedTargets.first()
            // Reusing a non-blank group id keeps all copies linked. A new item gets a fresh random
            // UUID, and for a new item existingDuplicatesByTarget stays empty.
            val groupId = currentItem
                ?.replicaGroupId
                ?.takeIf { it.isNotBlank() }
                ?: UUID.randomUUID().toString()
            // Existing replicas of the current item, keyed by the target they live in
            val existingDuplicatesByTarget: Map<String, SecureItem> = currentItem
                ?.let {
                    // Takes a single snapshot from the observed flow. If two replicas share a
                    // target key, associateBy keeps the later one, so only that one is reused for
                    // the target.
                    itemRepository.observeAllItems().first()
                        .asSequence()
                        .filter { item ->
                            item.itemType == EntryType.TOTP &&
                                item.replicaGroupId == groupId &&
                                item.id != it.id &&
                                !item.isDeleted
                        }
                        .associateBy { item -> item.toStorageTarget().stableKey }
                }
                .orEmpty()

            // Each target kind fills only its own location columns and nulls the rest, so a copy
            // moved to another kind keeps no old location fields. Every copy gets the same
            // groupId.
            suspend fun save(target: StorageTarget, existingItemId: Long?): Boolean {
                val savedId = when (target) {
                    is StorageTarget.MonicaLocal -> saveTotp(
                        id = existingItemId,
                        title = title,
                        notes = notes,
                        totpData = totpData,
                        isFavorite = isFavorite,
                        categoryId = target.categoryId,
                        keepassDatabaseId = null,
                        keepassGroupPath = null,
                        mdbxDatabaseId = null,
                        mdbxGroupId = null,
                        miveraVaultId = null,
                        miveraFolderId = null,
                        syncReplicas = false,
                        replicaGroupId = groupId,
                    )

                    is StorageTarget.KeePass -> saveTotp(
                        id = existingItemId,
                        title = title,
                        notes = notes,
                        totpData = totpData,
                        isFavorite = isFavorite,
                        categoryId = null,
                        keepassDatabaseId = target.databaseId,
                        keepassGroupPath = target.groupPath,
                        mdbxDatabaseId = null,
                        mdbxGroupId = null,
                        miveraVaultId = null,
                        miveraFolderId = null,
                        syncReplicas = false,
                        replicaGroupId = groupId,
                    )

                    is StorageTarget.Mdbx -> saveTotp(
                        id = existingItemId,
                        title = title,
                        notes = notes,
                        totpData = totpData,
                        isFavorite = isFavorite,
                        categoryId = null,
                        keepassDatabaseId = null,
                        keepassGroupPath = null,
                        mdbxDatabaseId = target.databaseId,
                        mdbxGroupId = target.folderId,
                        miveraVaultId = null,
                        miveraFolderId = null,
                        syncReplicas = false,
                        replicaGroupId = groupId,
                    )

                    is StorageTarget.Mivera -> saveTotp(
                        id = existingItemId,
                        title = title,
                        notes = notes,
                        totpData = totpData,
                        isFavorite = isFavorite,
                        categoryId = null,
                        keepassDatabaseId = null,
                        keepassGroupPath = null,
                        mdbxDatabaseId = null,
                        mdbxGroupId = null,
                        miveraVaultId = target.vaultId,
                        miveraFolderId = target.folderId,
                        syncReplicas = false,
                        replicaGroupId = groupId,
                    )
                }
                // A null id means saveTotp caught a failure.
                return savedId != null
            }

            // The current target is written first and overwrites the current item when there is
            // one. If this write fails, nothing else is written or deleted.
            val currentSaved = save(currentTarget, currentItem?.id)
            if (!currentSaved) {
                Log.e(
                    "TotpViewModel",
                    "saveTotpAcrossTargets failed current target=${currentTarget.stableKey} id=$id targets=${orderedTargets.map { it.stableKey }}",
                )
                callback(false)
                return@launch
            }

            // When the item moved out of its deselected target, drop the replica it now duplicates
            existingDuplicatesByTarget[currentTarget.stableKey]
                ?.takeIf { currentItem?.toStorageTarget()?.stableKey != currentTarget.stableKey }
                ?.let { itemRepository.deleteItemById(it.id) }

            // A failure does not stop the loop; allSaved only records it. Example: with targets A
            // (current), B and C, a failing B still lets C be saved, and the callback gets false.
            var allSaved = true
            // Each remaining target reuses the replica already in it when there is one, and
            // otherwise gets a new row in the same group.
            orderedTargets.filter { it.stableKey != currentTarget.stableKey }.forEach { target ->
                val saved = save(target, existingDuplicatesByTarget[target.stableKey]?.id)
                if (!saved) {
                    allSaved = false
                    Log.e("TotpViewModel", "saveTotpAcrossTargets skipped failed target=${target.stableKey}")
                }
            }

            // Remove replicas of this group that live in targets that are no longer selected
            itemRepository.observeAllItems().first()
                .filter { item ->
                    item.itemType == EntryType.TOTP &&
                        item.replicaGroupId == groupId &&
                        item.id != currentItem?.id &&
                        !item.isDeleted &&
                        item.toStorageTarget().stableKey !in targetKeySet
                }
                .forEach { item ->
                    itemRepository.deleteItemById(item.id)
                }

            // Before this point the cleanup re-reads the items after the writes. It keeps every
            // copy whose key is in targetKeySet, never deletes the current item, and runs even
            // after a target failed.
            callback(allSaved)
        } catch (e: Exception) {
            // Any exception, including one from the cleanup after some writes already landed, ends
            // in callback(false), and the writes already made stay in place.
            Log.e(
                "TotpViewModel",
                "saveTotpAcrossTargets crashed id=$id targets=${targets.map { it.stableKey }} error=${e.javaClass.simpleName}: ${e.message}",
                e,
            )
            callback(false)
        }
    }
}
