/*
 * Records, for one archived password entry, the provider it belongs to, its origin KeePass or
 * Mivera location, a sync status and the last error. The row is tied to PasswordEntry ids through
 * a cascading foreign key.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Where an archived entry came from and whether its archiving has reached that provider yet; one
 * row per entry, deleted with it.
 */
@Entity(
    tableName = "password_archive_sync_meta",
    foreignKeys = [
        ForeignKey(
            entity = PasswordEntry::class,
            parentColumns = ["id"],
            childColumns = ["entry_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("provider_type"), Index("sync_status")]
)
/**
 * entry_id is both the primary key and the foreign key to PasswordEntry.id. A new row defaults to
 * provider LOCAL, status SYNCED and updatedAt 0, and the origin columns stay null unless set.
 */
data class PasswordArchiveSyncMeta(
    @PrimaryKey @ColumnInfo(name = "entry_id") val entryId: Long,
    @ColumnInfo(name = "provider_type") val providerType: String = "LOCAL",
    @ColumnInfo(name = "origin_keepass_database_id") val originKeepassDatabaseId: Long? = null,
    @ColumnInfo(name = "origin_keepass_group_path") val originKeepassGroupPath: String? = null,
    @ColumnInfo(name = "origin_mivera_folder_id") val originMiveraFolderId: String? = null,
    @ColumnInfo(name = "sync_status") val syncStatus: String = "SYNCED",
    @ColumnInfo(name = "last_error") val lastError: String? = null,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = 0
)
