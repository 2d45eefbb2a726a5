/*
 * Describes one row of the local_mdbx_databases table that Room reads and writes. Each constructor
 * parameter maps to a column, and the snake_case column name comes from its ColumnInfo annotation.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A local vault file. tigaMode holds the Argon2 preset name and unlockMethod the
 * [UnlockMethod.storedValue] it opens with; a remote copy has sourceId pointing at its
 * mdbx_remote_sources row.
 */
@Entity(
    tableName = "local_mdbx_databases",
    indices = [Index("storage_location"), Index("source_type"), Index("source_id")]
)
/**
 * An id of 0 is the unsaved default, and the insert turns it into a new row id. createdAt and
 * lastAccessedAt default to the time the object is built, not the time it is saved. The default
 * strings mark a fresh vault as internal, local only and unlocked by master password, with the
 * pbkdf2-sha256 profile. storage_location, source_type and source_id are indexed for lookups by
 * those columns.
 */
data class LocalMdbxDatabase(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "storage_location") val storageLocation: String = "LOCAL_INTERNAL",
    @ColumnInfo(name = "source_type") val sourceType: String = "LOCAL_INTERNAL",
    @ColumnInfo(name = "source_id") val sourceId: Long? = null,
    @ColumnInfo(name = "tiga_mode") val tigaMode: String = Argon2Preset.MULTI.name,
    @ColumnInfo(name = "encrypted_password") val encryptedPassword: String? = null,
    @ColumnInfo(name = "unlock_method") val unlockMethod: String = UnlockMethod.MASTER_PASSWORD.storedValue,
    @ColumnInfo(name = "kdf_profile") val kdfProfile: String = "pbkdf2-sha256",
    @ColumnInfo(name = "key_file_name") val keyFileName: String? = null,
    @ColumnInfo(name = "key_file_uri") val keyFileUri: String? = null,
    @ColumnInfo(name = "key_file_fingerprint") val keyFileFingerprint: String? = null,
    val description: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "last_accessed_at") val lastAccessedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "last_synced_at") val lastSyncedAt: Long? = null,
    @ColumnInfo(name = "is_default") val isDefault: Boolean = false,
    @ColumnInfo(name = "project_count") val projectCount: Int = 0,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "working_copy_path") val workingCopyPath: String? = null,
    @ColumnInfo(name = "cache_copy_path") val cacheCopyPath: String? = null,
    @ColumnInfo(name = "is_offline_available") val isOfflineAvailable: Boolean = false,
    @ColumnInfo(name = "last_sync_status") val lastSyncStatus: String = "LOCAL_ONLY",
    @ColumnInfo(name = "last_sync_error") val lastSyncError: String? = null
)
