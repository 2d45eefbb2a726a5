/*
 * Holds note state for the UI: a search-filtered note list, a set of selected ids, and save and
 * delete actions that run in viewModelScope. notes combines the repository's NOTE stream with
 * searchQuery and is started eagerly, so setSearchQuery updates the list without any collector
 * having to start it. Saving encodes the body as NoteItemData JSON. New notes go through
 * KeePassSecureCreate, and existing ones through a repository update plus KeePassSecureUpdate,
 * both built on the lazily created WorkspaceService. parseNoteData is the reverse step and falls
 * back to the stored preview when the JSON cannot be read.
 */
package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.keepass.KeePassSecureCreate
import app.keepass.KeePassSecureUpdate
import app.vault.ItemRepository
import app.vault.VaultService
import app.vault.WorkspaceService
import crypto2.CryptoManager
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import notes.NoteItemData
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem

/** The notes' state; MainActivity holds one for the whole graph. */
class NoteViewModel(application: Application) : AndroidViewModel(application) {
    val itemRepository = ItemRepository(PasswordDatabase.getDatabase(application).secureItemDao())

    /**
     * Built on first use, so the KeePass service stack is only created when a save needs it.
     */
    private val keePass by lazy {
        WorkspaceService(VaultService(application, PasswordDatabase.getDatabase(application).localKeePassDatabaseDao(), CryptoManager(application)))
    }

    val searchQuery = MutableStateFlow("")

    /** Notes outside the trash whose title or text holds the search query. */
    val notes: StateFlow<List<SecureItem>> = combine(itemRepository.observeItemsByType(EntryType.NOTE), searchQuery) { items, query ->
        if (query.isBlank()) items
        else items.filter { it.title.contains(query, true) || parseNoteData(it).content.contains(query, true) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Ids of notes picked in multi-select; selectNote toggles one id, and deleteNotes empties the
     * set through clearSelection after its deletes.
     */
    val selectedNoteIds = MutableStateFlow<Set<Long>>(emptySet())

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * Returns null both for a missing id and for an id that belongs to an item of another type.
     */
    suspend fun getNoteById(id: Long): SecureItem? = itemRepository.getItemById(id)?.takeIf { it.itemType == EntryType.NOTE }

    /**
     * Any decode failure, such as malformed itemData, yields a NoteItemData whose content is the
     * stored preview, so such a note shows at most the first PREVIEW_LENGTH characters of its
     * first line.
     */
    fun parseNoteData(item: SecureItem): NoteItemData =
        runCatching { json.decodeFromString(NoteItemData.serializer(), item.itemData) }.getOrDefault(NoteItemData(content = item.notes))

    fun selectNote(id: Long) {
        // Works as a toggle: with {3, 5}, selecting 5 gives {3} and selecting 8 gives {3, 5, 8}.
        selectedNoteIds.value = selectedNoteIds.value.let { if (id in it) it - id else it + id }
    }

    fun clearSelection() {
        selectedNoteIds.value = emptySet()
    }

    /**
     * Inserts a note, or overwrites the one with [id]. The body is kept as NoteItemData JSON and
     * its first line as the preview in notes; [callback] gets the saved id, or null. A note kept in
     * a KeePass database is written there too; a new one whose KeePass write fails is not kept.
     */
    fun saveNote(
        id: Long?,
        title: String,
        content: String,
        isMarkdown: Boolean = false,
        tags: List<String> = emptyList(),
        isFavorite: Boolean = false,
        target: NoteDraftStorageTarget = NoteDraftStorageTarget(),
        imagePaths: List<String> = emptyList(),
        callback: (Long?) -> Unit = {},
    ) {
        viewModelScope.launch {
            // Any exception in the lookup, the encoding or the writes is caught here and becomes a
            // null id for the callback.
            val savedId = runCatching {
                // An id that no longer exists falls through to the insert branch as a new note
                // with id 0.
                val existing = id?.let { itemRepository.getItemById(it) }
                // The preview is the first line cut to PREVIEW_LENGTH, so content "Shopping\nmilk"
                // stores "Shopping". createdAt and keepassEntryUuid carry over from an existing
                // note so the KeePass update targets the same entry.
                val item = SecureItem(
                    id = existing?.id ?: 0, itemType = EntryType.NOTE, title = title,
                    notes = content.lineSequence().firstOrNull().orEmpty().take(PREVIEW_LENGTH),
                    isFavorite = isFavorite,
                    itemData = json.encodeToString(NoteItemData.serializer(), NoteItemData(content, isMarkdown, tags)),
                    imagePaths = imagePaths.joinToString(","),
                    categoryId = target.categoryId,
                    keepassDatabaseId = target.keepassDatabaseId, keepassGroupPath = target.keepassGroupPath,
                    keepassEntryUuid = existing?.keepassEntryUuid,
                    mdbxDatabaseId = target.mdbxDatabaseId,
                    miveraVaultId = target.miveraVaultId, miveraFolderId = target.miveraFolderId,
                    createdAt = existing?.createdAt ?: Date(), updatedAt = Date(),
                )
                if (existing != null) {
                    // The local row is written before KeePass, so if updateSecureItem throws, the
                    // local change stays and the callback still gets null.
                    itemRepository.updateItem(item)
                    KeePassSecureUpdate(keePass).updateSecureItem(existing, item)
                    existing.id
                } else {
                    // createSecureItem gets the insert and delete-by-id functions, and its result,
                    // which may be null, is the id handed to the callback.
                    KeePassSecureCreate(keePass).createSecureItem(item, itemRepository::insertItem, itemRepository::deleteItemById)
                }
            }.getOrNull()
            // Runs inside the coroutine on viewModelScope's main dispatcher, after all the writes
            // have finished or failed.
            callback(savedId)
        }
    }

    /** Moves the notes to the trash and clears the selection. */
    fun deleteNotes(items: List<SecureItem>) {
        viewModelScope.launch {
            // Notes are deleted one after another through the repository only, with no KeePass or
            // sync step.
            items.forEach { itemRepository.deleteItem(it) }
            clearSelection()
        }
    }

    private companion object {
        /**
         * Upper bound, in characters, on the first-line preview stored in notes.
         */
        const val PREVIEW_LENGTH = 200
        /**
         * Lets JSON carrying fields that NoteItemData lacks still decode, instead of falling back
         * to the preview in parseNoteData.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
