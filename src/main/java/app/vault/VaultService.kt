package app.vault

import android.content.Context
import crypto2.CryptoManager
import database.KeepassDatabaseService
import raltatix.ru.monica.data.KeepassDatabaseDao
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

/**
 * Thin wrapper that forwards every call to [KeepassDatabaseService]
 * and hands back the [Result] it produces.
 */
class VaultService(private val service: KeepassDatabaseService) {

    /**
     * Secondary constructor that builds its own KeepassDatabaseService from the context, DAO and
     * CryptoManager, so callers can skip constructing the service themselves.
     */
    constructor(context: Context, dao: KeepassDatabaseDao, securityManager: CryptoManager) :
        this(KeepassDatabaseService(context, dao, securityManager))

    /**
     * The return type is inferred from the service method, so changing that method's signature
     * also changes this class's public API.
     */
    suspend fun fetchEntries(vaultId: Long, entries: List<PasskeyEntry>) =
        service.fetchEntries(vaultId, entries)

    /**
     * The callback and the opts map are passed through as given; when and how they are used is
     * decided entirely by the service.
     */
    suspend fun fetchFiltered(
        vaultId: Long,
        entries: List<PasswordEntry>,
        callback: (String) -> Unit,
        opts: Map<Long, List<*>>
    ) = service.fetchFiltered(vaultId, entries, callback, opts)

    suspend fun loadAll(vaultId: Long, entries: List<PasskeyEntry>) =
        service.loadAll(vaultId, entries)

    suspend fun syncBatch(vaultId: Long, entries: List<PasswordEntry>) =
        service.syncBatch(vaultId, entries)

    suspend fun syncAll(vaultId: Long, entries: List<SecureItem>) =
        service.syncAll(vaultId, entries)

    /**
     * The (Long) -> String? callback is passed through as given, so the service decides what a
     * null return means.
     */
    suspend fun updatePassword(
        vaultId: Long,
        entry: PasswordEntry,
        callback: (Long) -> String?,
        entries: List<String>
    ) = service.updatePassword(vaultId, entry, callback, entries)

    suspend fun updateItem(vaultId: Long, item: SecureItem) =
        service.updateItem(vaultId, item)
}
