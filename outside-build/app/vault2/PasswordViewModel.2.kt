/*
 * Builds the password list flows for a search text and a filter, and saves one edited entry as
 * replicas across several storage targets. Small Flow and FlowCollector pairs each wrap a source,
 * and on every collect they pass each upstream list through one step before emitting it: search,
 * note cleaning or custom filtering. filteredEntries switches to a new base flow whenever the
 * latest query and filter pair changes. It then combines that flow with dispatcher and passes
 * every result through FilterEntriesContinuation. SaveAcrossTargetsLauncher does its writing on
 * the IO dispatcher and reports the outcome through two callbacks.
 */
package app.vault2

import android.util.Log
import app.text.TextCleaner
import app.vault.PasswordSyncRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import security.PasswordCodec
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.applyToPasswordEntry
import raltatix.ru.monica.data.model.toStorageTarget
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import raltatix.ru.monica.data.AppSettings

class PasswordViewModel {

    /**
     * Cold flow: every collect wraps the collector in a PasswordSearchCollector with the same
     * fixed query, so each list from source is searched again before it goes downstream, and
     * nothing is cached between collections.
     */
    private class PasswordSearchFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val query: String,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordSearchCollector(collector, viewModel, query))
        }
    }

    /**
     * Replaces each entry's notes with the cleaned text from searchableNotes and leaves every
     * other field alone, so the list keeps its size and order.
     */
    private class PasswordMappedCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            val transformed = ArrayList<PasswordEntry>(value.size)
            for (entry in value) {
                transformed.add(
                    entry.copy(
                        notes = TextCleaner.clean(viewModel.searchableNotes(entry)),
                    ),
                )
            }
            downstream.emit(transformed)
        }
    }

    /**
     * Cold flow: each collect routes every list from source through a new PasswordMappedCollector.
     */
    private class PasswordMappedFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordMappedCollector(collector, viewModel))
        }
    }

    /**
     * Narrows each list to direct query matches, then adds entries that only the custom field
     * searcher found, if they are in the same upstream list.
     */
    private class PasswordSearchCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val query: String,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            val base = value.filter { entry ->
                viewModel.matchesQuery(entry, query)
            }

            // A failing custom field search is logged and treated as no matches, so the flow keeps
            // emitting the direct matches instead of ending with the error.
            val customFieldMatchIds = try {
                viewModel.customFieldSearcher?.search(query)?.toSet().orEmpty()
            } catch (throwable: Exception) {
                Log.w("PasswordViewModel", "Custom field search failed in archived view", throwable)
                emptySet()
            }

            // Entries found only through custom fields are appended after the direct matches.
            val results = if (customFieldMatchIds.isEmpty()) {
                base
            } else {
                // Example: upstream ids [1,2,3,4], direct matches [2], custom ids {3,2} gives
                // [2,3]. Id 2 is not repeated because it is in baseIds, and extra entries follow
                // upstream order rather than search order.
                val baseIds = base.map { it.id }.toHashSet()
                base + value.filter { candidate -> candidate.id in customFieldMatchIds && candidate.id !in baseIds }
            }

            downstream.emit(results)
        }
    }

    /**
     * Keeps the entries that matchesFilter accepts. On every emit the filter is read as
     * CategoryFilter.Custom to supply both the query and the options.
     */
    private class PasswordFilterCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            downstream.emit(value.filter { entry ->
                viewModel.matchesFilter(entry, (filter as CategoryFilter.Custom).query, filter.options)
            })
        }
    }

    /**
     * Cold flow: each collect routes every list from source through a new PasswordFilterCollector.
     */
    private class PasswordFilterFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordFilterCollector(collector, viewModel, filter))
        }
    }


    /**
     * compare returns 0 for every pair, and sortedWith is a stable sort, so a list sorted with
     * this comparator keeps the order groupBy gave it, which is snapshot order.
     */
    private class PasswordEntryComparatorPrimary : Comparator<PasswordEntry> {
        override fun compare(a: PasswordEntry, b: PasswordEntry): Int = 0
    }

    /**
     * Also returns 0 for every pair, so secondary target ids stay in snapshot order.
     */
    private class PasswordEntryComparatorSecondary : Comparator<PasswordEntry> {
        override fun compare(a: PasswordEntry, b: PasswordEntry): Int = 0
    }

    /**
     * Inner class, so it uses the enclosing view model's syncRepository, validateKeePassTargets
     * and saveReplica. A primary target is written first and must succeed. Each other requested
     * target is then written with the same replica key.
     */
    private inner class SaveAcrossTargetsLauncher(
        private val targets: List<StorageTarget>,
        private val originalIds: List<Long>,
        private val onResult: (Long?) -> Unit,
        private val onComplete: (Long?, List<Long>) -> Unit,
        private val passwordEntry: PasswordEntry,
        private val customFields: List<*>,
        private val attachments: List<*>,
    ) {
        /**
         * Targets are deduplicated by stableKey only for logging. Any exception during the IO work
         * becomes an empty result. After that, onResult and then onComplete are both called, on
         * the caller's context, whether the save succeeded or not.
         */
        suspend fun launch() {
            val targetKeys = targets.distinctBy { it.stableKey }.map { it.stableKey }
            val result = try {
                withContext(Dispatchers.IO) {
                    saveAcrossTargets(targetKeys)
                }
            } catch (exception: Exception) {
                android.util.Log.e(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets crashed originalIds=$originalIds targets=$targetKeys" +
                        " error=${exception.javaClass.simpleName}: ${exception.message}",
                    exception,
                )
                SaveResult(currentId = null, allWrittenIds = emptyList())
            }
            onResult(result.currentId)
            onComplete(result.currentId, result.allWrittenIds)
        }

        private suspend fun saveAcrossTargets(targetKeys: List<String>): SaveResult {
            val distinctTargets = targets.distinctBy { it.stableKey }
            // With no targets nothing is written and both callbacks receive a null id and an empty
            // list.
            if (distinctTargets.isEmpty()) {
                android.util.Log.w(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets blocked because target list is empty",
                )
                return SaveResult(currentId = null, allWrittenIds = emptyList())
            }
            // When validateKeePassTargets rejects the selection, nothing is written to any target.
            if (!validateKeePassTargets(distinctTargets)) {
                android.util.Log.w(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets blocked because a KeePass target is unavailable targets=$targetKeys",
                )
                return SaveResult(currentId = null, allWrittenIds = emptyList())
            }

            // Only the first original id decides the replica key and the current target.
            val originalEntry = originalIds
                .firstOrNull()
                ?.let { id -> syncRepository.getEntryById(id) }
            // The key is the original's non-blank key, else the edited entry's non-blank key, else
            // a random UUID. A fresh UUID matches no stored entry, so existingByTarget comes out
            // empty.
            val preservedReplicaKey = originalEntry?.replicaKey?.takeIf { it.isNotBlank() }
                ?: passwordEntry.replicaKey?.takeIf { it.isNotBlank() }
                ?: java.util.UUID.randomUUID().toString()
            val requestedTargetKeys = distinctTargets.map { it.stableKey }.toSet()
            // The first value of settingsFlow serves as a snapshot of all entries, taken before
            // any write.
            val allEntries = syncRepository.settingsFlow().first()
            // Keeps originalIds order and drops ids that are not in the snapshot.
            val originalEntries = originalIds.mapNotNull { originalId ->
                allEntries.firstOrNull { it.id == originalId }
            }
            // Live replicas sharing the key, grouped by target. Archived and deleted rows are left
            // out, so they are never chosen for overwriting.
            val existingByTarget = allEntries
                .filter { it.replicaKey == preservedReplicaKey && !it.isArchived && !it.isDeleted }
                .groupBy { it.toStorageTarget().stableKey }

            val current = originalEntry?.toStorageTarget()
            // Example: the original lives in target A. With the request [B, A], primary is A. With
            // [B, C], primary is B, the first distinct target.
            val primary = current?.takeIf { it.stableKey in requestedTargetKeys } ?: distinctTargets.first()
            // The ids to overwrite in the primary target are chosen in order: originals already in
            // that target, then live replicas there, then the original's own id when its current
            // target was requested.
            val primaryExistingIds = originalEntries
                .filter { it.toStorageTarget().stableKey == primary.stableKey }
                .map { it.id }
                .ifEmpty {
                    existingByTarget[primary.stableKey]
                        .orEmpty()
                        .sortedWith(PasswordEntryComparatorPrimary())
                        .map { it.id }
                }
                .ifEmpty { current?.takeIf { it.stableKey in requestedTargetKeys }?.let { originalEntry?.let { listOf(it.id) } }.orEmpty() }
            val primaryEntry = primary.applyToPasswordEntry(passwordEntry, preservedReplicaKey)
            // If every choice is empty, all of originalIds are passed to saveReplica. A null
            // result means the save failed.
            val currentSavedId = saveReplica(primaryExistingIds.ifEmpty { originalIds }, primaryEntry, customFields, attachments, true)
            // A failed primary save stops the whole operation, and no secondary target is tried.
            if (currentSavedId == null) {
                android.util.Log.e(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets failed current target=${primary.stableKey} originalIds=$originalIds targets=$targetKeys",
                )
                return SaveResult(currentId = null, allWrittenIds = emptyList())
            }

            val writtenIds = mutableListOf(currentSavedId)
            // Each secondary target overwrites that target's existing replicas. A failure is
            // logged and skipped, so allWrittenIds can be shorter than the target list.
            distinctTargets
                .filter { it.stableKey != primary.stableKey && it.stableKey in requestedTargetKeys }
                .forEach { target ->
                    val existingIds = existingByTarget[target.stableKey].orEmpty()
                        .sortedWith(PasswordEntryComparatorSecondary())
                        .map { it.id }
                    val entry = target.applyToPasswordEntry(passwordEntry, preservedReplicaKey)
                    val savedId = saveReplica(existingIds, entry, customFields, attachments, true)
                    if (savedId == null) {
                        android.util.Log.e(
                            "PasswordViewModel",
                            "savePasswordsAcrossTargets skipped failed target=${target.stableKey}",
                        )
                    } else {
                        writtenIds += savedId
                    }
                }

            // Read again after the writes. Replicas in targets that are no longer selected are
            // only logged; nothing here deletes them.
            val orphanedReplicas = syncRepository.settingsFlow().first()
                .filter { it.replicaKey == preservedReplicaKey && !it.isArchived && !it.isDeleted }
                .filter { it.toStorageTarget().stableKey !in requestedTargetKeys }
            if (orphanedReplicas.isNotEmpty()) {
                android.util.Log.w(
                    TAG,
                    "Preserving ${orphanedReplicas.size} existing password replicas not present in the edited target selection: ids=" +
                        orphanedReplicas.map { it.id },
                )
            }
            // distinct removes an id that saveReplica returned for more than one target.
            return SaveResult(currentId = currentSavedId, allWrittenIds = writtenIds.distinct())
        }
    }

    /**
     * Prepares each combined list for display. How much work is done depends on whether the query
     * is blank and the filter is scoped.
     */
    private class FilterEntriesContinuation(
        private val filter: PasswordFilter,
        private val query: String,
        private val viewModel: PasswordViewModel,
    ) {
        suspend fun processEntries(
            entries: List<PasswordEntry>,
            loadPage: Boolean,
        ): List<PasswordEntry> {
            // Scoped filters keep the entries as they are, without preloading or reordering
            val isScopedFilter = filter is PasswordFilter.Category ||
                filter is PasswordFilter.Uncategorized ||
                filter is PasswordFilter.Folder ||
                filter is PasswordFilter.Group ||
                filter is PasswordFilter.Tag ||
                filter is PasswordFilter.Database ||
                filter is PasswordFilter.DatabaseGroup ||
                filter is PasswordFilter.DatabaseFavorites ||
                filter is PasswordFilter.DatabaseUncategorized ||
                filter is PasswordFilter.Vault ||
                filter is PasswordFilter.LocalFavorites ||
                filter is PasswordFilter.LocalUncategorized ||
                filter is PasswordFilter.VaultFolder ||
                filter is PasswordFilter.VaultFavorites
            // Example: a blank query with Plain and loadPage true preloads, adds history entries
            // and reorders. A blank query with Category, or the query "abc" with any filter, only
            // converts passwords.
            val isSimpleList = query.isBlank() && !isScopedFilter
            val preloaded = if (query.isBlank() && isSimpleList && loadPage && filter is PasswordFilter.Plain) {
                viewModel.loadAdditionalEntries(entries)
            } else {
                entries
            }
            val prepared = if (query.isBlank() && isSimpleList) {
                viewModel.loadHistoryEntries(preloaded)
            } else {
                preloaded
            }
            // Every path, scoped or searched, passes each password through
            // PasswordCodec.transform.
            val rendered = prepared.map { entry ->
                entry.copy(password = PasswordCodec.transform(viewModel.passwordOf(entry)))
            }
            return if (query.isBlank() && isSimpleList) viewModel.orderEntries(rendered) else rendered
        }
    }


    /**
     * flatMapLatest cancels the previous inner flow as soon as a new query and filter pair
     * arrives, so only the latest selection keeps emitting.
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
                        customFieldSearcher?.search(query) ?: emptyList()
                    } catch (e: Exception) {
                        Log.w("PasswordViewModel", "Custom field search failed", e)
                        emptyList()
                    }
                    if (customFieldEntryIds.isEmpty()) {
                        entries
                    } else {
                        val currentIds = entries.map { entry -> entry.id }.toSet()
                        val missingFromCurrent = customFieldEntryIds.filterNot { currentIds.contains(it) }
                        if (missingFromCurrent.isEmpty()) {
                            entries
                        } else {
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

                // With a query, Favorites searches inside observeFavorites and ignores
                // customFieldSource. Ordered intersects the results with orderedEntries. Every
                // other filter goes to PasswordListFlow.
                when (filter) {
                    is PasswordFilter.Favorites -> PasswordSearchFlow(repository.observeFavorites(), this, query)
                    // Keep only search results that are also part of the ordered entry set
                    is PasswordFilter.Ordered -> combine(customFieldSource, repository.observeEntryIds()) { entries, allEntries ->
                        val orderedIds = orderedEntries(allEntries).asSequence().map { it.id }.toHashSet()
                        entries.filter { orderedIds.contains(it.id) }
                    }
                    else -> PasswordListFlow(customFieldSource, this, filter)
                }
            } else {
                // With a blank query, each filter picks its own repository flow. Filters without a
                // case go to PasswordListFlow over all entries.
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
                    else -> PasswordListFlow(repository.observeEntryIds(), this, filter)
                }
            }

            // combine emits only after both sources have emitted at least once, then again on
            // any later change.
            combine(
                baseFilter,
                dispatcher,
            ) { entries, loadPage ->
                FilterEntriesContinuation(filter, query, this).processEntries(entries, loadPage)
            }
        }

    /**
     * Emits a new pair for every settings value, even when neither field changed.
     */
    fun displayOptionState(settings: Flow<AppSettings>): Flow<Pair<Boolean, Int>> =
        settings.map { it.isDisplayOptionEnabled to it.displayOptionValue }

    fun filterOptionState(settings: Flow<AppSettings>): Flow<Boolean> =
        settings.map { it.isFilterOptionEnabled }

}
