/*
 * Serializable record of a database's name, description, storage location, file path, default flag
 * and timestamps; every property has a default, so input lacking any of them still decodes.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.KeePassDatabaseBackupEntry")
data class KeePassDatabaseBackupEntry(
    val id: Long = 0L,
    val name: String = "",
    val description: String = "",
    val originalStorageLocation: String = "INTERNAL",
    val originalFilePath: String = "",
    val isDefault: Boolean = false,
    val lastSyncTime: Long? = null,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L
)
