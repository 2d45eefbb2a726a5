package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Represents a custom field entry attached to a password entry.
 * Supports both regular fields and protected/hidden fields.
 */
@Entity(
    tableName = "custom_fields",
    foreignKeys = [
        ForeignKey(
            entity = PasswordEntry::class,
            parentColumns = ["id"],
            childColumns = ["entry_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["entry_id"])]
)
/**
 * Rows are deleted with their parent PasswordEntry by the cascade, and entryId is indexed so
 * lookups and that cascade don't scan the whole table.
 */
data class CustomField(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "entry_id")
    val entryId: Long,
    val title: String,
    val value: String,
    @ColumnInfo(name = "is_protected")
    val isProtected: Boolean = false,  // If true, value is hidden by default
    @ColumnInfo(name = "sort_order")
    val sortOrder: Int = 0
) {
    companion object
}
