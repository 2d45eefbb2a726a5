package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Stack groups on the password page: each item key belongs to at most one stack group.
 */
@Dao
interface PasswordPageAggregateStackDao {
    @Query("SELECT * FROM password_page_aggregate_stack_entries ORDER BY stack_group_id ASC, stack_order ASC")
    fun observeAll(): Flow<List<PasswordPageAggregateStackEntry>>

    @Query("SELECT * FROM password_page_aggregate_stack_entries ORDER BY stack_group_id ASC, stack_order ASC")
    suspend fun getAll(): List<PasswordPageAggregateStackEntry>

    /**
     * Putting an item that is already stacked into a group moves it there.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entries: List<PasswordPageAggregateStackEntry>)

    /**
     * The stack groups the given items belong to.
     */
    @Query("SELECT DISTINCT stack_group_id FROM password_page_aggregate_stack_entries WHERE item_key IN (:itemKeys)")
    suspend fun findStackTitles(itemKeys: List<String>): List<String>

    @Query("DELETE FROM password_page_aggregate_stack_entries WHERE item_key IN (:itemKeys)")
    suspend fun deleteTitles(itemKeys: List<String>)

    @Query("SELECT * FROM password_page_aggregate_stack_entries WHERE stack_group_id IN (:stackGroupIds) ORDER BY stack_group_id ASC, stack_order ASC")
    suspend fun findEntriesByTitles(stackGroupIds: List<String>): List<PasswordPageAggregateStackEntry>

    @Query("DELETE FROM password_page_aggregate_stack_entries WHERE stack_group_id = :stackGroupId")
    suspend fun deleteByTitle(stackGroupId: String)
}
