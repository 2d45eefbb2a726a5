package raltatix.ru.monica.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 密码历史记录实体
 */
@Entity(
    tableName = "password_history",
    foreignKeys = [
        ForeignKey(
            entity = PasswordEntry::class,
            parentColumns = ["id"],
            childColumns = ["entryId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("entryId")]
)
/**
 * Deleting a PasswordEntry cascades to its history rows; entryId is indexed so that cascade and
 * per-entry lookups avoid scanning the table.
 */
data class PasswordHistoryEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val entryId: Long,
    val password: String,
    val lastUsedAt: Date = Date()
)
