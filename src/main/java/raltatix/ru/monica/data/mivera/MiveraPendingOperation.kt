/*
 * Defines the Room table of queued changes for Mivera sync, each row tied to its vault through the
 * vault_id foreign key. A new row starts PENDING, with no retries and a limit of three. It carries
 * its change as JSON and later records the attempt time, the last error and the completion time.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A change waiting to be sent to the sync server, retried up to maxRetries times.
 */
@Entity(
    tableName = "mivera_pending_operations",
    foreignKeys = [ForeignKey(entity = MiveraVault::class, parentColumns = ["id"], childColumns = ["vault_id"])],
    indices = [Index("vault_id"), Index("status"), Index("created_at"), Index("item_type")]
)
/**
 * The type and status fields are plain strings. The DAO's queries compare them against the
 * literals 'PENDING' and 'COMPLETED', so other spellings never show as pending.
 */
data class MiveraPendingOperation(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "vault_id") val vaultId: Long,
    @ColumnInfo(name = "entry_id") val entryId: Long? = null,
    @ColumnInfo(name = "mivera_cipher_id") val miveraCipherId: String? = null,
    @ColumnInfo(name = "item_type") val itemType: String = "PASSWORD",
    @ColumnInfo(name = "operation_type") val operationType: String,
    @ColumnInfo(name = "target_type") val targetType: String,
    @ColumnInfo(name = "payload_json") val payloadJson: String,
    val status: String = "PENDING",
    @ColumnInfo(name = "retry_count") val retryCount: Int = 0,
    @ColumnInfo(name = "max_retries") val maxRetries: Int = 3,
    @ColumnInfo(name = "last_error") val lastError: String? = null,
    @ColumnInfo(name = "last_attempt_at") val lastAttemptAt: Long? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "completed_at") val completedAt: Long? = null
)
