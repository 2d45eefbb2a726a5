package app.vault2

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import security.PasswordCodec
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.applyToPasswordEntry
import raltatix.ru.monica.data.model.toStorageTarget

class PasswordViewModel {

    private class PasswordEntryComparatorPrimary : Comparator<PasswordEntry> {
        override fun compare(a: PasswordEntry, b: PasswordEntry): Int = 0
    }

    private class PasswordEntryComparatorSecondary : Comparator<PasswordEntry> {
        override fun compare(a: PasswordEntry, b: PasswordEntry): Int = 0
    }

    companion object {

        private const val TAG = "PasswordViewModel"
    }

    private inner class SaveAcrossTargetsLauncher(
        private val targets: List<StorageTarget>,
        private val originalIds: List<Long>,
        private val onResult: (Long?) -> Unit,
        private val onComplete: (Long?, List<Long>) -> Unit,
        private val passwordEntry: PasswordEntry,
        private val customFields: List<*>,
        private val attachments: List<*>,
    ) {
        suspend fun launch() {
            // Targets sharing a stableKey are collapsed so each storage target is written at most
            // once; the first occurrence wins.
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
            // onResult always runs before onComplete, and both get the same current id.
            onResult(result.currentId)
            onComplete(result.currentId, result.allWrittenIds)
        }

        private suspend fun saveAcrossTargets(targetKeys: List<String>): SaveResult {
            val distinctTargets = targets.distinctBy { it.stableKey }
            if (distinctTargets.isEmpty()) {
                android.util.Log.w(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets blocked because target list is empty",
                )
                return SaveResult(currentId = null, allWrittenIds = emptyList())
            }
            // All KeePass targets are checked before any write, so one unavailable database blocks
            // the whole save, not just its own copy.
            if (!validateKeePassTargets(distinctTargets)) {
                android.util.Log.w(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets blocked because a KeePass target is unavailable targets=$targetKeys",
                )
                return SaveResult(currentId = null, allWrittenIds = emptyList())
            }

            val originalEntry = originalIds
                .firstOrNull()
                ?.let { id -> syncRepository.getEntryById(id) }
            // One replica key links the copies across targets. The original entry's key wins, then
            // the incoming entry's, and a blank key counts as absent. Only with neither is a fresh
            // random UUID used.
            val preservedReplicaKey = originalEntry?.replicaKey?.takeIf { it.isNotBlank() }
                ?: passwordEntry.replicaKey?.takeIf { it.isNotBlank() }
                ?: java.util.UUID.randomUUID().toString()
            val requestedTargetKeys = distinctTargets.map { it.stableKey }.toSet()
            val allEntries = syncRepository.settingsFlow().first()
            val originalEntries = originalIds.mapNotNull { originalId ->
                allEntries.firstOrNull { it.id == originalId }
            }
            // Only live replicas (not archived, not deleted) are candidates for overwriting,
            // grouped by target key.
            val existingByTarget = allEntries
                .filter { it.replicaKey == preservedReplicaKey && !it.isArchived && !it.isDeleted }
                .groupBy { it.toStorageTarget().stableKey }

            val current = originalEntry?.toStorageTarget()
            // The entry stays on its current target if that target is still selected; otherwise
            // the first selected target becomes primary.
            val primary = current?.takeIf { it.stableKey in requestedTargetKeys } ?: distinctTargets.first()
            // Ids to overwrite on the primary target, in order of preference: original entries
            // already on it, then live replicas there, then the original entry itself.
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
            // If no id was found on the primary target, the original ids are passed instead.
            val currentSavedId = saveReplica(primaryExistingIds.ifEmpty { originalIds }, primaryEntry, customFields, attachments, true)
            // A failed primary write stops here, before any secondary target is touched.
            if (currentSavedId == null) {
                android.util.Log.e(
                    "PasswordViewModel",
                    "savePasswordsAcrossTargets failed current target=${primary.stableKey} originalIds=$originalIds targets=$targetKeys",
                )
                return SaveResult(currentId = null, allWrittenIds = emptyList())
            }

            val writtenIds = mutableListOf(currentSavedId)
            // A failed secondary target is logged and skipped; the remaining targets are still
            // written.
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

            // The list is read again after the writes. Replicas on targets that were deselected
            // are only logged, never deleted.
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
            return SaveResult(currentId = currentSavedId, allWrittenIds = writtenIds.distinct())
        }
    }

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
            // A simple list means no search text and no scoped filter; only that case is
            // preloaded, extended with history and reordered.
            val isSimpleList = query.isBlank() && !isScopedFilter
            // Extra entries are loaded only for the plain filter, and only when a page load was
            // requested.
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
            // Every path, including searches and scoped filters, passes the password through
            // PasswordCodec on a copy of the entry.
            val rendered = prepared.map { entry ->
                entry.copy(password = PasswordCodec.transform(viewModel.passwordOf(entry)))
            }
            return if (query.isBlank() && isSimpleList) viewModel.orderEntries(rendered) else rendered
        }
    }
}
