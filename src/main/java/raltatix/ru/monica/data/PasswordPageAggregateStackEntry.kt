package raltatix.ru.monica.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 密码页聚合堆叠持久化数据。
 */
@Entity(
    tableName = "password_page_aggregate_stack_entries",
    indices = [Index("stackGroupId"), Index("itemKey", unique = true)]
)
/**
 * itemKey is the primary key, so an item sits in at most one stack group.
 */
data class PasswordPageAggregateStackEntry(
    @PrimaryKey val itemKey: String,
    val stackGroupId: String,
    val stackOrder: Int = 0,
    val updatedAt: Long = System.currentTimeMillis()
)
