/*
 * Room DAO for custom fields attached to an item through entry_id, read back in sort_order order.
 */
package raltatix.ru.monica.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CustomFieldDao {

    @Query("SELECT * FROM custom_fields WHERE entry_id = :itemId ORDER BY sort_order ASC")
    suspend fun getFieldsForItem(itemId: Long): List<CustomField>

    @Insert
    suspend fun insert(field: CustomField)

    @Insert
    suspend fun insertAll(fields: List<CustomField>)

    @Update
    suspend fun update(field: CustomField)

    @Query("DELETE FROM custom_fields WHERE entry_id = :itemId")
    suspend fun deleteFieldsForItem(itemId: Long)

    /**
     * Matches on title across every item, so one call removes same-named fields from all entries.
     */
    @Query("DELETE FROM custom_fields WHERE title = :name")
    suspend fun deleteByName(name: String)

    /**
     * Replaces an item's whole field list: existing rows are deleted, then each given field is
     * reinserted with entryId forced to itemId and sortOrder set to its list position, so [a, b,
     * c] becomes orders 0, 1, 2.
     */
    suspend fun updateFieldOrder(itemId: Long, fields: List<CustomField>) {
        deleteFieldsForItem(itemId)
        // An empty list leaves the item with no fields at all.
        if (fields.isNotEmpty()) {
            val updatedFields = fields.mapIndexed { index, field ->
                field.copy(entryId = itemId, sortOrder = index)
            }
            insertAll(updatedFields)
        }
    }

    @Update
    suspend fun updateAll(fields: List<CustomField>)
}
