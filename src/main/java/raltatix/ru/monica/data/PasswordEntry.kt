/*
 * Describes one row of the password_entries table as an immutable Kotlin data class that Room maps
 * column by column. Its defaults let a caller build a new entry from a title alone. The default id
 * of 0 marks an entry not yet stored: the DAO's insert turns 0 into NULL, so SQLite assigns the
 * key. Soft delete and archive are flags, each paired with a nullable timestamp. The indices back
 * the DAO's filters on those flags and on the KeePass, MDBX, replica and Mivera link columns.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One saved login. Fields are stored as written by the caller (encrypted where the caller
 * encrypts them); KeePass, MDBX and Mivera links are null for local-only entries.
 */
@Entity(
    tableName = "password_entries",
    indices = [
        Index("isDeleted"),
        Index("isArchived"),
        Index("replica_group_id"),
        Index("keepass_entry_uuid"),
        Index("mdbx_database_id"),
        Index(value = ["mdbx_database_id", "mdbx_folder_id"], name = "index_password_entries_mdbx_database_folder"),
        Index(value = ["mivera_vault_id", "mivera_cipher_id"], name = "index_password_entries_mivera_vault_cipher_unique", unique = true)
    ]
)
/**
 * The unique index on the Mivera vault and cipher pair rejects a second row with the same two
 * non-null values. Rows where either value is NULL never clash, because SQLite treats NULLs as
 * distinct in unique indexes. createdAt and updatedAt default to the moment the object is built.
 * When a row is read back through the DAO, a null in either of them makes the read throw, while
 * deletedAt and archivedAt may be null. miveraCipherType starts at 1 and customIconType at NONE.
 */
data class PasswordEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val website: String = "",
    val username: String = "",
    val password: String = "",
    val notes: String = "",
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val isFavorite: Boolean = false,
    val sortOrder: Int = 0,
    val isGroupCover: Boolean = false,
    val appPackageName: String = "",
    val appName: String = "",
    val email: String = "",
    val phone: String = "",
    val addressLine: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val country: String = "",
    val creditCardNumber: String = "",
    val creditCardHolder: String = "",
    val creditCardExpiry: String = "",
    val creditCardCVV: String = "",
    val categoryId: Long? = null,
    val boundNoteId: Long? = null,
    val keepassDatabaseId: Long? = null,
    val keepassGroupPath: String? = null,
    @ColumnInfo(name = "keepass_entry_uuid") val keepassEntryUuid: String? = null,
    @ColumnInfo(name = "keepass_group_uuid") val keepassGroupUuid: String? = null,
    @ColumnInfo(name = "mdbx_database_id") val mdbxDatabaseId: Long? = null,
    @ColumnInfo(name = "mdbx_folder_id") val mdbxFolderId: String? = null,
    val authenticatorKey: String = "",
    @ColumnInfo(name = "passkey_bindings") val passkeyBindings: String = "",
    @ColumnInfo(name = "ssh_key_data") val sshKeyData: String = "",
    val loginType: String = "PASSWORD",
    val ssoProvider: String = "",
    val ssoRefEntryId: Long? = null,
    @ColumnInfo(name = "wifi_metadata") val wifiMetadata: String = "",
    val customIconType: String = "NONE",
    val customIconValue: String? = null,
    val customIconUpdatedAt: Long = 0,
    val isDeleted: Boolean = false,
    val deletedAt: Date? = null,
    val isArchived: Boolean = false,
    val archivedAt: Date? = null,
    @ColumnInfo(name = "replica_group_id") val replicaGroupId: String? = null,
    @ColumnInfo(name = "mivera_vault_id") val miveraVaultId: Long? = null,
    @ColumnInfo(name = "mivera_cipher_id") val miveraCipherId: String? = null,
    @ColumnInfo(name = "mivera_folder_id") val miveraFolderId: String? = null,
    @ColumnInfo(name = "mivera_revision_date") val miveraRevisionDate: String? = null,
    @ColumnInfo(name = "mivera_cipher_type") val miveraCipherType: Int = 1,
    @ColumnInfo(name = "mivera_local_modified") val miveraLocalModified: Boolean = false
)
