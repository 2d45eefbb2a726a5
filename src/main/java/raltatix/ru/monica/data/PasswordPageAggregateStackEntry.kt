/*
 * Room entity recording, per item key, the stack group an item belongs to and its position in it.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 密码页聚合堆叠持久化数据。
 */
@Entity(
    tableName = "password_page_aggregate_stack_entries",
    indices = [Index(value = ["stack_group_id"], name = "index_password_page_aggregate_stack_entries_group")]
)
/**
 * itemKey is the primary key, so each item has one row and therefore one group.
 */
data class PasswordPageAggregateStackEntry(
    @ColumnInfo(name = "item_key")
    @PrimaryKey val itemKey: String,
    @ColumnInfo(name = "stack_group_id")
    val stackGroupId: String,
    @ColumnInfo(name = "stack_order")
    val stackOrder: Int = 0,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis()
)
