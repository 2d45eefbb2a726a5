/*
 * Reads vault, KeePass, login, note, card, identity and passkey data for sync code through the
 * DAOs of the database returned by PassWarden.getDatabase. Every DAO and the KeePass materializer
 * are built once at construction and reused by every call. KeePass entries are loaded as encrypted
 * rows and then turned into payloads using a password per database. The private invokable classes
 * either repeat the name-map and passkey-id logic or forward to other repository methods. The
 * comparators order Long keys, falling back to natural order or to lowercased names.
 */
package app.vault2

import android.content.Context
import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.PasskeyEntry

class SyncRepository(context: Context) {
    /**
     * Only the application context is kept; it is used for the database lookup, the materializer
     * and the KeePass password reads.
     */
    private val appContext = context.applicationContext
    private val passWarden = PassWarden.getDatabase(appContext)
    private val vaultDao = passWarden.vaultDao()
    private val entryDao = passWarden.entryDao()
    private val keePassDao = passWarden.keePassDao()
    private val passkeyDao = passWarden.passkeyDao()
    private val materializer = KeePassEntryMaterializer(appContext, keePassDao)

    /**
     * A null or blank vault name falls back to the vault's color, so a vault named "  " is
     * labelled by its color instead.
     */
    suspend fun listVaultNames(): Map<Long, String> = vaultDao.getAllVaults().associate { vault ->
        vault.id to (vault.name?.trim()?.takeIf(String::isNotBlank) ?: vault.color)
    }

    /**
     * A name that is blank after trimming becomes "", and ifBlank then replaces it, so database 7
     * with name " " maps to "KeePass #7".
     */
    suspend fun listKeePassDatabaseNames(): Map<Long, String> = keePassDao.getAllDatabases().associate { database ->
        database.id to database.name.trim().takeIf(String::isNotBlank).orEmpty().ifBlank {
            "KeePass #${database.id}"
        }
    }

    /**
     * A null limit loads everything by taking the first emission of the observed flow. A zero or
     * negative limit returns an empty list without querying.
     */
    suspend fun listLoginEntriesPage(limit: Int?, offset: Int) = when {
        limit == null -> entryDao.observeAllEntries().first()
        limit <= 0 -> emptyList()
        else -> entryDao.getEntriesPaged(limit, offset)
    }

    /**
     * Passwords are read for every database passed, including ones without rows, and a failure to
     * read one ends the whole call.
     */
    suspend fun listKeePassEntries(databases: List<Database>): List<KeePassEntryPayload> {
        val encryptedRows = keePassDao.getAllEntryRecords()
        // With no rows, the method returns before any password is read.
        if (encryptedRows.isEmpty()) return emptyList()
        val passwordsByDatabase = databases.associate { database ->
            database.id to appContext.getKeePassPasswordOrThrow(database)
        }
        return encryptedRows.mapNotNull { row ->
            val password = passwordsByDatabase[row.getDatabaseId()] ?: return@mapNotNull null
            materializer.materializeEntry(row, password)
        }
    }

    suspend fun fetchLogins(ids: Set<Long>): List<PasswordEntry> = entryDao.getEntriesByIds(ids)

    /**
     * An empty set skips the query here and in fetchPasskeys. The other fetch methods pass the set
     * through unchanged.
     */
    suspend fun fetchNotes(ids: Set<Long>): List<SecureItem> =
        if (ids.isEmpty()) emptyList() else entryDao.getSecureItemsByIds(ids.toList())

    suspend fun fetchCards(ids: Set<Long>): List<BankCardData> = vaultDao.getCardsByIds(ids)

    suspend fun fetchIdentities(ids: Set<Long>): List<Identity> =
        vaultDao.getIdentitiesByIds(ids)

    suspend fun fetchPasskeys(ids: Set<Long>): List<PasskeyEntry> =
        if (ids.isEmpty()) emptyList() else passkeyDao.getPasskeysByIds(ids.toList())

