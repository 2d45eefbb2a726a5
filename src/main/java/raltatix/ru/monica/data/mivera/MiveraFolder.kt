package raltatix.ru.monica.data.mivera

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import raltatix.ru.monica.data.Category

/**
 * Mivera 文件夹实体类
 * 
 * 用于存储 Mivera 服务器返回的文件夹信息
 */
@Entity(
    tableName = "mivera_folders",
    foreignKeys = [
        ForeignKey(
            entity = Category::class,
            parentColumns = ["id"],
            childColumns = ["localMonicaCategoryId"],
            onDelete = ForeignKey.SET_NULL
        )
    ],
    indices = [
        Index(value = ["vaultId"]),
        Index(value = ["miveraFolderId"], unique = true),
        Index(value = ["localMonicaCategoryId"])
    ]
)
/**
 * miveraFolderId is unique on its own, not per vaultId, so the same server folder id cannot be
 * stored twice, even under different vaults. Deleting the linked Category keeps this row and sets
 * localMonicaCategoryId to null. lastSyncedAt defaults to the time the object is built.
 */
data class MiveraFolder(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    /**
     * 关联的 Mivera vault ID
     */
    val vaultId: Long,
    
    /**
     * Mivera 服务器返回的文件夹唯一标识符
     */
    val miveraFolderId: String,
    
    /**
     * 文件夹名称
     */
    val name: String,
    
    /**
     * 原始加密名称
     */
    val encryptedName: String? = null,
    
    /**
     * 修订日期
     */
    val revisionDate: String,
    
    /**
     * 最后同步时间戳 (epoch millis)
     */
    val lastSyncedAt: Long = System.currentTimeMillis(),
    
    /**
     * 本地是否有修改
     */
    val isLocalModified: Boolean = false,
    
    /**
     * 关联的 Monica Category ID
     */
    val localMonicaCategoryId: Long? = null,
    
    /**
     * 文件夹排序顺序
     */
    val sortOrder: Int = 0
)
