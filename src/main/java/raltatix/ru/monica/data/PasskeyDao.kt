/*
 * Room access to the passkeys table. Rows can be selected by row id, credential_id, rp_id,
 * user_id, folder (category_id), KeePass database and passkey_mode. Reads come back as suspend
 * lists, single rows or live Flows. Writes are targeted DELETE and UPDATE statements, a plain
 * insert and a REPLACE upsert. The sync_status values used here are 'PENDING', which
 * getPendingSync reads, and 'SYNCED' and 'DELETED', which markSynced, setSyncedByDatabaseAndSource
 * and markDeleted write. The two default methods at the end work in memory on top of
 * getAllPasskeysOrdered and deleteByIds, so a Mivera vault is matched through the miveraVaultId
 * field rather than in SQL.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * databaseId is a KeePass database id and source a passkey_mode value. Where source has a
 * default, it falls back to "KEEPASS_COMPAT".
 */
@Dao
interface PasskeyDao {

    /**
     * COUNT(*) always yields one row, so an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM passkeys")
    suspend fun countAllPasskeys(): Int

    /**
     * Passkeys with a NULL keepass_database_id are not counted for any id, because NULL never
     * equals the bound value.
     */
    @Query("SELECT COUNT(*) FROM passkeys WHERE keepass_database_id = :databaseId")
    suspend fun countByDatabaseId(databaseId: Long): Int

    @Query("DELETE FROM passkeys")
    suspend fun deleteAllPasskeys()

    /**
     * Both conditions must hold. Passkeys of the same database under another passkey_mode are
     * kept.
     */
    @Query("DELETE FROM passkeys WHERE keepass_database_id = :databaseId AND passkey_mode = :source")
    suspend fun deleteByDatabaseAndSource(databaseId: Long, source: String)

    /**
     * Removes a database's passkeys whatever their source or sync_status.
     */
    @Query("DELETE FROM passkeys WHERE keepass_database_id = :databaseId")
    suspend fun deleteByDatabaseId(databaseId: Long)

    /**
     * Limited to one database. The same rp_id under other databases is kept.
     */
    @Query("DELETE FROM passkeys WHERE keepass_database_id = :databaseId AND rp_id = :rpId")
    suspend fun deleteByDatabaseIdAndRpId(databaseId: Long, rpId: String)