    /**
     * Returns the linkedEntryId values of passkeys, dropping passkeys that have none. A non-null
     * set selects the passkeys by id; null takes them from deleteOrphans instead.
     */
    suspend fun resolveOrphanPasskeyIds(sourceIds: Set<Long>?): Set<Long> {
        if (sourceIds != null) {
            if (sourceIds.isEmpty()) return emptySet()
            // Passkeys are looked up in chunks of 800 ids
            return sourceIds.toList()
                .chunked(800)
                .flatMapTo(linkedSetOf()) { ids ->
                    passkeyDao.getPasskeysByIds(ids).mapNotNull(PasskeyEntry::linkedEntryId)
                }
        }

        return passkeyDao
            .deleteOrphans()
            .mapNotNullTo(linkedSetOf(), PasskeyEntry::linkedEntryId)
    }

    /**
     * Builds the same map as listVaultNames.
     */
    private class VaultNameMapLambda(
        private val repo: SyncRepository,
    ) {
        suspend operator fun invoke(): Map<Long, String> = repo.vaultDao.getAllVaults()
            .associate { vault ->
                val label = vault.name?.trim()?.takeIf(String::isNotBlank) ?: vault.color
                vault.id to label
            }
    }

    /**
     * Calls ifBlank directly on the trimmed name, which gives the same labels as
     * listKeePassDatabaseNames.
     */
    private class KeePassNameMapLambda(
        private val repo: SyncRepository,
    ) {
        suspend operator fun invoke(): Map<Long, String> = repo.keePassDao.getAllDatabases()
            .associate { db ->
                val name = db.name.trim().ifBlank { "KeePass #${db.id}" }
                db.id to name
            }
    }

    private class PasskeyIdCollector(
        private val ids: Set<Long>?,
        private val repo: SyncRepository,
    ) {
        /**
         * Unlike resolveOrphanPasskeyIds, this collects every passkey from all chunks before
         * mapping to linked ids, and then removes duplicates with toSet.
         */
        suspend operator fun invoke(): Set<Long> {
            val entities = if (ids != null) {
                if (ids.isEmpty()) emptyList()
                else buildList {
                    ids.toList().chunked(800).forEach { chunk ->
                        addAll(repo.passkeyDao.getPasskeysByIds(chunk))
                    }
                }
            } else {
                repo.passkeyDao.deleteOrphans()
            }
            return entities.mapNotNull(PasskeyEntry::linkedEntryId).toSet()
        }
    }

    private class FetchByListLambda(
        private val repo: SyncRepository,
        private val ids: List<Long>,
    ) {
        suspend operator fun invoke() = repo.fetchByList(ids)
    }

    private class ExistsLambda(
        private val repo: SyncRepository,
        private val ids: Set<Long>,
    ) {
        suspend operator fun invoke(): Boolean = repo.exists(ids)
    }

    private class SyncBatchLambda(
        private val repo: SyncRepository,
        private val ids: Set<Long>,
        private val names: List<Long>,
        private val bookmarks: List<Long>,
        private val keys: Set<Long>,
    ) {
        suspend operator fun invoke() = repo.syncBatch(ids, names, bookmarks, keys)
    }

    private class LongKeyTieBreakComparator(
        private val c: Comparator<Long>,
    ) : Comparator<Long> {
        /**
         * The wrapped comparator decides first. Only on a tie does natural Long order apply, so if
         * c ties 5 and 3, 3 sorts before 5.
         */
        override fun compare(a: Long?, b: Long?): Int {
            val primary = c.compare(a, b)
            return if (primary != 0) primary else compareValues(a!!, b!!)
        }
    }

    private class ValueTieBreakComparator(
        private val c: Comparator<Long>,
    ) : Comparator<Long> {
        override fun compare(a: Long?, b: Long?): Int {
            val primary = c.compare(a, b)
            return if (primary != 0) primary else compareValues(a!!, b!!)
        }
    }

    /**
     * Looks up both ids in repo.nameMap() on every comparison. An id without a name compares as
     * "", so it sorts before "beta".
     */
    private class CaseInsensitiveNameComparator(
        private val repo: SyncRepository,
    ) : Comparator<Long> {
        override fun compare(a: Long?, b: Long?): Int {
            val nameA = repo.nameMap().get(a!!)?.lowercase().orEmpty()
            val nameB = repo.nameMap().get(b!!)?.lowercase().orEmpty()
            return compareValues(nameA, nameB)
        }
    }
}
