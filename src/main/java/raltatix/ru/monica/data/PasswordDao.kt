package raltatix.ru.monica.data

import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for [PasswordEntry] entities.
 *
 * @see PasswordEntry
 */
interface PasswordDao {

    /**
     * Observes all password entries.
     *
     * @return Flow emitting the list of password entries
     */
    fun observeAll(): Flow<List<PasswordEntry>>

    /**
     * Observes password entries marked as favorites.
     *
     * @return Flow emitting the list of favorite password entries
     */
    fun observeFavorites(): Flow<List<PasswordEntry>>

    /**
     * Finds a password entry by its unique ID.
     *
     * @param id The entry ID
     * @return The password entry if found, null otherwise
     */
    suspend fun findById(id: Long): PasswordEntry?

    /**
     * Finds password entries by title.
     *
     * @param title The entry title
     * @return List of password entries with the specified title
     */
    suspend fun findByTitle(title: String): List<PasswordEntry>

    /**
     * Inserts or replaces a password entry.
     *
     * @param entry The entry to upsert
     */
    suspend fun upsert(entry: PasswordEntry)

    /**
     * Inserts multiple password entries.
     *
     * @param entries List of entries to insert
     */
    suspend fun insertAll(entries: List<PasswordEntry>)

    /**
     * Updates a password entry.
     *
     * @param entry The entry to update
     */
    suspend fun update(entry: PasswordEntry)

    /**
     * Deletes a password entry by ID.
     *
     * @param id The entry ID
     */
    suspend fun deleteById(id: Long)

    /**
     * Deletes password entries by title.
     *
     * @param title The entry title
     */
    suspend fun deleteByTitle(title: String)

    /**
     * Deletes a password entry.
     *
     * @param entry The entry to delete
     */
    suspend fun delete(entry: PasswordEntry)

    /**
     * Searches password entries.
     *
     * @param query Search query string
     * @return Flow emitting matching password entries
     */
    fun search(query: String): Flow<List<PasswordEntry>>

    /**
     * Deletes all password entries from the vault.
     */
    suspend fun clear()

    /**
     * Gets the total count of password entries.
     *
     * @return Flow emitting the count of entries
     */
    fun getCount(): Flow<Int>
    
    /**
     * Observes password entries by category.
     *
     * @param categoryId The category ID to filter by
     * @return Flow emitting the list of password entries in the category
     */
    fun getEntriesByCategory(categoryId: Long): Flow<List<PasswordEntry>>
    
    /**
     * Updates the favorite status of a password entry.
     *
     * @param id The entry ID
     * @param isFavorite Whether the entry should be marked as favorite
     */
    suspend fun updateFavoriteStatus(id: Long, isFavorite: Boolean)

    /**
     * Updates the MDBX database associated with multiple password entries.
     *
     * @param entryIds The entry IDs to update
     * @param mdbxDatabaseId The database ID to set, or null to clear it
     * @param mdbxGroupPath The group path to set, or null to clear it
     */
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
    suspend fun deleteAll(entries: List<PasswordEntry>)
    
    /**
     * Deletes multiple password entries by IDs.
     *
     * @param ids List of entry IDs to delete
     */
    suspend fun deleteByIds(ids: List<Long>)
    
    /**
     * Updates the category of multiple password entries.
     *
     * @param ids List of entry IDs to update
     * @param categoryId The new category ID to assign
     */
    suspend fun updateCategoryForPasswords(
        ids: List<Long>, 
        categoryId: Long?
    )

    /**
     * Takes a Date, while the update methods here take [updatedAt] as epoch milliseconds in a
     * Long.
     */
    suspend fun softDelete(id: Long, deletedAt: Date)

    suspend fun findByCredentials(title: String, username: String, website: String): PasswordEntry?

    fun observeByMdbxGroup(mdbxDatabaseId: Long, groupPath: String): Flow<List<PasswordEntry>>

