/*
 * Holds captured sync payloads per vault. Each row points at a MiveraVault row through vault_id
 * and keeps one cipher's payload as cipher text, with its digest, source, response code and
 * success flag. The index on vault, cipher and capture time matches per-cipher, time-ordered
 * reads.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One request or response body exchanged for a cipher during sync, kept encrypted with its digest
 * for diagnosing sync problems.
 */
@Entity(
    tableName = "mivera_sync_raw_entry_records",
    foreignKeys = [ForeignKey(entity = MiveraVault::class, parentColumns = ["id"], childColumns = ["vault_id"])],
    indices = [Index(value = ["vault_id", "mivera_cipher_id", "captured_at"]), Index("captured_at")]
)
/**
 * Room assigns id when it is 0. capturedAt is taken when the object is built. success defaults to
 * true, so a failure must be set explicitly.
 */
data class MiveraSyncRawEntryRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "vault_id") val vaultId: Long,
    @ColumnInfo(name = "mivera_cipher_id") val miveraCipherId: String,
    val operation: String,
    val endpoint: String,
    @ColumnInfo(name = "payload_cipher_text") val payloadCipherText: String,
    @ColumnInfo(name = "payload_digest") val payloadDigest: String,
    @ColumnInfo(name = "payload_source") val payloadSource: String,
    @ColumnInfo(name = "response_code") val responseCode: Int? = null,
    val success: Boolean = true,
    @ColumnInfo(name = "captured_at") val capturedAt: Long = System.currentTimeMillis()
)
