package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A folder for entries. A category bound to a Mivera folder or an MDBX database carries its id;
 * syncItemTypes lists the item types that follow the category there, null meaning all.
 */
@Entity(tableName = "categories")
data class Category(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val sortOrder: Int = 0,
    @ColumnInfo(name = "mivera_vault_id") val miveraVaultId: Long? = null,
    @ColumnInfo(name = "mivera_folder_id") val miveraFolderId: String? = null,
    @ColumnInfo(name = "mdbx_database_id") val mdbxDatabaseId: Long? = null,
    @ColumnInfo(name = "sync_item_types") val syncItemTypes: String? = null
)
