/*
 * Defines the Room row for one remote KeePass source in keepass_remote_sources, with indexes on
 * provider type and display name for lookups by those columns.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Where a remote KeePass file lives (WebDAV, OneDrive or Google Drive). Credentials are stored
 * encrypted; tokenRef names a stored sign-in instead of a password.
 */
@Entity(
    tableName = "keepass_remote_sources",
    indices = [Index("provider_type"), Index("display_name")]
)
/**
 * An id of 0 lets Room assign the key on insert. createdAt and updatedAt default to the time the
 * object is built, not the time it is saved, and copy() keeps both unless they are set. By default
 * metered networks are allowed and auto sync is off.
 */
data class KeepassRemoteSource(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "provider_type") val providerType: CloudProvider,
    @ColumnInfo(name = "display_name") val displayName: String,
    @ColumnInfo(name = "remote_path") val remotePath: String,
    @ColumnInfo(name = "remote_parent_path") val remoteParentPath: String? = null,
    @ColumnInfo(name = "base_url") val baseUrl: String? = null,
    @ColumnInfo(name = "account_id") val accountId: String? = null,
    @ColumnInfo(name = "drive_id") val driveId: String? = null,
    @ColumnInfo(name = "item_id") val itemId: String? = null,
    @ColumnInfo(name = "username_encrypted") val usernameEncrypted: String? = null,
    @ColumnInfo(name = "password_encrypted") val passwordEncrypted: String? = null,
    @ColumnInfo(name = "token_ref") val tokenRef: String? = null,
    @ColumnInfo(name = "allow_metered_network") val allowMeteredNetwork: Boolean = true,
    @ColumnInfo(name = "auto_sync_enabled") val autoSyncEnabled: Boolean = false,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
