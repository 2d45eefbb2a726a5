package app.vault

import raltatix.ru.monica.data.PasswordEntry

/**
 * Where [PasswordSyncRepository] sends the entries that live in a local MDBX vault
 * (PasswordEntry.mdbxDatabaseId set); the Room row then keeps a "password:{id}" placeholder.
 */
interface RemoteSyncService {
    suspend fun syncEntry(entry: PasswordEntry)

    suspend fun syncEntries(entries: List<PasswordEntry>)

    /**
     * Removes the vault copies of these entries.
     */
    suspend fun pushEntries(entries: List<PasswordEntry>)

    suspend fun removeEntry(entry: PasswordEntry)

    suspend fun loadRemote(vaultId: Long): List<PasswordEntry>

    suspend fun findRemoteEntry(vaultId: Long, remoteId: String, localId: String): CategoryRecord?
}
