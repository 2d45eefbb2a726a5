package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Which Mivera folder a KeePass group syncs to, and which item types go along; one row per
 * (database, group path).
 */
@Entity(
    tableName = "keepass_group_sync_configs",
    indices = [Index(value = ["keepassDatabaseId", "groupPath"], unique = true)]
)
data class KeepassGroupSyncConfig(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val keepassDatabaseId: Long,
    val groupPath: String,
    val groupUuid: String? = null,
    @ColumnInfo(name = "mivera_vault_id") val miveraVaultId: Long? = null,
    @ColumnInfo(name = "mivera_folder_id") val miveraFolderId: String? = null,
    @ColumnInfo(name = "sync_item_types") val syncItemTypes: String? = null,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
