package raltatix.ru.monica.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One recorded change to an item. changesJson holds what changed; isReverted marks a change that
 * was undone later.
 */
@Entity(tableName = "operation_logs", indices = [Index("timestamp"), Index("itemType")])
data class OperationLog(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val itemType: String,
    val itemId: Long,
    val itemTitle: String,
    val operationType: String,
    val changesJson: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val isReverted: Boolean = false
)
