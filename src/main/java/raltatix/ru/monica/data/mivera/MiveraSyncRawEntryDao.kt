package raltatix.ru.monica.data.mivera

import kotlinx.coroutines.flow.Flow

interface MiveraSyncRawEntryDao {

    suspend fun deleteByVault(vaultId: Long)

    // Keeps only the newest `limit` records of the cipher in the vault.
    suspend fun trimToLimit(vaultId: Long, cipherId: String, limit: Int)

    /**
     * Results are ordered newest first and re-emitted whenever the records table changes.
     */
    fun observeRecords(vaultId: Long, cipherId: String): Flow<List<MiveraSyncRawEntryRecord>>

    /**
     * Yields null when the vault holds no record for the cipher.
     */
    suspend fun getLatest(vaultId: Long, cipherId: String): MiveraSyncRawEntryRecord?

    suspend fun insert(miveraSyncRawEntryRecord: MiveraSyncRawEntryRecord): Long
}
