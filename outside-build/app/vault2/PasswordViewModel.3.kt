package app.vault2

import android.util.Log
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.PasswordEntry

class PasswordViewModel {

    /**
     * Maps each query/filter pair to an entry list. flatMapLatest cancels the previous pair's
     * flows as soon as a new pair arrives, so only the latest selection emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun filteredEntries(queryAndFilter: Flow<Pair<String, PasswordFilter>>) =
        queryAndFilter.flatMapLatest { (query, filter) ->
            val baseFilter = if (query.isNotBlank()) {
                val searchFlow = repository.searchEntries(query)

                /**
                 * 搜索密码（支持自定义字段搜索）
                 */
                val customFieldSource = searchFlow.map { entries ->
                    val customFieldEntryIds: List<Long> = try {
                        // A null searcher gives no extra matches. A failing one is logged and
                        // treated the same way, so the plain search results still emit.
                        customFieldSearcher?.search(query) ?: emptyList()
                    } catch (e: Exception) {
                        Log.w("PasswordViewModel", "Custom field search failed", e)
                        emptyList()
                    }
                    if (customFieldEntryIds.isEmpty()) {
                        entries
                    } else {
                        // Only IDs not already in the search results are fetched. Example: search
                        // gives IDs 1 and 2 and custom fields give 2 and 5, so only 5 is looked up
                        // and the list becomes 1, 2, 5.
                        val currentIds = entries.map { entry -> entry.id }.toSet()
                        val missingFromCurrent = customFieldEntryIds.filterNot { currentIds.contains(it) }
                        if (missingFromCurrent.isEmpty()) {
                            entries
                        } else {
                            // A failed lookup keeps the plain results. distinctBy keeps the first
                            // copy of each ID, so search results stay ahead of the added ones.
                            val matchedEntries = try {
                                repository.findEntriesByIds(missingFromCurrent)
                            } catch (e: Exception) {
                                Log.w("PasswordViewModel", "Failed to fetch custom field matched entries", e)
                                emptyList()
                            }
                            (entries + matchedEntries).distinctBy { it.id }
                        }
                    }
                }

                when (filter) {
                    is PasswordFilter.Favorites -> PasswordSearchFlow(repository.observeFavorites(), this, query)
                    // Keep only search results that are also part of the ordered entry set
                    is PasswordFilter.Ordered -> combine(customFieldSource, repository.observeEntryIds()) { entries, allEntries ->
                        val orderedIds = orderedEntries(allEntries).asSequence().map { it.id }.toHashSet()
                        // The hash set gives constant-time membership checks for each search
                        // result.
                        entries.filter { orderedIds.contains(it.id) }
                    }
                    else -> PasswordListFlow(customFieldSource, this, filter)
                }
            } else {
                // With a blank query, no search or custom field lookup runs, and each filter reads
                // its source directly.
                when (filter) {
                    is PasswordFilter.AllIds -> repository.observeEntryIds()
                    is PasswordFilter.Favorites -> repository.observeFavorites()
                    is PasswordFilter.FavoriteOnly -> EntryBooleanFlow(repository.observeEntryIds())
                    is PasswordFilter.Ordered -> OrderedListFlow(repository.observeEntryIds(), this)
                    is PasswordFilter.Unfiltered -> repository.observeEntries()
                    is PasswordFilter.AllEntries -> repository.observeAllEntries()
                    is PasswordFilter.Valid -> ValidPasswordFlow(repository.observeEntryIds())
                    is PasswordFilter.Unlinked -> UnlinkedPasswordFlow(repository.observeEntryIds())
                    is PasswordFilter.Category -> ActivePasswordFlow(repository.observeEntriesByCategory(filter.categoryId))
                    is PasswordFilter.Trash -> repository.observeEntriesByTrash(filter.vaultId)
                    is PasswordFilter.GroupPath -> repository.observeEntriesByGroupPath(filter.vaultId, filter.path)
                    is PasswordFilter.PasswordId -> PasswordIdFilterFlow(repository.observeEntryIds(), filter)
                    // Entries directly in the folder, without a sub path
                    is PasswordFilter.Folder -> repository.observeEntryIds().map { entries ->
                        entries.filter { entry ->
                            entry.folderId == filter.folderId && entry.folderPath.isNullOrBlank()
                        }
                    }
                    is PasswordFilter.Entry -> repository.observeEntry(filter.entryId)
                    is PasswordFilter.FolderPath -> repository.observeEntriesByFolder(filter.folderId, filter.path)
                    is PasswordFilter.EntryIdSet -> EntryIdFilterFlow(repository.observeEntryIds(), filter)
                    is PasswordFilter.UnlinkedEntries -> UnlinkedEntryFilterFlow(repository.observeEntryIds(), filter)
                    is PasswordFilter.Timestamp -> EntryTimestampFilterFlow(repository.observeEntryIds(), filter)
                    is PasswordFilter.Custom -> PasswordFilterFlow(repository.observeEntryIds(), this, filter)
                }
            }

            // combine emits only after all three sources have emitted at least once, then again on
            // any later change.
            combine(
                baseFilter,
                dispatcher,
                FilterEntriesContinuation(filter, query, this)
            )
        }

    fun displayOptionState(settings: Flow<AppSettings>): Flow<Pair<Boolean, Int>> =
        settings.map { it.isDisplayOptionEnabled to it.displayOptionValue }

    fun filterOptionState(settings: Flow<AppSettings>): Flow<Boolean> =
        settings.map { it.isFilterOptionEnabled }

    // Emits true once the first list has arrived
    fun loadedState(entries: Flow<List<PasswordEntry>>): Flow<Boolean> =
        entries.map { true }
}