    /**
     * Each listed row id removes at most one row. Ids that do not exist are ignored.
     */
    @Query("DELETE FROM passkeys WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    /**
     * Unlike deleteByDatabaseIdAndRpId, this removes the rp_id's passkeys across every database.
     */
    @Query("DELETE FROM passkeys WHERE rp_id = :rpId")
    suspend fun deleteByRpId(rpId: String)

    /**
     * Deletes the passkeys bound to the given password entries.
     */
    @Query("DELETE FROM passkeys WHERE bound_password_id IN (:ids)")
    suspend fun deleteEntriesByIds(ids: List<Long>)

    /**
     * Keeps only the listed row ids within one database. For example, with ids [4, 7] every other
     * passkey of that database is deleted, while passkeys of other databases are untouched. An
     * empty list makes NOT IN () true for every row, which deletes all of that database's
     * passkeys.
     */
    @Query("DELETE FROM passkeys WHERE keepass_database_id = :databaseId AND id NOT IN (:ids)")
    suspend fun deleteExceptIds(databaseId: Long, ids: List<Long>)

    /**
     * ids are credential ids: the passkeys of the database and source whose credential is not
     * listed are deleted.
     */
    @Query("DELETE FROM passkeys WHERE keepass_database_id = :databaseId AND passkey_mode = :source AND credential_id NOT IN (:ids)")
    suspend fun deleteNotInIdsByDatabaseAndSource(databaseId: Long, ids: List<String>, source: String = "KEEPASS_COMPAT")

    /**
     * Deletes passkeys bound to a password entry that no longer exists.
     */
    @Query("DELETE FROM passkeys WHERE bound_password_id IS NOT NULL AND bound_password_id NOT IN (SELECT id FROM password_entries)")
    suspend fun deleteOrphans()

    /**
     * Removes at most one row. An absent id changes nothing.
     */
    @Query("DELETE FROM passkeys WHERE id = :id")
    suspend fun deletePasskeyById(id: Long)

    /**
     * Runs the same statement as deleteByDatabaseAndSource; only this one lets source take its
     * default.
     */
    @Query("DELETE FROM passkeys WHERE keepass_database_id = :databaseId AND passkey_mode = :source")
    suspend fun deletePasskeysByDatabaseAndSource(databaseId: Long, source: String = "KEEPASS_COMPAT")

    /**
     * There is no tiebreak on id, so passkeys with equal last_used_at come back in no fixed order.
     */
    @Query("SELECT * FROM passkeys WHERE keepass_database_id = :databaseId ORDER BY last_used_at DESC")
    suspend fun getAllByDatabaseId(databaseId: Long): List<PasskeyEntry>

    /**
     * id DESC breaks ties. Two passkeys last used at the same moment list the higher id first.
     */
    @Query("SELECT * FROM passkeys ORDER BY last_used_at DESC, id DESC")
    suspend fun getAllPasskeysOrdered(): List<PasskeyEntry>

    /**
     * userHandle is compared with the user_id column.
     */
    @Query("SELECT * FROM passkeys WHERE user_id = :userHandle ORDER BY last_used_at DESC")
    suspend fun getByUserHandle(userHandle: String): List<PasskeyEntry>

    /**
     * Returns rows flagged by markDeleted that are still present. There is no ORDER BY, so the row
     * order is not fixed.
     */
    @Query("SELECT * FROM passkeys WHERE keepass_database_id = :databaseId AND sync_status = 'DELETED'")
    suspend fun getDeletedByDatabaseId(databaseId: Long): List<PasskeyEntry>

    /**
     * Returns the passkey with the newest created_at, and the higher id when two share a
     * timestamp. Gives null when the database has no passkeys.
     */
    @Query("SELECT * FROM passkeys WHERE keepass_database_id = :databaseId ORDER BY created_at DESC, id DESC LIMIT 1")
    suspend fun getLatestByDatabaseId(databaseId: Long): PasskeyEntry?

    @Query("SELECT * FROM passkeys WHERE credential_id = :credentialId LIMIT 1")
    suspend fun getPasskeyByCredentialId(credentialId: String): PasskeyEntry?

    @Query("SELECT * FROM passkeys WHERE id = :id")
    suspend fun getPasskeyById(id: Long): PasskeyEntry?

    @Query("SELECT * FROM passkeys WHERE keepass_database_id = :databaseId AND passkey_mode = :source")
    suspend fun getPasskeysByDatabaseAndSource(databaseId: Long, source: String = "KEEPASS_COMPAT"): List<PasskeyEntry>

    /**
     * The folder lives in category_id. Passkeys with a NULL category_id never match.
     */
    @Query("SELECT * FROM passkeys WHERE category_id = :folderId ORDER BY last_used_at DESC")
    suspend fun getPasskeysByFolderId(folderId: Long): List<PasskeyEntry>

    /**
     * Returns one row per matching id, in SQLite's order rather than the order of ids. A repeated
     * id does not repeat its row.
     */
    @Query("SELECT * FROM passkeys WHERE id IN (:ids)")
    suspend fun getPasskeysByIds(ids: List<Long>): List<PasskeyEntry>

    /**
     * Covers every database, newest use first.
     */
    @Query("SELECT * FROM passkeys WHERE rp_id = :rpId ORDER BY last_used_at DESC")
    suspend fun getPasskeysByRpId(rpId: String): List<PasskeyEntry>

    /**
     * Rows waiting to sync are those whose sync_status another writer set to 'PENDING'. Nothing in
     * this DAO sets that value.
     */
    @Query("SELECT * FROM passkeys WHERE keepass_database_id = :databaseId AND sync_status = 'PENDING'")
    suspend fun getPendingSync(databaseId: Long): List<PasskeyEntry>

    /**
     * A plain insert. An id of 0 lets SQLite assign one, and a clash throws instead of replacing
     * the existing row.
     */
    @Insert
    suspend fun insertPasskey(passkeyEntry: PasskeyEntry): Long

    /**
     * Only the status changes. The row stays in the table, and getDeletedByDatabaseId finds it
     * until it is actually deleted.
     */
    @Query("UPDATE passkeys SET sync_status = 'DELETED' WHERE id = :id")
    suspend fun markDeleted(id: Long)

    /**
     * Sets the listed rows to 'SYNCED' whatever their previous status, including 'DELETED'.
     */
    @Query("UPDATE passkeys SET sync_status = 'SYNCED' WHERE id IN (:ids)")
    suspend fun markSynced(ids: List<Long>)

    /**
     * databaseId is nullable, unlike elsewhere in this interface: null detaches the passkeys
     * from any KeePass database.
     */
    @Query("UPDATE passkeys SET keepass_database_id = :databaseId, passkey_mode = :source WHERE id IN (:ids)")
    suspend fun moveToDatabase(ids: List<Long>, databaseId: Long?, source: String)

    /**
     * Room emits this list again after each write to passkeys.
     */
    @Query("SELECT * FROM passkeys ORDER BY last_used_at DESC, id DESC")
    fun observeAllPasskeys(): Flow<List<PasskeyEntry>>

    /**
     * databaseId is fixed when the Flow is created. Watching another database needs a new call.
     */
    @Query("SELECT * FROM passkeys WHERE keepass_database_id = :databaseId ORDER BY last_used_at DESC")
    fun observeByDatabaseId(databaseId: Long): Flow<List<PasskeyEntry>>

    /**
     * Emits a fresh count after each write to passkeys, for example 0 after deleteAllPasskeys.
     */
    @Query("SELECT COUNT(*) FROM passkeys")
    fun observePasskeyCount(): Flow<Int>

    /**
     * Marks every passkey of one database and source as synced in one statement, whatever its
     * previous status.
     */
    @Query("UPDATE passkeys SET sync_status = 'SYNCED' WHERE keepass_database_id = :databaseId AND passkey_mode = :source")
    suspend fun setSyncedByDatabaseAndSource(databaseId: Long, source: String)

    /**
     * Both names are overwritten together, and an absent id changes nothing.
     */
    @Query("UPDATE passkeys SET user_name = :userName, user_display_name = :userDisplayName WHERE id = :id")
    suspend fun updateDisplayName(id: Long, userName: String, userDisplayName: String)

    /**
     * folderId is nullable, so null is a value callers can pass.
     */
    @Query("UPDATE passkeys SET category_id = :folderId WHERE id = :id")
    suspend fun updateFolder(id: Long, folderId: Long?)

    /**
     * Matches on credential_id, not row id, so every row sharing that credential id is updated.
     * useCount is stored as given, not incremented.
     */
    @Query("UPDATE passkeys SET last_used_at = :lastUsedAt, use_count = :useCount WHERE credential_id = :credentialId")
    suspend fun updateLastUsed(credentialId: String, lastUsedAt: Long, useCount: Long)

    /**
     * Finds the row by id and overwrites every column with the entity's values.
     */
    @Update
    suspend fun updatePasskey(passkeyEntry: PasskeyEntry)

    /**
     * Both values are written exactly as given; the method does no comparison of counters.
     */
    @Query("UPDATE passkeys SET sign_count = :signCount, last_used_at = :lastUsedAt WHERE id = :id")
    suspend fun updateSignCount(id: Long, signCount: Long, lastUsedAt: Long)

    /**
     * With REPLACE, a row that conflicts on id, or on any other unique constraint of the table, is
     * deleted and the new row inserted. The result is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPasskey(passkeyEntry: PasskeyEntry): Long

    /**
     * Loads every passkey and filters in memory, so the result keeps the last_used_at DESC, id
     * DESC order. Passkeys with a null miveraVaultId never match.
     */
    suspend fun getByMiveraVault(vaultId: Long): List<PasskeyEntry> =
        getAllPasskeysOrdered().filter { it.miveraVaultId == vaultId }

    /**
     * Deletes the given passkeys of one Mivera vault.
     */
    suspend fun deleteEntriesByIds(vaultId: Long, ids: List<Long>) =
        deleteByIds(getByMiveraVault(vaultId).map { it.id }.filter { it in ids })
}
