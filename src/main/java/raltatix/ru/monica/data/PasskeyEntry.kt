/*
 * Maps one passkey to a Room row in the passkeys table. It is indexed for lookup by credential id,
 * relying party id and user name, and by the KeePass, Mdbx and Mivera scopes a row can belong to.
 * Only the KeePass scope index is unique: it allows a credential id once per KeePass database id
 * and passkey mode. SQLite treats NULLs as distinct in unique indexes, so rows without a KeePass
 * database id never clash there.
 */
package raltatix.ru.monica.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A stored WebAuthn credential. The private key itself stays in the key store under
 * privateKeyAlias; boundPasswordId links the passkey to a password entry.
 */
@Entity(
    tableName = "passkeys",
    indices = [
        Index("credential_id"),
        Index("rp_id"),
        Index("user_name"),
        Index(value = ["mivera_vault_id", "mivera_cipher_id"], name = "index_passkeys_mivera_vault_cipher"),
        Index(value = ["mivera_vault_id", "mivera_cipher_id", "credential_id"], name = "index_passkeys_mivera_scope_credential"),
        Index(value = ["keepass_database_id", "passkey_mode", "credential_id"], name = "index_passkeys_keepass_scope_credential", unique = true),
        Index("mdbx_database_id"),
        Index(value = ["mdbx_database_id", "mdbx_folder_id"], name = "index_passkeys_mdbx_database_folder")
    ]
)
/**
 * Column names come from ColumnInfo, except transports, aaguid and notes, which use the property
 * name. An id of 0 lets Room assign the key on insert. createdAt and lastUsedAt default to the
 * moment the object is built, and copy keeps their earlier values. publicKeyAlgorithm defaults to
 * -7, the COSE identifier for ES256.
 */
data class PasskeyEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "credential_id") val credentialId: String,
    @ColumnInfo(name = "rp_id") val rpId: String,
    @ColumnInfo(name = "rp_name") val rpName: String = "",
    @ColumnInfo(name = "user_id") val userId: String = "",
    @ColumnInfo(name = "user_name") val userName: String = "",
    @ColumnInfo(name = "user_display_name") val userDisplayName: String = "",
    @ColumnInfo(name = "public_key_algorithm") val publicKeyAlgorithm: Int = -7,
    @ColumnInfo(name = "public_key") val publicKey: String = "",
    @ColumnInfo(name = "private_key_alias") val privateKeyAlias: String = "",
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "last_used_at") val lastUsedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "use_count") val useCount: Int = 0,
    @ColumnInfo(name = "icon_url") val iconUrl: String? = null,
    @ColumnInfo(name = "is_discoverable") val isDiscoverable: Boolean = true,
    @ColumnInfo(name = "is_user_verification_required") val isUserVerificationRequired: Boolean = true,
    val transports: String = "",
    val aaguid: String = "",
    @ColumnInfo(name = "sign_count") val signCount: Long = 0,
    @ColumnInfo(name = "is_backed_up") val isBackedUp: Boolean = false,
    val notes: String = "",
    @ColumnInfo(name = "bound_password_id") val boundPasswordId: Long? = null,
    @ColumnInfo(name = "category_id") val categoryId: Long? = null,
    @ColumnInfo(name = "keepass_database_id") val keepassDatabaseId: Long? = null,
    @ColumnInfo(name = "keepass_group_path") val keepassGroupPath: String? = null,
    @ColumnInfo(name = "mdbx_database_id") val mdbxDatabaseId: Long? = null,
    @ColumnInfo(name = "mdbx_folder_id") val mdbxFolderId: String? = null,
    @ColumnInfo(name = "mivera_vault_id") val miveraVaultId: Long? = null,
    @ColumnInfo(name = "mivera_folder_id") val miveraFolderId: String? = null,
    @ColumnInfo(name = "mivera_cipher_id") val miveraCipherId: String? = null,
    @ColumnInfo(name = "sync_status") val syncStatus: String = "NONE",
    @ColumnInfo(name = "passkey_mode") val passkeyMode: String = "LEGACY"
)
