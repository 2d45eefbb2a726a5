/*
 * Room DAO over the secure_items table, giving live Flow views and one-shot loads of items,
 * per-type paging, counting and search, plus inserts under three conflict strategies and targeted
 * column updates. Most list queries share one ordering: favourites first, then newest updatedAt,
 * then sortOrder. Vault-scoped helpers at the end are built on loadAll and deleteByIds and filter
 * in memory.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SecureItemDao {
    /**
     * Favourites first, then most recently updated; sortOrder only breaks ties between equal
     * updatedAt values.
     */
    @Query("SELECT * FROM secure_items ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC")
    fun observeAll(): Flow<List<SecureItem>>

    /**
     * Counts every row, with no filter on isDeleted.
     */
    @Query("SELECT COUNT(*) FROM secure_items")
    fun observeCount(): Flow<Int>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM secure_items WHERE id = :id")
    suspend fun loadItemById(id: Long): SecureItem?

    @Query("SELECT * FROM secure_items WHERE id = :id")
    fun observeItemById(id: Long): Flow<SecureItem?>

    /**
     * Orders only by updatedAt, unlike the favourite-first lists.
     */
    @Query("SELECT * FROM secure_items ORDER BY updatedAt DESC")
    suspend fun loadAll(): List<SecureItem>

    /**
     * Paging uses the same ordering as observeByType, so offset 40 with limit 20 returns the third
     * page of 20 items of that type.
     */
    @Query("SELECT * FROM secure_items WHERE itemType = :type ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC LIMIT :limit OFFSET :offset")
    suspend fun loadItemsPage(type: EntryType, offset: Long, limit: Int): List<SecureItem>

    /**
     * Orders by sortOrder ascending, the reverse of the descending tie-break used elsewhere.
     */
    @Query("SELECT * FROM secure_items WHERE itemType = :type ORDER BY sortOrder ASC")
    suspend fun loadByType(type: EntryType): List<SecureItem>

    @Query("SELECT COUNT(*) FROM secure_items WHERE itemType = :type")
    suspend fun countByType(type: EntryType): Int

    /**
     * SQL MAX over no rows yields NULL, so this returns null when the type has no items.
     */
    @Query("SELECT MAX(sortOrder) FROM secure_items WHERE itemType = :type")
    suspend fun getMaxSortOrder(type: EntryType): Int?

    @Query("UPDATE secure_items SET isFavorite = 0 WHERE itemType = :type")
    suspend fun clearFavoritesByType(type: EntryType)

    @Query("DELETE FROM secure_items WHERE itemType = :type")
    suspend fun deleteByType(type: EntryType)

    /**
     * With REPLACE, a row whose primary key already exists is deleted and the new one inserted;
     * the returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SecureItem): Long

    /**
     * With IGNORE, a conflicting insert is skipped and Room returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfAbsent(item: SecureItem): Long

    /**
     * With ABORT, a conflict throws a constraint exception rather than overwriting or skipping.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertStrict(item: SecureItem): Long

    @Update
    suspend fun update(item: SecureItem)

    /**
     * A row that would break a constraint is left unchanged instead of raising an error.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateIfNoConflict(item: SecureItem)

    @Delete
    suspend fun delete(item: SecureItem)

    /**
     * An empty list expands to IN () and deletes nothing.
     */
    @Query("DELETE FROM secure_items WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM secure_items WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM secure_items")
    suspend fun deleteAll()

    @Query("UPDATE secure_items SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateSortOrder(id: Long, sortOrder: Int)

    /**
     * Issues one UPDATE per pair in list order; ids with no matching row are silently skipped.
     */
    suspend fun updateSortOrders(items: List<Pair<Long, Int>>) {
        items.forEach { (id, sortOrder) ->
            updateSortOrder(id, sortOrder)
        }
    }

    /**
     * Returns null when the id has no row.
     */
    @Query("SELECT notes FROM secure_items WHERE id = :id LIMIT 1")
    suspend fun getNotes(id: Long): String?

    @Query("UPDATE secure_items SET categoryId = :categoryId WHERE id IN (:ids)")
    suspend fun updateCategoryForIds(categoryId: Long?, ids: List<Long>)

    /**
     * 1 - isFavorite flips the stored flag, turning 0 into 1 and 1 into 0.
     */
    @Query("UPDATE secure_items SET isFavorite = 1 - isFavorite WHERE id = :id")
    suspend fun toggleFavoriteStatus(id: Long)

    @Query("UPDATE secure_items SET notes = :notes WHERE id = :id")
    suspend fun updateNotes(id: Long, notes: String)

    @Query("UPDATE secure_items SET title = :title WHERE id = :id")
    suspend fun updateTitle(id: Long, title: String)

    /**
     * An empty query matches every item of the type; otherwise a case-insensitive substring match
     * over the title and the notes.
     */
    @Query(
        """
        SELECT * FROM secure_items
        WHERE itemType = :type
            AND (
                :query = ''
                OR INSTR(LOWER(title), LOWER(:query)) > 0
                OR INSTR(LOWER(notes), LOWER(:query)) > 0
            )
        ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC
        """
    )
    suspend fun searchItems(
        type: EntryType,
        query: String
    ): List<SecureItem>

    /**
     * Clears both the deletion flag and its timestamp.
     */
    @Query("UPDATE secure_items SET isDeleted = 0, deletedAt = NULL WHERE id = :id")
    suspend fun restoreItem(id: Long)

    @Query("UPDATE secure_items SET isDeleted = 1 WHERE id = :id")
    suspend fun softDeleteById(id: Long)

    @Query("SELECT * FROM secure_items WHERE itemType = :type ORDER BY isFavorite DESC, updatedAt DESC, sortOrder DESC")
    fun observeByType(type: EntryType): Flow<List<SecureItem>>

    @Query("SELECT COUNT(*) FROM secure_items WHERE itemType = :type")
    fun observeCountByType(type: EntryType): Flow<Int>

    /**
     * Items whose categoryId is NULL are never counted.
     */
    @Query("SELECT COUNT(*) FROM secure_items WHERE categoryId = :folderId")
    suspend fun getCountByFolder(folderId: Long): Int

    /**
     * Detaches items from the category instead of deleting them; they end up with a NULL
     * categoryId.
     */
    @Query("UPDATE secure_items SET categoryId = NULL WHERE categoryId = :categoryId")
    suspend fun clearCategory(categoryId: Long)

    /**
     * Loads every row and filters by miveraVaultId in memory, so cost grows with the whole table.
     */
    suspend fun getByMiveraVault(vaultId: Long): List<SecureItem> = loadAll().filter { it.miveraVaultId == vaultId }

    /**
     * Only ids that belong to the vault are deleted; for a vault holding items 1 and 2, ids [2, 5]
     * delete just item 2.
     */
    suspend fun deleteItems(vaultId: Long, ids: List<Long>) =
        deleteByIds(getByMiveraVault(vaultId).map { it.id }.filter { it in ids })
}
