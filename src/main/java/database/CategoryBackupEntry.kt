package database

import kotlinx.serialization.Serializable

/**
 * 备份中的分类信息。
 */
@Serializable
internal data class CategoryBackupEntry(
    val id: Long = 0,
    val name: String = "",
    val sortOrder: Int = 0
)
