/*
 * Defines the Room table of sync conflicts for Mivera vaults, one row per conflicting entry, tied
 * to its vault through the vault_id foreign key. The local side is always stored as JSON; the
 * server side and both revision dates are stored only when known. Rows start unresolved, with no
 * resolution and no resolution time.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both sides of an entry that changed locally and on the server, kept until the user resolves
 * the conflict.
 */
@Entity(
    tableName = "mivera_conflict_backups",
    foreignKeys = [ForeignKey(entity = MiveraVault::class, parentColumns = ["id"], childColumns = ["vault_id"])],
    indices = [Index("vault_id"), Index("entry_id"), Index("conflict_type"), Index("created_at")]
)
/**
 * An id of 0 lets the database assign the key on insert. createdAt is read from the clock when the
 * object is built, not when it is written.
 */
data class MiveraConflictBackup(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "vault_id") val vaultId: Long,
    @ColumnInfo(name = "entry_id") val entryId: Long? = null,
    @ColumnInfo(name = "mivera_cipher_id") val miveraCipherId: String? = null,
    @ColumnInfo(name = "conflict_type") val conflictType: String,
    @ColumnInfo(name = "local_data_json") val localDataJson: String,
    @ColumnInfo(name = "server_data_json") val serverDataJson: String? = null,
    @ColumnInfo(name = "local_revision_date") val localRevisionDate: String? = null,
    @ColumnInfo(name = "server_revision_date") val serverRevisionDate: String? = null,
    @ColumnInfo(name = "entry_title") val entryTitle: String,
    val description: String? = null,
    @ColumnInfo(name = "is_resolved") val isResolved: Boolean = false,
    val resolution: String? = null,
    @ColumnInfo(name = "resolved_at") val resolvedAt: Long? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis()
)
