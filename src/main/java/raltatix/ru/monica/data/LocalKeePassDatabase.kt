/*
 * Defines the Room row for one KeePass database the app knows in local_keepass_databases. The row
 * records where the file is and how it is opened, its sync status, its display and ordering data,
 * and the KDBX format and key-derivation settings stored for it. Indexes on storage location,
 * source type and source id serve lookups by those columns.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A KeePass (.kdbx) file the app opens. A remote file has sourceId pointing at its
 * keepass_remote_sources row and is worked on through a working or cache copy.
 */
@Entity(
    tableName = "local_keepass_databases",
    indices = [Index("storage_location"), Index("source_type"), Index("source_id")]
)
/**
 * The defaults are INTERNAL storage, a LOCAL_INTERNAL source, DIRECT open mode, LOCAL_ONLY status,
 * and KDBX 4 with AES and ARGON2D. createdAt and lastAccessedAt take the time the object is built.
 * Rows left at sortOrder 0 are listed in id order by the DAO queries.
 */
data class LocalKeePassDatabase(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val filePath: String,
    val keyFileUri: String? = null,
    @ColumnInfo(name = "storage_location") val storageLocation: DatabaseLocation = DatabaseLocation.INTERNAL,
    @ColumnInfo(name = "source_type") val sourceType: StorageLocation = StorageLocation.LOCAL_INTERNAL,
    @ColumnInfo(name = "source_id") val sourceId: Long? = null,
    @ColumnInfo(name = "open_mode") val openMode: SyncStrategy = SyncStrategy.DIRECT,
    @ColumnInfo(name = "working_copy_path") val workingCopyPath: String? = null,
    @ColumnInfo(name = "cache_copy_path") val cacheCopyPath: String? = null,
    @ColumnInfo(name = "is_offline_available") val isOfflineAvailable: Boolean = false,
    @ColumnInfo(name = "encrypted_password") val encryptedPassword: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "last_accessed_at") val lastAccessedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "last_synced_at") val lastSyncedAt: Long? = null,
    @ColumnInfo(name = "last_sync_status") val lastSyncStatus: EntrySyncState = EntrySyncState.LOCAL_ONLY,
    @ColumnInfo(name = "last_sync_error") val lastSyncError: String? = null,
    @ColumnInfo(name = "is_default") val isDefault: Boolean = false,
    val description: String? = null,
    @ColumnInfo(name = "entry_count") val entryCount: Int = 0,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "kdbx_major_version") val kdbxMajorVersion: Int = 4,
    @ColumnInfo(name = "cipher_algorithm") val cipherAlgorithm: EncryptionAlgorithm = EncryptionAlgorithm.AES,
    @ColumnInfo(name = "kdf_algorithm") val kdfAlgorithm: KdfType = KdfType.ARGON2D,
    @ColumnInfo(name = "kdf_transform_rounds") val kdfTransformRounds: Long = 0,
    @ColumnInfo(name = "kdf_memory_bytes") val kdfMemoryBytes: Long = 0,
    @ColumnInfo(name = "kdf_parallelism") val kdfParallelism: Int = 0
)
