package raltatix.ru.monica.data

import java.util.Date

/**
 * Type-specific fields live serialized in itemData. The KeePass, MDBX and Mivera link fields
 * default to null. createdAt and updatedAt default to the time of construction, and copy() shares
 * the same mutable Date objects with the original.
 */
data class SecureItem(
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
    val keepassDatabaseId: Long? = null, // 关联的 KeePass 数据库 ID
    val keepassGroupPath: String? = null, // KeePass 分组路径
    val keepassEntryUuid: String? = null, // KeePass 条目 UUID
    val keepassGroupUuid: String? = null, // 条目所属分组 UUID
    // MDBX 兼容字段
    val mdbxDatabaseId: Long? = null, // 关联的 MDBX 数据库 ID
    val mdbxFolderId: String? = null, // MDBX 文件夹 ID
    val isDeleted: Boolean = false, // 软删除标记（回收站）
    val deletedAt: Date? = null, // 删除时间
    val replicaGroupId: String? = null, // Logical group id shared by replicas
    val miveraVaultId: Long? = null, // Local Mivera vault id
    val miveraCipherId: String? = null, // Mivera remote Cipher ID
    val miveraFolderId: String? = null,
    val miveraRevisionDate: String? = null,
    val miveraLocalModified: Boolean = false,
    val syncStatus: String = "NONE"
)
