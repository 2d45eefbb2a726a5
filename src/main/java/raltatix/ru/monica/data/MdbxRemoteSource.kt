package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The WebDAV location of a remote vault file; the credentials are stored encrypted.
 */
@Entity(tableName = "mdbx_remote_sources", indices = [Index("display_name")])
data class MdbxRemoteSource(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "display_name") val displayName: String,
    @ColumnInfo(name = "remote_path") val remotePath: String,
    @ColumnInfo(name = "remote_parent_path") val remoteParentPath: String? = null,
    @ColumnInfo(name = "base_url") val baseUrl: String? = null,
    @ColumnInfo(name = "username_encrypted") val usernameEncrypted: String? = null,
    @ColumnInfo(name = "password_encrypted") val passwordEncrypted: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
