/*
 * Declares the Room row for one send in a vault. Locally it is keyed by a database-assigned id.
 * Remotely it is keyed by the pair vault_id and mivera_send_id, which the unique index allows only
 * once per vault. MiveraSendDao reads, upserts, marks and deletes these rows, and its bulk mark
 * writes disabled, is_dirty and updated_at. The updated_at index matches the column that DAO sorts
 * by and cuts on by age.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A Send (shared text or file) of a sync account, as last fetched; isDirty marks local changes
 * not yet pushed.
 */
@Entity(
    tableName = "mivera_sends",
    foreignKeys = [ForeignKey(entity = MiveraVault::class, parentColumns = ["id"], childColumns = ["vault_id"])],
    indices = [
        Index("vault_id"),
        Index("mivera_send_id"),
        Index(value = ["vault_id", "mivera_send_id"], unique = true),
        Index("updated_at")
    ]
)
/**
 * vault_id refers to the id of a MiveraVault row. Each timestamp default reads the clock whenever
 * an instance is built without it, so a new object gets its construction time. Rows read back from
 * the table pass their stored values instead. Dates are kept as strings and are not parsed here.
 */
data class MiveraSend(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "vault_id") val vaultId: Long,
    @ColumnInfo(name = "mivera_send_id") val miveraSendId: String,
    @ColumnInfo(name = "access_id") val accessId: String,
    @ColumnInfo(name = "key_base64") val keyBase64: String? = null,
    val type: Int,
    val name: String,
    val notes: String = "",
    @ColumnInfo(name = "text_content") val textContent: String? = null,
    @ColumnInfo(name = "is_text_hidden") val isTextHidden: Boolean = false,
    @ColumnInfo(name = "file_name") val fileName: String? = null,
    @ColumnInfo(name = "file_size") val fileSize: String? = null,
    @ColumnInfo(name = "access_count") val accessCount: Int = 0,
    @ColumnInfo(name = "max_access_count") val maxAccessCount: Int? = null,
    @ColumnInfo(name = "has_password") val hasPassword: Boolean = false,
    val disabled: Boolean = false,
    @ColumnInfo(name = "hide_email") val hideEmail: Boolean = false,
    @ColumnInfo(name = "revision_date") val revisionDate: String,
    @ColumnInfo(name = "expiration_date") val expirationDate: String? = null,
    @ColumnInfo(name = "deletion_date") val deletionDate: String? = null,
    @ColumnInfo(name = "share_url") val shareUrl: String = "",
    @ColumnInfo(name = "last_synced_at") val lastSyncedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "is_dirty") val isDirty: Boolean = false
)
