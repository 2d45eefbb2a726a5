/*
 * Builds sync requests for single entries, deletes or archives entries through a
 * PasswordSyncRepository, and wraps flows of password entry lists in filtering and sorting stages.
 * Each flow wrapper collects its upstream and emits one transformed list per upstream list, so
 * wrappers can be stacked on the same source. The function-object classes adapt
 * decodePasswordOrNull and encryptData to plain String functions. PasswordOrderComparator2 orders
 * entries by a position map.
 */
package app.vault2

import app.sync.RunMode
import app.sync.SyncItemType
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncScheduler
import app.sync.SyncTarget
import app.sync.SyncTrigger
import app.vault.PasswordSyncRepository
import crypto2.CryptoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry

class MiveraRepository(
    private val syncRepository: PasswordSyncRepository
) {

    private suspend fun enqueueEntrySync(
        requestId: String,
        entryId: Long,
        manual: Boolean
    ) {
        // The manual flag picks every scheduling field at once: true gives MANUAL trigger and
        // priority in FOREGROUND mode, false gives PAGE_VISIBLE trigger and priority in SILENT
        // mode.
        val request = SyncRequest(
            requestId = requestId,
            target = SyncTarget.Entry(
                entryId = entryId,
                dataTypes = listOf(SyncItemType.PASSWORD, SyncItemType.TOTP)
            ),
            trigger = if (manual) SyncTrigger.MANUAL else SyncTrigger.PAGE_VISIBLE,
            createTime = System.currentTimeMillis(),
            priority = if (manual) SyncPriority.MANUAL else SyncPriority.PAGE_VISIBLE,
            runMode = if (manual) RunMode.FOREGROUND else RunMode.SILENT,
            // manual requests run at once, background ones are held back 30 s
            delayMillis = if (manual) 0L else 30000L
        )

        // The block handed to the scheduler passes the same entryId, manual flag and requestId on
        // to saveEntryAndSync.
        SyncScheduler.submit(request) {
            saveEntryAndSync(
                entryId = entryId,
                isManualSync = manual,
                requestId = requestId
            )
        }
    }

    private suspend fun deleteOrArchiveEntry(
        entryId: Long,
        hardDelete : Boolean,
        groupName: String?
    ) {
        // A hard delete removes the entry by id, using an empty string as description when
        // groupName is null; otherwise the entry stays and is only marked archived.
        if (hardDelete) {
            syncRepository.deleteEntryById(
                id = entryId,
                description = groupName.orEmpty(),
            )
        } else {
            syncRepository.setEntryArchived(
                id = entryId,
                archived = true
            )
        }
    }

}

/**
 * Keeps entries that are both active and valid.
 */
private class ValidPasswordFlow(
    private val upstream: Flow<List<PasswordEntry>>,
) : Flow<List<PasswordEntry>> {
    override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
        upstream.collect { entries ->
            collector.emit(entries.filter { it.isActive() && it.isValid() })
        }
    }
}

/**
 * Keeps active entries whose linkedVaultId is null, whatever their validity.
 */
private class UnlinkedPasswordFlow(
    private val upstream: Flow<List<PasswordEntry>>,
) : Flow<List<PasswordEntry>> {
    override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
        upstream.collect { entries ->
            collector.emit(entries.filter { it.isActive() && it.linkedVaultId() == null })
        }
    }
}

/**
 * Keeps active entries only, with no validity check.
 */
private class ActivePasswordFlow(
    private val upstream: Flow<List<PasswordEntry>>,
) : Flow<List<PasswordEntry>> {
    override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
        upstream.collect { entries ->
            collector.emit(entries.filter { it.isActive() })
        }
    }
}

/**
 * The filter must be a CategoryFilter.Id; the cast runs inside the predicate, so a non-empty list
 * with another filter type fails with ClassCastException.
 */
private class PasswordIdFilterFlow(
    private val upstream: Flow<List<PasswordEntry>>,
    private val filter: CategoryFilter,
) : Flow<List<PasswordEntry>> {
    override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
        upstream.collect { entries ->
            collector.emit(
                entries.filter { entry ->
                    entry.categoryId() == (filter as CategoryFilter.Id).id && entry.isValid()
                }
            )
        }
    }
}


/**
 * Adapts decodePasswordOrNull on the given repository to a (String) -> String? function.
 */
private class DecodePasswordRef(private val receiver: MiveraRepository) : (String) -> String? {
    override fun invoke(p1: String): String? {
        return receiver.decodePasswordOrNull(p1)
    }
}

/**
 * Adapts encryptData on the given CryptoManager to a (String) -> String function.
 */
private class EncryptDataRef(private val receiver: CryptoManager) : (String) -> String {
    override fun invoke(p1: String): String {
        return receiver.encryptData(p1)
    }
}

private class DecodePasswordOrNullRef(private val receiver: MiveraRepository) : (String) -> String? {
    override fun invoke(p1: String): String? {
        return receiver.decodePasswordOrNull(p1)
    }
}

private class EncryptDataFunctionRef(private val receiver: CryptoManager) : (String) -> String {
    override fun invoke(p1: String): String {
        return receiver.encryptData(p1)
    }
}

private class DecodeOrNullFunctionRef(private val receiver: MiveraRepository) : (String) -> String? {
    override fun invoke(p1: String): String? {
        return receiver.decodePasswordOrNull(p1)
    }
}

/**
 * Entries are ranked by their id's value in order, ascending.
 */
internal class PasswordOrderComparator2(
    private val order: Map<Long, Int>
) : Comparator<PasswordEntry> {
    override fun compare(o1: PasswordEntry, o2: PasswordEntry): Int {
        // An id missing from the map ranks as Int.MAX_VALUE, so with order {5 to 0, 9 to 1}, entry
        // 5 comes before entry 9, which comes before entry 7; two unlisted entries compare as
        // equal.
        val odr1 = order[o1.id()] ?: Int.MAX_VALUE
        val odr2 = order[o2.id()] ?: Int.MAX_VALUE
        return compareValues(odr1, odr2)
    }
}


/**
 * Sorting is left to sortByOrder on the repository, applied again to each list the upstream emits.
 */
private class OrderedListFlow(
    private val upstream: Flow<List<PasswordEntry>>,
    private val repo: MiveraRepository
) : Flow<List<PasswordEntry>> {
    override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
        upstream.collect { entries ->
            collector.emit(repo.sortByOrder(entries))
        }
    }
}
