package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for [PasswordEntry] entities.
 *
 * @see PasswordEntry
 */
@Dao
interface PasswordDao {

    /**
     * Observes all password entries.
     *
     * @return Flow emitting the list of password entries
     */
    @Query("SELECT * FROM password_entries WHERE isDeleted = 0 AND isArchived = 0 ORDER BY isFavorite DESC, sortOrder ASC, updatedAt DESC")
    fun observeAll(): Flow<List<PasswordEntry>>

    /**
     * Observes password entries marked as favorites.
     *
     * @return Flow emitting the list of favorite password entries
     */
    @Query("SELECT * FROM password_entries WHERE isFavorite = 1 AND isDeleted = 0 AND isArchived = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun observeFavorites(): Flow<List<PasswordEntry>>

    /**
     * Finds a password entry by its unique ID.
     *
     * @param id The entry ID
     * @return The password entry if found, null otherwise
     */
    @Query("SELECT * FROM password_entries WHERE id = :id")
    suspend fun findById(id: Long): PasswordEntry?

    /**
     * Finds password entries by title.
     *
     * @param title The entry title
     * @return List of password entries with the specified title
     */
    @Query("SELECT * FROM password_entries WHERE title = :title")
    suspend fun findByTitle(title: String): List<PasswordEntry>

    /**
     * Inserts or replaces a password entry.
     *
     * @param entry The entry to upsert
     */
    @Upsert
    suspend fun upsert(entry: PasswordEntry)

    /**
     * Inserts multiple password entries.
     *
     * @param entries List of entries to insert
     */
    @Insert
    suspend fun insertAll(entries: List<PasswordEntry>): List<Long>

    /**
     * Updates a password entry.
     *
     * @param entry The entry to update
     */
    @Update
    suspend fun update(entry: PasswordEntry)

    /**
     * Deletes a password entry by ID.
     *
     * @param id The entry ID
     */
    @Query("DELETE FROM password_entries WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Deletes password entries by title.
     *
     * @param title The entry title
     */
    @Query("DELETE FROM password_entries WHERE title = :title")
    suspend fun deleteByTitle(title: String)

    /**
     * Deletes a password entry.
     *
     * @param entry The entry to delete
     */
    @Delete
    suspend fun delete(entry: PasswordEntry)

    /**
     * Searches password entries.
     *
     * @param query Search query string
     * @return Flow emitting matching password entries
     */
    @Query(
        """
        SELECT * FROM password_entries
        WHERE isDeleted = 0
            AND (title LIKE '%' || :query || '%'
                OR website LIKE '%' || :query || '%'
                OR username LIKE '%' || :query || '%'
                OR notes LIKE '%' || :query || '%')
        ORDER BY isFavorite DESC, sortOrder ASC, updatedAt DESC
        """
    )
    fun search(query: String): Flow<List<PasswordEntry>>

    /**
     * Deletes all password entries from the vault.
     */
    @Query("DELETE FROM password_entries")
    suspend fun clear()

    /**
     * Gets the total count of password entries.
     *
     * @return Flow emitting the count of entries
     */
    @Query("SELECT COUNT(*) FROM password_entries WHERE isDeleted = 0")
    fun getCount(): Flow<Int>
    
    /**
     * Observes password entries by category.
     *
     * @param categoryId The category ID to filter by
     * @return Flow emitting the list of password entries in the category
     */
    @Query("SELECT * FROM password_entries WHERE categoryId = :categoryId AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun getEntriesByCategory(categoryId: Long): Flow<List<PasswordEntry>>
    
    /**
     * Updates the favorite status of a password entry.
     *
     * @param id The entry ID
     * @param isFavorite Whether the entry should be marked as favorite
     */
    @Query("UPDATE password_entries SET isFavorite = :isFavorite WHERE id = :id")
    suspend fun updateFavoriteStatus(id: Long, isFavorite: Boolean)

    /**
     * Updates the MDBX database associated with multiple password entries.
     *
     * @param entryIds The entry IDs to update
     * @param mdbxDatabaseId The database ID to set, or null to clear it
     * @param mdbxGroupPath The group path to set, or null to clear it
     */
    @Query("UPDATE password_entries SET mdbx_database_id = :mdbxDatabaseId, mdbx_folder_id = :mdbxGroupPath, updatedAt = :updatedAt WHERE id IN (:entryIds)")
    suspend fun updateMdbxDatabaseForPasswords(
        entryIds: List<Long>,
        mdbxDatabaseId: Long?,
        mdbxGroupPath: String?,
        updatedAt: Long = System.currentTimeMillis()
    )

    /**
     * Deletes multiple password entries.
     *
     * @param entries List of entries to delete
     */
    @Delete
    suspend fun deleteAll(entries: List<PasswordEntry>)
    
    /**
     * Deletes multiple password entries by IDs.
     *
     * @param ids List of entry IDs to delete
     */
    @Query("DELETE FROM password_entries WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
    
    /**
     * Updates the category of multiple password entries.
     *
     * @param ids List of entry IDs to update
     * @param categoryId The new category ID to assign
     */
    @Query("UPDATE password_entries SET categoryId = :categoryId WHERE id IN (:ids)")
    suspend fun updateCategoryForPasswords(
        ids: List<Long>, 
        categoryId: Long?
    )

    /**
     * Takes a Date, while the update methods here take [updatedAt] as epoch milliseconds in a
     * Long.
     */
    @Query("UPDATE password_entries SET isDeleted = 1, deletedAt = :deletedAt WHERE id = :id")
    suspend fun softDelete(id: Long, deletedAt: Date)

    @Query("SELECT * FROM password_entries WHERE title = :title AND username = :username AND website = :website AND isDeleted = 0 LIMIT 1")
    suspend fun findByCredentials(title: String, username: String, website: String): PasswordEntry?

    @Query("SELECT * FROM password_entries WHERE mdbx_database_id = :mdbxDatabaseId AND mdbx_folder_id = :groupPath AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun observeByMdbxGroup(mdbxDatabaseId: Long, groupPath: String): Flow<List<PasswordEntry>>

    /**
     * Both the database ID and the group path are non-null here; updateMdbxDatabaseForPasswords is
     * the variant that accepts null to clear them.
     */
    @Query("UPDATE password_entries SET mdbx_database_id = :mdbxDatabaseId, mdbx_folder_id = :groupPath WHERE id IN (:ids)")
    suspend fun moveToMdbxGroup(ids: List<Long>, mdbxDatabaseId: Long, groupPath: String)

    @Query("UPDATE password_entries SET notes = :notes WHERE id = :id")
    suspend fun updateNotes(id: Long, notes: String)

    @Insert
    suspend fun insert(entry: PasswordEntry): Long

    @Query("UPDATE password_entries SET keepassDatabaseId = :keePassDatabaseId, keepassGroupPath = :groupPath WHERE id IN (:ids)")
    suspend fun moveToKeePassGroup(ids: List<Long>, keePassDatabaseId: Long, groupPath: String)

    @Query("UPDATE password_entries SET isDeleted = 0, deletedAt = NULL WHERE id = :id")
    suspend fun restoreById(id: Long)

    @Query("SELECT * FROM password_entries WHERE isDeleted = 1 ORDER BY deletedAt DESC")
    fun observeDeleted(): Flow<List<PasswordEntry>>

    suspend fun moveToTrash(entry: PasswordEntry) = softDelete(entry.id, Date())

    suspend fun restore(entry: PasswordEntry) = restoreById(entry.id)

    @Query("UPDATE password_entries SET keepassDatabaseId = :keePassDatabaseId WHERE id IN (:ids)")
    suspend fun updateKeePassDatabaseForPasswords(ids: List<Long>, keePassDatabaseId: Long?)

    /**
     * Clears the favorite status of the entries matching [key], then marks entry [id] as favorite.
     */
    suspend fun setExclusiveFavorite(id: Long, key: String) {
        // Order matters: clearing after the update could also clear entry [id] when it matches
        // [key]. The two calls are separate, so if the second one fails, the earlier favorites
        // stay cleared and no new one is set.
        clearFavoriteStatus(key)
        updateFavoriteStatus(id, true)
    }

    @Query("UPDATE password_entries SET isArchived = 1, archivedAt = :archivedAt WHERE id = :id")
    suspend fun archiveById(id: Long, archivedAt: Date = Date())

    @Query("UPDATE password_entries SET isArchived = 0, archivedAt = NULL WHERE id = :id")
    suspend fun unarchiveById(id: Long)

    @Query("SELECT * FROM password_entries WHERE categoryId = :categoryId AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    suspend fun getByCategory(categoryId: Long): List<PasswordEntry>

    @Query("DELETE FROM password_entries WHERE categoryId = :categoryId")
    suspend fun deleteByCategory(categoryId: Long)

    @Query("UPDATE password_entries SET categoryId = NULL WHERE categoryId = :categoryId")
    suspend fun clearCategory(categoryId: Long)

    @Query("SELECT * FROM password_entries WHERE mdbx_database_id = :mdbxDatabaseId AND id IN (:ids)")
    suspend fun findInMdbxDatabase(mdbxDatabaseId: Long, ids: List<Long>): List<PasswordEntry>

    /**
     * Applies each (entry ID, sort order) pair one by one.
     */
    suspend fun updateSortOrders(sortOrders: List<Pair<Long, Int>>) {
        // Pairs are applied in list order, one call each. An empty list makes no calls, and for a
        // repeated ID the last pair is the one written last.
        sortOrders.forEach { (id, sortOrder) ->
            updateSortOrder(id, sortOrder)
        }
    }

    @Query("SELECT COUNT(*) FROM password_entries WHERE categoryId = :categoryId AND isDeleted = 0")
    suspend fun countByCategory(categoryId: Long): Int

    @Query("SELECT * FROM password_entries WHERE mdbx_database_id = :mdbxDatabaseId")
    suspend fun getByMdbxDatabase(mdbxDatabaseId: Long): List<PasswordEntry>

    @Query("SELECT * FROM password_entries ORDER BY sortOrder ASC, id ASC")
    suspend fun getAll(): List<PasswordEntry>

    @Query("UPDATE password_entries SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateSortOrder(id: Long, sortOrder: Int)

    /**
     * The default [updatedAt] is evaluated on each call, in epoch milliseconds, unless the caller
     * passes its own.
     */
    @Query("UPDATE password_entries SET appPackageName = :appPackageName, appName = :appName, updatedAt = :updatedAt WHERE title = :title")
    suspend fun updateAppAssociationByTitle(
        title: String,
        appPackageName: String,
        appName: String,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query("DELETE FROM password_entries WHERE mdbx_database_id = :mdbxDatabaseId")
    suspend fun deleteByMdbxDatabase(mdbxDatabaseId: Long)

    @Query("UPDATE password_entries SET mdbx_database_id = NULL, mdbx_folder_id = NULL WHERE mdbx_database_id = :mdbxDatabaseId")
    suspend fun clearMdbxDatabase(mdbxDatabaseId: Long)

    @Query("SELECT COUNT(*) FROM password_entries WHERE mdbx_database_id = :mdbxDatabaseId")
    suspend fun countByMdbxDatabase(mdbxDatabaseId: Long): Int

    @Query("SELECT * FROM password_entries WHERE id = :id")
    fun observeById(id: Long): Flow<PasswordEntry?>

    @Query("UPDATE password_entries SET title = :title WHERE id = :id")
    suspend fun updateTitle(id: Long, title: String)

    @Query("SELECT COUNT(*) FROM password_entries WHERE title = :title AND username = :username AND website = :website AND isDeleted = 0")
    suspend fun countByCredentials(title: String, username: String, website: String): Int

    @Query("SELECT * FROM password_entries WHERE keepassDatabaseId = :keePassDatabaseId")
    suspend fun getByKeePassDatabase(keePassDatabaseId: Long): List<PasswordEntry>

    @Query("DELETE FROM password_entries WHERE keepassDatabaseId = :keePassDatabaseId")
    suspend fun deleteByKeePassDatabase(keePassDatabaseId: Long)

    @Update
    suspend fun updateAll(entries: List<PasswordEntry>)

    @Query("SELECT * FROM password_entries WHERE isArchived = 1 AND isDeleted = 0 ORDER BY archivedAt DESC")
    fun observeArchived(): Flow<List<PasswordEntry>>

    @Query("UPDATE password_entries SET username = :username WHERE id = :id")
    suspend fun updateUsername(id: Long, username: String)

    @Query("DELETE FROM password_entries WHERE isDeleted = 1")
    suspend fun emptyTrash()

    @Query("UPDATE password_entries SET title = :title, username = :username, password = :password, website = :website WHERE id = :id")
    suspend fun updateBasicInfo(id: Long, title: String, username: String, password: String, website: String)

    @Query("SELECT * FROM password_entries WHERE isDeleted = 1 ORDER BY deletedAt DESC")
    suspend fun getAllDeleted(): List<PasswordEntry>

    @Query("DELETE FROM password_entries WHERE id = :id")
    suspend fun permanentlyDeleteById(id: Long)

    @Query("SELECT * FROM password_entries WHERE categoryId IS NULL AND isDeleted = 0 AND isArchived = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun observeUncategorized(): Flow<List<PasswordEntry>>

    /**
     * As with updateAppAssociationByTitle, [updatedAt] defaults to the call time in epoch
     * milliseconds.
     */
    @Query("UPDATE password_entries SET appPackageName = :appPackageName, appName = :appName, updatedAt = :updatedAt WHERE website = :website")
    suspend fun updateAppAssociationByWebsite(
        website: String,
        appPackageName: String,
        appName: String,
        updatedAt: Long = System.currentTimeMillis()
    )

    @Query("UPDATE password_entries SET website = :website WHERE id = :id")
    suspend fun updateWebsite(id: Long, website: String)

    @Query("SELECT * FROM password_entries WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<PasswordEntry>

    @Query("UPDATE password_entries SET isDeleted = 0, deletedAt = NULL WHERE id IN (:ids)")
    suspend fun restoreByIds(ids: List<Long>)

    suspend fun moveToTrashById(id: Long) = softDelete(id, Date())

    @Query("SELECT * FROM password_entries WHERE mdbx_database_id = :mdbxDatabaseId AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun observeByMdbxDatabase(mdbxDatabaseId: Long): Flow<List<PasswordEntry>>

    @Query("SELECT COUNT(*) FROM password_entries")
    suspend fun countAll(): Int

    /**
     * The return type is nullable, so callers must decide what an absent maximum means before
     * doing arithmetic on it.
     */
    @Query("SELECT MAX(sortOrder) FROM password_entries")
    suspend fun getMaxSortOrder(): Int?

    @Query("UPDATE password_entries SET keepassGroupPath = :groupPath WHERE id = :id")
    suspend fun updateGroupPath(id: Long, groupPath: String)

    @Query("SELECT * FROM password_entries WHERE isFavorite = 1 AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    suspend fun getFavorites(): List<PasswordEntry>

    @Query("UPDATE password_entries SET isFavorite = 0 WHERE replica_group_id = :key")
    suspend fun clearFavoriteStatus(key: String)

    @Query("SELECT * FROM password_entries WHERE keepassDatabaseId = :keePassDatabaseId AND keepassGroupPath = :groupPath AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun observeByKeePassGroup(keePassDatabaseId: Long, groupPath: String): Flow<List<PasswordEntry>>

    @Query("UPDATE password_entries SET title = :title, username = :username, website = :website, notes = :notes WHERE id = :id")
    suspend fun updateEntryFields(id: Long, title: String, username: String, website: String, notes: String)

    @Query("UPDATE password_entries SET updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateTimestamp(id: Long, updatedAt: Date)

    /**
     * Takes the keys already lowercased and compares them with the lowercased columns.
     */
    @Query("SELECT * FROM password_entries WHERE lower(title) = :title AND lower(username) = :username AND lower(website) = :website AND isDeleted = 0")
    suspend fun findByLowercaseKeys(title: String, username: String, website: String): List<PasswordEntry>

    @Query("SELECT * FROM password_entries WHERE mivera_local_modified = 1")
    suspend fun getMiveraLocalModified(): List<PasswordEntry>

    @Query("SELECT * FROM password_entries WHERE mdbx_database_id IS NOT NULL AND isDeleted = 0 ORDER BY sortOrder ASC, updatedAt DESC")
    fun observeRemote(): Flow<List<PasswordEntry>>

    @Query("SELECT * FROM password_entries WHERE mivera_vault_id = :vaultId")
    suspend fun getByMiveraVault(vaultId: Long): List<PasswordEntry>

    /**
     * Marks the vault's entries that never reached the server (no cipher id) as locally modified,
     * so the upload finds them; returns how many were marked.
     */
    suspend fun loadEntry(vaultId: Long): Int {
        val stale = getByMiveraVault(vaultId).filter { it.miveraCipherId == null && !it.miveraLocalModified && !it.isDeleted }
        if (stale.isNotEmpty()) updateAll(stale.map { it.copy(miveraLocalModified = true) })
        return stale.size
    }

    /**
     * The vault's entries waiting for their first upload.
     */
    suspend fun loadFolder(vaultId: Long): List<PasswordEntry> =
        getByMiveraVault(vaultId).filter { it.miveraCipherId == null && it.miveraLocalModified && !it.isDeleted }

    /**
     * The vault's entries changed locally since they were last uploaded.
     */
    suspend fun clearExpiry(vaultId: Long): List<PasswordEntry> =
        getByMiveraVault(vaultId).filter { it.miveraCipherId != null && it.miveraLocalModified && !it.isDeleted }

    suspend fun deleteEntries(vaultId: Long, ids: List<Long>) =
        deleteByIds(getByMiveraVault(vaultId).map { it.id }.filter { it in ids })
}
