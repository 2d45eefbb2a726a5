package raltatix.ru.monica.data.mivera

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface MiveraVaultDao {
    /**
     * Default vault first, then oldest; getAllVaults uses the same order so the stream and the
     * snapshot agree.
     */
    @Query("SELECT * FROM mivera_vaults ORDER BY is_default DESC, created_at ASC")
    fun observeVault(): Flow<List<MiveraVault>>

    @Query("SELECT * FROM mivera_vaults ORDER BY is_default DESC, created_at ASC")
    suspend fun getAllVaults(): List<MiveraVault>

    /**
     * Matches on email and server together, so one email on two servers yields two separate
     * vaults.
     */
    @Query("SELECT * FROM mivera_vaults WHERE email = :email AND server_url = :serverUrl LIMIT 1")
    suspend fun findVaultByEmail(email: String, serverUrl: String): MiveraVault?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveVault(vault: MiveraVault)

    @Delete
    suspend fun deleteVault(vault: MiveraVault)

    @Query("DELETE FROM mivera_vaults WHERE id = :vaultId")
    suspend fun deleteVaultById(vaultId: Long)

    /**
     * Unlike findVaultByEmail, this ignores server_url, so it removes that email's vaults on every
     * server.
     */
    @Query("DELETE FROM mivera_vaults WHERE email = :email")
    suspend fun deleteVaultByEmail(email: String)

    /**
     * Writes is_default = 0 for the given id only; other rows keep their flag.
     */
    @Query("UPDATE mivera_vaults SET is_default = 0, updated_at = :updatedAt WHERE id = :vaultId")
    suspend fun setDefaultFlag(vaultId: Long, updatedAt: Long = System.currentTimeMillis())

    /**
     * Both updates commit together or not at all. clearTokens sets refresh_token to NULL on every
     * row, not only on vaultId.
     */
    @Transaction
    suspend fun prepareVault(vaultId: Long) {
        clearTokens()
        setDefaultFlag(vaultId)
    }

    /**
     * token_expires_at is always reset to 0, whatever access token is passed in.
     */
    @Query(
        """
        UPDATE mivera_vaults SET email = :email, user_id = :userId,
        access_token = :accessToken,
        refresh_token = :refreshToken, token_expires_at = 0, server_url = :serverUrl,
        vault_revision = :revision, sync_status = :syncStatus, updated_at = :updatedAt
        WHERE id = :vaultId
        """
    )
    suspend fun updateIdentityAndSyncStatus(
        vaultId: Long,
        email: String,
        userId: String?,
        accessToken: String?,
        refreshToken: String?,
        serverUrl: String,
        revision: Long,
        syncStatus: String,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query("UPDATE mivera_vaults SET access_token = :accessToken, token_expires_at = :expiresAt, updated_at = :updatedAt WHERE id = :vaultId")
    suspend fun updateAccessToken(
        vaultId: Long,
        accessToken: String?,
        expiresAt: Long,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query("UPDATE mivera_vaults SET refresh_token = :refreshToken, updated_at = :updatedAt WHERE id = :vaultId")
    suspend fun updateRefreshToken(
        vaultId: Long,
        refreshToken: String?,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query("SELECT sync_status FROM mivera_vaults WHERE id = :vaultId")
    suspend fun getSyncStatus(vaultId: Long): String?

    @Query("UPDATE mivera_vaults SET sync_status = NULL")
    suspend fun clearSyncStatus()

    @Query("UPDATE mivera_vaults SET refresh_token = NULL")
    suspend fun clearTokens()

    /**
     * updated_at takes the same timestamp as locked_at.
     */
    @Query("UPDATE mivera_vaults SET is_locked = :locked, locked_at = :lockedAt, updated_at = :lockedAt WHERE id = :vaultId")
    suspend fun setLocked(
        vaultId: Long,
        locked: Boolean,
        lockedAt: Long = System.currentTimeMillis()
    )

    /**
     * Leaves locked_at and updated_at unchanged on every row.
     */
    @Query("UPDATE mivera_vaults SET is_locked = 1")
    suspend fun lockAllVaults()
}
