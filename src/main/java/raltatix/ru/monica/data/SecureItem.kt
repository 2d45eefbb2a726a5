package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Type-specific fields live serialized in itemData. The KeePass, MDBX and Mivera link fields
 * default to null. createdAt and updatedAt default to the time of construction, and copy() shares
 * the same mutable Date objects with the original.
 */
@Entity(
    tableName = "secure_items",
    indices = [
        Index("isDeleted"),
        Index("replica_group_id"),
        Index("keepass_entry_uuid"),
        Index("mdbx_database_id"),
        Index(value = ["mdbx_database_id", "mdbx_folder_id"], name = "index_secure_items_mdbx_database_folder"),
        Index(value = ["mivera_vault_id", "mivera_cipher_id"], name = "index_secure_items_mivera_vault_cipher_unique", unique = true)
    ]
)
data class SecureItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val itemType: EntryType,
    val title: String,
    val notes: String = "",
    val isFavorite: Boolean = false,
    val sortOrder: Int = 0,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val itemData: String, // Serialized item fields
    val imagePaths: String = "", // Images associated with the item
    val categoryId: Long? = null, // Category for classification
    // KeePass 兼容字段
    @ColumnInfo(name = "keepass_database_id")
    val keepassDatabaseId: Long? = null, // 关联的 KeePass 数据库 ID
    @ColumnInfo(name = "keepass_group_path")
    val keepassGroupPath: String? = null, // KeePass 分组路径
    @ColumnInfo(name = "keepass_entry_uuid")
    val keepassEntryUuid: String? = null, // KeePass 条目 UUID
    @ColumnInfo(name = "keepass_group_uuid")
    val keepassGroupUuid: String? = null, // 条目所属分组 UUID
    // MDBX 兼容字段
    @ColumnInfo(name = "mdbx_database_id")
    val mdbxDatabaseId: Long? = null, // 关联的 MDBX 数据库 ID
    @ColumnInfo(name = "mdbx_folder_id")
    val mdbxFolderId: String? = null, // MDBX 文件夹 ID
    val isDeleted: Boolean = false, // 软删除标记（回收站）
    val deletedAt: Date? = null, // 删除时间
    @ColumnInfo(name = "replica_group_id")
    val replicaGroupId: String? = null, // Logical group id shared by replicas
    @ColumnInfo(name = "mivera_vault_id")
    val miveraVaultId: Long? = null, // Local Mivera vault id
    @ColumnInfo(name = "mivera_cipher_id")
    val miveraCipherId: String? = null, // Mivera remote Cipher ID
    @ColumnInfo(name = "mivera_folder_id")
    val miveraFolderId: String? = null,
    @ColumnInfo(name = "mivera_revision_date")
    val miveraRevisionDate: String? = null,
    @ColumnInfo(name = "mivera_local_modified")
    val miveraLocalModified: Boolean = false,
    @ColumnInfo(name = "sync_status")
    val syncStatus: String = "NONE"
) {
    /** Local edits not yet pushed to the Mivera vault. */
    val hasPendingChanges: Boolean get() = miveraLocalModified
}
