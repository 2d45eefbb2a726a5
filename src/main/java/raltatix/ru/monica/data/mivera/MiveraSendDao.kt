/*
 * Declares the queries on mivera_sends, each scoped by vault id except the lookup by local id.
 * MiveraSendDaoImpl supplies the bodies of the annotated methods, while deleteByVault is written
 * here from two of them.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * Every method suspends; the result, or Unit, arrives when the statement is done.
 */
@Dao
interface MiveraSendDao {

    @Query("DELETE FROM mivera_sends WHERE vault_id = :vaultId AND access_id = :accountId")
    suspend fun deleteByAccount(vaultId: Long, accountId: String)

    /**
     * Strict less-than: a row whose updated_at equals cutoff is kept.
     */
    @Query("DELETE FROM mivera_sends WHERE vault_id = :vaultId AND updated_at < :cutoff")
    suspend fun deleteOlderThan(vaultId: Long, cutoff: Long)

    @Query("SELECT * FROM mivera_sends WHERE id = :id")
    suspend fun getById(id: Long): MiveraSend?

    @Query("SELECT * FROM mivera_sends WHERE vault_id = :vaultId AND mivera_send_id = :sendId LIMIT 1")
    suspend fun getByVaultAndId(vaultId: Long, sendId: String): MiveraSend?

    @Query("SELECT * FROM mivera_sends WHERE vault_id = :vaultId ORDER BY updated_at DESC")
    suspend fun getAllForVault(vaultId: Long): List<MiveraSend>

    /**
     * Marks rather than removes: matching rows stay, with disabled and is_dirty set to 1 and
     * updated_at set to deletedAt.
     */
    @Query("UPDATE mivera_sends SET disabled = 1, is_dirty = 1, updated_at = :deletedAt WHERE vault_id = :vaultId AND mivera_send_id IN (:sendIds)")
    suspend fun markDeleted(vaultId: Long, sendIds: List<String>, deletedAt: Long)

    @Upsert
    suspend fun upsert(send: MiveraSend)

    @Upsert
    suspend fun upsertAll(sends: List<MiveraSend>)

    /**
     * Reads the vault's rows, then deletes by each row's own access id in a separate call, so
     * every row read is removed. With access ids a, a, b, the second call for a deletes nothing.
     */
    suspend fun deleteByVault(vaultId: Long) =
        getAllForVault(vaultId).forEach { deleteByAccount(vaultId, it.accessId) }
}
