/*
 * Defines the Room row that holds the remote sync bookkeeping for one KeePass database in
 * keepass_remote_sync_states. The row is keyed by that database's id and indexed on sync phase and
 * last failure time.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Sync bookkeeping for one remote KeePass database; deleted with its database.
 */
@Entity(
    tableName = "keepass_remote_sync_states",
    foreignKeys = [
        ForeignKey(
            entity = LocalKeePassDatabase::class,
            parentColumns = ["id"],
            childColumns = ["database_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("sync_phase"), Index("last_failure_at")]
)
/**
 * database_id is both the primary key and the foreign key, so a database has at most one sync
 * state row, and the value must name a local_keepass_databases row under the declared key. The
 * defaults describe a fresh state: IDLE phase, no changes flagged, no hashes or timestamps, zero
 * retries.
 */
data class KeepassRemoteSyncState(
    @PrimaryKey @ColumnInfo(name = "database_id") val databaseId: Long,
    @ColumnInfo(name = "remote_version_token") val remoteVersionToken: String? = null,
    @ColumnInfo(name = "remote_etag") val remoteEtag: String? = null,
    @ColumnInfo(name = "remote_last_modified") val remoteLastModified: Long? = null,
    @ColumnInfo(name = "base_hash") val baseHash: String? = null,
    @ColumnInfo(name = "working_hash") val workingHash: String? = null,
    @ColumnInfo(name = "has_local_changes") val hasLocalChanges: Boolean = false,
    @ColumnInfo(name = "has_remote_changes") val hasRemoteChanges: Boolean = false,
    @ColumnInfo(name = "sync_phase") val syncPhase: CloudSyncState = CloudSyncState.IDLE,
    @ColumnInfo(name = "last_success_at") val lastSuccessAt: Long? = null,
    @ColumnInfo(name = "last_failure_at") val lastFailureAt: Long? = null,
    @ColumnInfo(name = "failure_code") val failureCode: String? = null,
    @ColumnInfo(name = "failure_message") val failureMessage: String? = null,
    @ColumnInfo(name = "retry_count") val retryCount: Int = 0
)
