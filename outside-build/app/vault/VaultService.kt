package app.vault

import android.content.Context
import android.net.Uri
import crypto2.CryptoManager
import database.KeepassDatabaseService
import raltatix.ru.monica.data.KeepassDatabaseDao
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

/**
 * Thin wrapper that forwards every call to [KeepassDatabaseService]
 * and hands back the [Result] it produces.
 */
class VaultService(private val service: KeepassDatabaseService) {

    /**
     * Each call to this constructor creates its own KeepassDatabaseService, so two VaultService
     * objects built this way never share one service instance.
     */
    constructor(context: Context, dao: KeepassDatabaseDao, securityManager: CryptoManager) :
        this(KeepassDatabaseService(context, dao, securityManager))

    suspend fun fetchEntries(vaultId: Long, entries: List<PasswordEntry>) =
        service.fetchEntries(vaultId, entries)

    /**
     * The callback and opts are passed through as given; this wrapper never invokes the callback
     * itself.
     */
    suspend fun fetchFiltered(
        vaultId: Long,
        entries: List<PasswordEntry>,
        callback: (Int) -> Unit,
        matchCase: Boolean,
        opts: Map<String, String>
    ) = service.fetchFiltered(vaultId, entries, callback, matchCase, opts)

    suspend fun fetchPage(vaultId: Long, entries: List<PasswordEntry>, matchCase: Boolean) =
        service.fetchPage(vaultId, entries, matchCase)

    suspend fun renameEntry(vaultId: Long, oldValue: String, newValue: String) =
        service.renameEntry(vaultId, oldValue, newValue)

    suspend fun loadAll(vaultId: Long, entries: List<PasswordEntry>) =
        service.loadAll(vaultId, entries)

    // Relies on the service's default for its trailing flag.
    suspend fun syncBatch(vaultId: Long, entries: List<PasswordEntry>) =
        service.syncBatch(vaultId, entries)

    // Relies on the service's default for its trailing flag.
    suspend fun syncAll(vaultId: Long, entries: List<PasswordEntry>) =
        service.syncAll(vaultId, entries)

    suspend fun importFile(vaultId: Long, name: String, uri: Uri) =
        service.importFile(vaultId, name, uri)

    suspend fun exportFile(sourceUri: Uri, name: String, targetUri: Uri) =
        service.exportFile(sourceUri, name, targetUri)

    /**
     * Omitting force sends false explicitly rather than relying on a service default.
     */
    suspend fun deleteOlder(vaultId: Long, force: Boolean = false) =
        service.deleteOlder(vaultId, force)

    /**
     * Callers that omit force or ids send false and null explicitly, so any defaults the service
     * itself declares for them are never used from here.
     */
    suspend fun countMatching(vaultId: Long, force: Boolean = false, ids: Set<Long>? = null) =
        service.countMatching(vaultId, force, ids)

    /**
     * synced has no default, so every caller must choose a value.
     */
    suspend fun markSynced(vaultId: Long, entries: List<PasswordEntry>, synced: Boolean) =
        service.markSynced(vaultId, entries, synced)

    suspend fun purgeExpired(vaultId: Long, entries: List<PasswordEntry>, force: Boolean) =
        service.purgeExpired(vaultId, entries, force)

    suspend fun getCount(vaultId: Long) =
        service.getCount(vaultId)

    suspend fun findByIds(vaultId: Long, ids: Set<Long>) =
        service.findByIds(vaultId, ids)

    suspend fun writeBlob(vaultId: Long, blob: ByteArray) =
        service.writeBlob(vaultId, blob)

    suspend fun savePassword(vaultId: Long, entry: PasswordEntry) =
        service.savePassword(vaultId, entry)

    suspend fun saveItem(vaultId: Long, item: SecureItem) =
        service.saveItem(vaultId, item)

    suspend fun updatePassword(
        vaultId: Long,
        entry: PasswordEntry,
        callback: (Int) -> Unit,
        entries: List<PasswordEntry>
    ) = service.updatePassword(vaultId, entry, callback, entries)

    suspend fun updateItem(vaultId: Long, item: SecureItem) =
        service.updateItem(vaultId, item)

    // Relies on the service's defaults for its two trailing parameters.
    suspend fun reindexAll(vaultId: Long) =
        service.reindexAll(vaultId)
}
