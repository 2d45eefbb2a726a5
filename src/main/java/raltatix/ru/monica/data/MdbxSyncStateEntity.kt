/*
 * Room row keeping one JSON sync state per database id, timestamped when the object is created.
 */
package raltatix.ru.monica.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mdbx_sync_state")
data class MdbxSyncStateEntity(
    @PrimaryKey val databaseId: Long,
    val stateJson: String,
    val updatedAt: Long = System.currentTimeMillis()
)
