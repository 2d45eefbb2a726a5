package raltatix.ru.monica.data.mivera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Mivera 文件夹实体类
 * 
 * 用于存储 Mivera 服务器返回的文件夹信息
 */
@Entity(
    tableName = "mivera_folders",
    foreignKeys = [
        ForeignKey(
            entity = MiveraVault::class,
            parentColumns = ["id"],
            childColumns = ["vault_id"]
        )
    ],
    indices = [
        Index(value = ["vault_id"]),
        Index(value = ["mivera_folder_id"], unique = true)
    ]
)
/**
 * miveraFolderId is unique on its own, not per vaultId, so the same server folder id cannot be
 * stored twice, even under different vaults. localMonicaCategoryId has no foreign key, so deleting
 * the linked Category leaves its id here. lastSyncedAt defaults to the time the object is built.
 */
data class MiveraFolder(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    /**
     * 关联的 Mivera vault ID
     */
    @ColumnInfo(name = "vault_id")
    val vaultId: Long,
    
    /**
     * Mivera 服务器返回的文件夹唯一标识符
     */
    @ColumnInfo(name = "mivera_folder_id")
    val miveraFolderId: String,
    
    /**
     * 文件夹名称
     */
    val name: String,
    
    /**
     * 原始加密名称
     */
    @ColumnInfo(name = "encrypted_name")
    val encryptedName: String? = null,
    
    /**
     * 修订日期
     */
    @ColumnInfo(name = "revision_date")
    val revisionDate: String,
    
    /**
     * 最后同步时间戳 (epoch millis)
     */
    @ColumnInfo(name = "last_synced_at")
    val lastSyncedAt: Long = System.currentTimeMillis(),
    
    /**
     * 本地是否有修改
     */
    @ColumnInfo(name = "is_local_modified")
    val isLocalModified: Boolean = false,
    
    /**
     * 关联的 Monica Category ID
     */
    @ColumnInfo(name = "local_monica_category_id")
    val localMonicaCategoryId: Long? = null,
    
    /**
     * 文件夹排序顺序
     */
    @ColumnInfo(name = "sort_order")
    val sortOrder: Int = 0
)
