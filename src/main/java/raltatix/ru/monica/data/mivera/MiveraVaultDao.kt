package raltatix.ru.monica.data.mivera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MiveraVaultDao {
    /**
     * Default vault first, then newest; getAllVaults uses the same order so the stream and the
     * snapshot agree.
     */
    @Query("SELECT * FROM mivera_vaults ORDER BY is_default DESC, created_at DESC")
    fun observeAllVaults(): Flow<List<MiveraVault>>

    @Query("SELECT * FROM mivera_vaults ORDER BY is_default DESC, created_at DESC")
    suspend fun getAllVaults(): List<MiveraVault>

    @Query("SELECT * FROM mivera_vaults WHERE id = :id")
    suspend fun getVaultById(id: Long): MiveraVault?

    @Query("SELECT * FROM mivera_vaults WHERE account_key = :accountKey LIMIT 1")
    suspend fun getVaultByAccountKey(accountKey: String): MiveraVault?

    @Query("SELECT * FROM mivera_vaults WHERE is_default = 1 LIMIT 1")
    suspend fun defaultVault(): MiveraVault?

    @Query("SELECT COUNT(*) FROM mivera_vaults")
    suspend fun getVaultCount(): Int

    /**
     * Matches on the canonical email and on the server URL ignoring case and trailing slashes,
     * so one email on two servers yields two separate vaults.
     */
    @Query(
        """
        SELECT * FROM mivera_vaults
        WHERE canonical_email = :canonicalEmail
          AND LOWER(RTRIM(server_url, '/')) = LOWER(RTRIM(:serverUrl, '/'))
        ORDER BY updated_at DESC, created_at DESC
        LIMIT 1
        """
    )
    suspend fun findVaultByEmail(serverUrl: String, canonicalEmail: String): MiveraVault?

    @Insert
    suspend fun saveVault(vault: MiveraVault): Long

    @Update
    suspend fun updateVault(vault: MiveraVault)

    @Query("DELETE FROM mivera_vaults WHERE id = :vaultId")
    suspend fun deleteById(vaultId: Long)

    /**
     * Clears is_default on every row, so it runs before a new default is set.
     */
    @Query("UPDATE mivera_vaults SET is_default = 0")
    suspend fun clearDefaultFlag()

    /**
     * Writes is_default = 1 for the given id only; other rows keep their flag.
     */
    @Query("UPDATE mivera_vaults SET is_default = 1, updated_at = :updatedAt WHERE id = :vaultId")
    suspend fun setDefaultFlag(vaultId: Long, updatedAt: Long = System.currentTimeMillis())

    /**
     * Both updates commit together or not at all, leaving vaultId the only default.
     */
    @Transaction
    suspend fun setDefaultVault(vaultId: Long) {
        clearDefaultFlag()
        setDefaultFlag(vaultId)
    }

    @Query(
        """
        UPDATE mivera_vaults
        SET email = :email,
            canonical_email = :canonicalEmail,
            user_id = :userId,
            account_key = :accountKey,
            display_name = :displayName,
            last_sync_at = :lastSyncAt,
            revision_date = :revisionDate,
            updated_at = :updatedAt
        WHERE id = :vaultId
        """
    )
    suspend fun updateIdentityAndSyncStatus(
        vaultId: Long,
        email: String,
        canonicalEmail: String,
        userId: String?,
        accountKey: String,
        displayName: String?,
        lastSyncAt: Long,
        revisionDate: String?,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query(
        """
        UPDATE mivera_vaults 
        SET encrypted_access_token = :encryptedAccessToken,
            access_token_expires_at = :expiresAt,
            updated_at = :updatedAt
        WHERE id = :vaultId
        """
    )
    suspend fun updateAccessToken(
        vaultId: Long,
        encryptedAccessToken: String,
        expiresAt: Long,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query(
        """
        UPDATE mivera_vaults 
        SET encrypted_refresh_token = :encryptedRefreshToken,
            updated_at = :updatedAt
        WHERE id = :vaultId
        """
    )
    suspend fun updateRefreshToken(
        vaultId: Long,
        encryptedRefreshToken: String,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query("UPDATE mivera_vaults SET is_locked = :isLocked, updated_at = :updatedAt WHERE id = :vaultId")
    suspend fun setLocked(
        vaultId: Long,
        isLocked: Boolean,
        updatedAt: Long = System.currentTimeMillis()
    )

    /**
     * Forgets when the vault was last synced, so the next sync starts from nothing.
     */
    suspend fun clearSyncStatus(vaultId: Long) {
        val vault = getVaultById(vaultId) ?: return
        updateVault(vault.copy(lastSyncAt = null, lastFullSyncAt = null, revisionDate = null, updatedAt = System.currentTimeMillis()))
    }
}