    /**
     * Both the database ID and the group path are non-null here; updateMdbxDatabaseForPasswords is
     * the variant that accepts null to clear them.
     */
    suspend fun moveToMdbxGroup(ids: List<Long>, mdbxDatabaseId: Long, groupPath: String)

    suspend fun updateNotes(id: Long, notes: String)

    suspend fun insert(entry: PasswordEntry): Long

    suspend fun moveToKeePassGroup(ids: List<Long>, keePassDatabaseId: Long, groupPath: String)

    suspend fun restoreById(id: Long)

    fun observeDeleted(): Flow<List<PasswordEntry>>

    suspend fun moveToTrash(entry: PasswordEntry)

    suspend fun restore(entry: PasswordEntry)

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

    suspend fun archiveById(id: Long)

    suspend fun unarchiveById(id: Long)

    suspend fun getByCategory(categoryId: Long): List<PasswordEntry>

    suspend fun deleteByCategory(categoryId: Long)

    suspend fun clearCategory(categoryId: Long)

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

    suspend fun countByCategory(categoryId: Long): Int

    suspend fun updateUsageCount(id: Long, usageCount: Int)

    suspend fun getByMdbxDatabase(mdbxDatabaseId: Long): List<PasswordEntry>

    suspend fun getAll(): List<PasswordEntry>

    suspend fun updateSortOrder(id: Long, sortOrder: Int)

    /**
     * The default [updatedAt] is evaluated on each call, in epoch milliseconds, unless the caller
     * passes its own.
     */
    suspend fun updateAppAssociationByTitle(
        title: String,
        appPackageName: String,
        appName: String,
        updatedAt: Long = System.currentTimeMillis()
    )

    suspend fun deleteByMdbxDatabase(mdbxDatabaseId: Long)

    suspend fun clearMdbxDatabase(mdbxDatabaseId: Long)

    suspend fun countByMdbxDatabase(mdbxDatabaseId: Long): Int

    fun observeById(id: Long): Flow<PasswordEntry?>

    suspend fun updateTitle(id: Long, title: String)

    suspend fun countByCredentials(title: String, username: String, website: String): Int

    suspend fun getByKeePassDatabase(keePassDatabaseId: Long): List<PasswordEntry>

    suspend fun deleteByKeePassDatabase(keePassDatabaseId: Long)

    suspend fun updateAll(entries: List<PasswordEntry>)

    fun observeArchived(): Flow<List<PasswordEntry>>

    suspend fun updateUsername(id: Long, username: String)

    suspend fun emptyTrash()

    suspend fun updateBasicInfo(id: Long, title: String, username: String, password: String, website: String)

    suspend fun getAllDeleted(): List<PasswordEntry>

    suspend fun permanentlyDeleteById(id: Long)

    fun observeUncategorized(): Flow<List<PasswordEntry>>

    /**
     * As with updateAppAssociationByTitle, [updatedAt] defaults to the call time in epoch
     * milliseconds.
     */
    suspend fun updateAppAssociationByWebsite(
        website: String,
        appPackageName: String,
        appName: String,
        updatedAt: Long = System.currentTimeMillis()
    )

    suspend fun updateWebsite(id: Long, website: String)

    suspend fun getByIds(ids: List<Long>): List<PasswordEntry>

    suspend fun restoreByIds(ids: List<Long>)

    suspend fun moveToTrashById(id: Long)

    fun observeByMdbxDatabase(mdbxDatabaseId: Long): Flow<List<PasswordEntry>>

    suspend fun countAll(): Int

    /**
     * The return type is nullable, so callers must decide what an absent maximum means before
     * doing arithmetic on it.
     */
    suspend fun getMaxSortOrder(): Int?

    suspend fun updateGroupPath(id: Long, groupPath: String)

    suspend fun getFavorites(): List<PasswordEntry>

    suspend fun clearFavoriteStatus(key: String)

    fun observeByKeePassGroup(keePassDatabaseId: Long, groupPath: String): Flow<List<PasswordEntry>>
}
