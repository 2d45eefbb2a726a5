/*
 * Room entity holding one earlier password per row for a PasswordEntry; the CASCADE foreign key on
 * entry_id removes these rows when the parent entry is deleted, and the (entry_id, last_used_at)
 * index supports lookups by entry ordered by time.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 密码历史记录实体
 */
@Entity(
    tableName = "password_history_entries",
    foreignKeys = [
        ForeignKey(
            entity = PasswordEntry::class,
            parentColumns = ["id"],
            childColumns = ["entry_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("entry_id"), Index(value = ["entry_id", "last_used_at"])]
)
/**
 * With id left at 0, Room assigns the key on insert.
 */
data class PasswordHistoryEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "entry_id")
    val entryId: Long,
    val password: String,
    @ColumnInfo(name = "last_used_at")
    val lastUsedAt: Date = Date()
)
