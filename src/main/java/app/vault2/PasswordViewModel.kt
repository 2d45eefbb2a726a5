/*
 * View model state for the password list and its editing screens. The search text, category filter
 * and quick filter set live in MutableStateFlows. passwordEntries combines them, switches to the
 * matching repository source and filters out trash, archive and failed quick tests before applying
 * the category filter. Writes encrypt the password through cryptoManager before the repository
 * stores it. saveEntry records the replaced password in history and then syncs through the lazily
 * built keePass workspace. An init coroutine passes every filter and category list change to
 * CategoryUpdateCoroutine.
 */
package app.vault2

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.keepass.KeePassPasswordCreate
import app.keepass.KeePassPasswordSync
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault.VaultService
import app.vault.WorkspaceService
import crypto2.CryptoManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.CustomField
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordHistoryEntry
import raltatix.ru.monica.data.VaultCategory
import raltatix.ru.monica.data.model.CustomFieldDraft
import java.util.Date

/** The password list and password screens' state; MainActivity holds one for the whole graph. */
class PasswordViewModel(
    val repository: PasswordSyncRepository,
    private val cryptoManager: CryptoManager,
    private val itemRepository: ItemRepository,
    context: Context,
) : AndroidViewModel(context.applicationContext as Application) {

    /**
     * Used when only an Application is supplied. Every dependency is built from the database
     * returned by PasswordDatabase.getDatabase.
     */
    constructor(application: Application) : this(PasswordDatabase.getDatabase(application), application)

    /**
     * Wires the sync repository to its DAOs and builds the crypto manager and item repository
     * around the same database.
     */
    private constructor(database: PasswordDatabase, application: Application) : this(
        PasswordSyncRepository(
            database.passwordEntryDao(), database.categoryDao(), database.miveraFolderDao(), database.secureItemDao(),
            database.passkeyDao(), database.passwordArchiveSyncMetaDao(), database.passwordHistoryDao(), database.miveraSyncRawEntryRecordDao(),
            operationLogDao = database.operationLogDao(),
        ),
        CryptoManager(application),
        ItemRepository(database.secureItemDao()),
        application,
    )

    /**
     * Sorts by the position held in ordering, and ids without a position all compare as
     * Int.MAX_VALUE. Example: ordering {7→0, 3→1} with a stable sort turns [3, 9, 7] into [7, 3,
     * 9].
     */
    private class PasswordOrderComparator(
        private val ordering: Map<Long, Int>,
    ) : Comparator<PasswordEntry> {
        override fun compare(left: PasswordEntry, right: PasswordEntry): Int {
            val leftOrder = ordering[left.id] ?: Int.MAX_VALUE
            val rightOrder = ordering[right.id] ?: Int.MAX_VALUE
            return compareValues(leftOrder, rightOrder)
        }
    }

    /**
     * Both insertEntry and deleteById return whatever the matching repository sync call returns.
     */
    private class PasswordInsertRef(private val receiver: PasswordSyncRepository) {
        suspend fun insertEntry(entry: PasswordEntry): Any? {
            return receiver.updateEntryWithSync(entry)
        }
    }

    private class PasswordDeleteRef(private val receiver: PasswordSyncRepository) {
        suspend fun deleteById(id: Long): Any? {
            return receiver.deleteEntryWithSync(id)
        }
    }

    /**
     * Cold flow that turns each upstream list into one Boolean through ExistsCollector.
     */
    private class PasswordExistsFlow(
        private val source: Flow<List<PasswordEntry>>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ExistsCollector(collector))
        }
    }

    /**
     * Blanks the notes of every entry. Entries whose notes are already empty are passed on as is,
     * without a copy.
     */
    private class ClearNotesCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            val transformed = ArrayList<PasswordEntry>(value.size)

            for (entry in value) {
                val next = entry
                transformed.add(if (next.notes.isEmpty()) next else next.copy(notes = ""))
            }

            downstream.emit(transformed)
        }
    }

    private class PasswordClearNotesFlow(
        private val source: Flow<List<PasswordEntry>>,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(ClearNotesCollector(collector))
        }
    }

    /**
     * Keeps only favorite entries; order is unchanged.
     */
    private class FavoriteFilterCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            downstream.emit(value.filter { it.isFavorite })
        }
    }

    private class FavoriteFilterFlow(
        private val source: Flow<List<PasswordEntry>>,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(FavoriteFilterCollector(collector))
        }
    }

    /**
     * Runs applyFilter with the fixed filter on every upstream list.
     */
    private class PasswordListCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            downstream.emit(viewModel.applyFilter(value, filter))
        }
    }

    private class PasswordListFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordListCollector(collector, viewModel, filter))
        }
    }

    private class ExistsCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<List<PasswordEntry>> {
        // Every emitted list, empty or not, is reported as true.
        override suspend fun emit(value: List<PasswordEntry>) {
            downstream.emit(true)
        }
    }

    companion object {

        private const val TAG = "PasswordViewModel"
    }

    // Emits true once the first list has arrived
    fun loadedState(entries: Flow<List<PasswordEntry>>): Flow<Boolean> =
        entries.map { true }

    /**
     * Starts at All, so the list is unfiltered until setCategoryFilter is called.
     */
    private val categoryFilter = MutableStateFlow<CategoryFilter>(CategoryFilter.All)
    val categoryFilterFlow: StateFlow<CategoryFilter> = categoryFilter.asStateFlow()

    /**
     * An empty set means no quick test applies, because all over an empty set is true.
     */
    private val quickFilterState = MutableStateFlow(emptySet<VaultCategory>())
    val quickFilters: StateFlow<Set<VaultCategory>> = quickFilterState.asStateFlow()

    /** The quick filter chips the list can apply, each with the entries it keeps. */
    val quickFilterTests: Map<VaultCategory, (PasswordEntry) -> Boolean> = mapOf(
        VaultCategory.FAVORITE to { it.isFavorite },
        VaultCategory.TWO_FA to { it.authenticatorKey.isNotBlank() },
        VaultCategory.NOTES to { it.notes.isNotBlank() },
        VaultCategory.UNCATEGORIZED to { it.categoryId == null },
        VaultCategory.LOCAL_ONLY to { it.isLocal() },
        VaultCategory.PASSKEY to { it.passkeyBindings.isNotBlank() },
        VaultCategory.NOTE to { it.boundNoteId != null },
    )

    /**
     * Adding a kind that is already present, or removing one that is absent, produces an equal
     * set. StateFlow skips equal values, so the list is not recomputed.
     */
    fun setQuickFilter(kind: VaultCategory, enabled: Boolean) {
        quickFilterState.value = if (enabled) quickFilterState.value + kind else quickFilterState.value - kind
    }

    private val query = MutableStateFlow("")
    val searchQuery: StateFlow<String> = query.asStateFlow()

    /**
     * Started eagerly, so categories holds an empty list until the repository first emits.
     */
    val categories: StateFlow<List<Category>> = repository.observeCategoryIds()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Live entries for the search text and the category filter; trash and archive stay out. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val passwordEntries: StateFlow<List<PasswordEntry>> = combine(query, categoryFilter, quickFilterState) { text, filter, quick -> Triple(text, filter, quick) }
        .flatMapLatest { (text, filter, quick) ->
            val source = if (text.isBlank()) repository.observeAllEntries() else repository.searchEntries(text)
            // Example: quick {FAVORITE, NOTES} keeps only favorites with non-blank notes, after
            // deleted and archived entries are dropped. applyFilter runs last. Any change to the
            // text, filter or quick set restarts the repository source.
            PasswordListFlow(source.map { list -> list.filter { !it.isDeleted && !it.isArchived && quick.all { kind -> quickFilterTests.getValue(kind)(it) } } }, this, filter)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Runs for the view model's lifetime. Each change to the filter or the category list is passed
     * to CategoryUpdateCoroutine as a pair.
     */
    init {
        viewModelScope.launch {
            combine(categoryFilter, categories) { filter, list -> filter to list }.collect { CategoryUpdateCoroutine(this@PasswordViewModel)(it) }
        }
    }

    /**
     * Trash entries for id 0 only.
     */
    val trashEntries: Flow<List<PasswordEntry>> = repository.observeEntriesByTrash(0)

    private val customFieldDao = PasswordDatabase.getDatabase(context).customFieldDao()

    /**
     * Built only on the first KeePass sync, which happens in addPassword or when saveEntry updates
     * a stored entry.
     */
    private val keePass by lazy { WorkspaceService(VaultService(context, PasswordDatabase.getDatabase(context).localKeePassDatabaseDao(), cryptoManager)) }

    fun syncRepository() = repository

    fun setCategoryFilter(filter: CategoryFilter) {
        categoryFilter.value = filter
    }

    fun updateSearchQuery(text: String) {
        query.value = text
    }

    /**
     * Local means no KeePass, Mdbx or Mivera database id. The KeePass and Mivera uncategorized
     * cases accept a null or blank path or folder, while Uncategorized needs a null categoryId.
     */
    fun applyFilter(entries: List<PasswordEntry>, filter: CategoryFilter): List<PasswordEntry> = when (filter) {
        CategoryFilter.All -> entries
        CategoryFilter.Local -> entries.filter { it.isLocal() }
        CategoryFilter.Starred -> entries.filter { it.isFavorite }
        CategoryFilter.Uncategorized -> entries.filter { it.categoryId == null }
        CategoryFilter.LocalStarred -> entries.filter { it.isLocal() && it.isFavorite }
        CategoryFilter.LocalUncategorized -> entries.filter { it.isLocal() && it.categoryId == null }
        is CategoryFilter.Custom -> entries.filter { it.categoryId == filter.id }
        is CategoryFilter.KeePassDatabaseFilter -> entries.filter { it.keepassDatabaseId == filter.databaseId }
        is CategoryFilter.KeePassGroupFilter -> entries.filter { it.keepassDatabaseId == filter.databaseId && it.keepassGroupPath == filter.groupPath }
        is CategoryFilter.KeePassStarred -> entries.filter { it.keepassDatabaseId == filter.databaseId && it.isFavorite }
        is CategoryFilter.KeePassUncategorized -> entries.filter { it.keepassDatabaseId == filter.databaseId && it.keepassGroupPath.isNullOrBlank() }
        is CategoryFilter.MdbxDatabaseFilter -> entries.filter { it.mdbxDatabaseId == filter.databaseId }
        is CategoryFilter.MdbxFolderFilter -> entries.filter { it.mdbxDatabaseId == filter.databaseId && it.mdbxFolderId == filter.folderId }
        is CategoryFilter.MiveraVaultFilter -> entries.filter { it.miveraVaultId == filter.vaultId }
        is CategoryFilter.MiveraFolderFilter -> entries.filter { it.miveraVaultId == filter.vaultId && it.miveraFolderId == filter.folderId }
        is CategoryFilter.MiveraStarred -> entries.filter { it.miveraVaultId == filter.vaultId && it.isFavorite }
        is CategoryFilter.MiveraUncategorized -> entries.filter { it.miveraVaultId == filter.vaultId && it.miveraFolderId.isNullOrBlank() }
    }

    private fun PasswordEntry.isLocal() = keepassDatabaseId == null && mdbxDatabaseId == null && miveraVaultId == null

    suspend fun getEntry(id: Long): PasswordEntry? = repository.getEntryById(id)

    suspend fun loadByIds(ids: List<Long>): List<PasswordEntry> = repository.getEntriesByIds(ids)

    /**
     * Vararg form of loadByIds.
     */
    suspend fun getPasswords(vararg ids: Long): List<PasswordEntry> = loadByIds(ids.toList())

    /**
     * saveEntry compares this value with the edited password to decide whether to encrypt again.
     */
    fun decryptEntry(entry: PasswordEntry): String = cryptoManager.decryptDataIfMonicaCiphertext(entry.password)

    fun decodeHistoryPassword(entry: PasswordHistoryEntry): String = cryptoManager.decryptDataIfMonicaCiphertext(entry.password)

    /** An entry's earlier passwords, decrypted, newest first as stored. */
    @Suppress("UNCHECKED_CAST")
    fun passwordHistory(entryId: Long): Flow<List<PasswordHistoryEntry>> =
        HistoryFlow(repository.observeHistory(entryId), this) as Flow<List<PasswordHistoryEntry>>

    /**
     * A new entry; the password is stored encrypted. An entry kept in a KeePass database is written
     * there too; when that fails the local entry stays.
     */
    suspend fun addPassword(entry: PasswordEntry): Long {
        // The callback records the local id. That id is returned when createAndSyncToKeePass
        // returns null, and 0 is returned if the callback never ran. The stored copy is encrypted,
        // while the unencrypted entry is passed as the second argument.
        var localId = 0L
        return KeePassPasswordCreate(keePass).createAndSyncToKeePass(
            entry.copy(password = cryptoManager.encryptData(entry.password)), entry,
            repository::updateEntryWithSync, { localId = it }, {}, emptyList<Any>(),
        ) ?: localId
    }

    /** Saves an edited entry; a changed password puts the stored one into the history. */
    suspend fun saveEntry(entry: PasswordEntry): Long {
        // An id of 0, or an id with no stored row, is saved as a new entry.
        val stored = if (entry.id == 0L) null else repository.getEntryById(entry.id)
        if (stored == null) return addPassword(entry)
        // When the edited password equals the decrypted stored one, the old ciphertext is kept, so
        // no history row is written.
        val password = if (decryptEntry(stored) == entry.password) stored.password else cryptoManager.encryptData(entry.password)
        // History keeps the previous ciphertext, and only when the stored password is not empty.
        if (password != stored.password && stored.password.isNotEmpty()) {
            repository.insertHistoryEntry(PasswordHistoryEntry(entryId = stored.id, password = stored.password))
        }
        // updatedAt is set to the time of this save.
        repository.saveEntryAndSync(entry.copy(password = password, updatedAt = Date()))
        // The sync gets both the stored row and the new one.
        KeePassPasswordSync(keePass).updatePasswordEntry(stored, entry.copy(password = password), { null }, emptyList())
        return stored.id
    }

    suspend fun updatePasskeyBindings(id: Long, passkeyBindings: String) {
        // Does nothing when no entry has this id.
        repository.getEntryById(id)?.let { repository.saveEntryAndSync(it.copy(passkeyBindings = passkeyBindings)) }
    }

    suspend fun getCustomFields(entryId: Long): List<CustomField> = customFieldDao.getFieldsForItem(entryId)

    /** Saves the entry and puts [customFields] in place of its stored ones; a field needs a name and a value. */
    suspend fun saveEntry(entry: PasswordEntry, customFields: List<CustomFieldDraft>): Long {
        // The id comes from saveEntry, so drafts for a new entry attach to its freshly created id.
        // Titles are trimmed; values are kept as typed.
        val id = saveEntry(entry)
        customFieldDao.updateFieldOrder(
            id,
            customFields.filter { it.title.isNotBlank() && it.value.isNotBlank() }
                .map { CustomField(entryId = id, title = it.title.trim(), value = it.value) },
        )
        return id
    }

    suspend fun setFavorite(id: Long, isFavorite: Boolean) = repository.setEntryFavorite(id, isFavorite)

    suspend fun addCategory(name: String): Long = repository.resolveCategoryId(Category(name = name))

    /**
     * Both category calls run in viewModelScope, so callers cannot wait for them, and they are
     * cancelled when the view model is cleared.
     */
    fun deleteCategory(category: Category) {
        viewModelScope.launch { repository.pushCategoryChange(category) }
    }

    fun updateCategory(category: Category) {
        viewModelScope.launch { repository.updateCategory(category) }
    }

    /**
     * Loads the full entries first, because the repository updates whole entries, not ids.
     */
    suspend fun moveToCategory(ids: List<Long>, categoryId: Long?) =
        repository.updateCategoryForEntries(repository.getEntriesByIds(ids), categoryId)

    /**
     * Deleting moves entries to the trash, from where they can be restored or removed for good;
     * with the trash turned off in [TrashSettings] they are removed for good at once.
     */
    suspend fun deletePasswords(ids: List<Long>) =
        if (getApplication<Application>().trashSettingsFlow().first().enabled) repository.moveEntriesToTrash(ids) else deletePermanently(ids)

    suspend fun restorePasswords(ids: List<Long>) = repository.restoreEntries(ids)

    /**
     * Deletes one id at a time; an exception stops the remaining ids.
     */
    suspend fun deletePermanently(ids: List<Long>) = ids.forEach { repository.deleteEntryWithSync(it) }
}
