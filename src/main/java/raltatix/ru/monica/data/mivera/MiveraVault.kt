/*
 * Defines the Room table of sync-server accounts. The unique index on account_key makes the
 * database reject a second row with the same key, while the indexes on canonical_email and
 * is_default serve lookups by those columns. Tokens, keys and the client certificate password sit
 * in the encrypted_* and tls_* text columns, beside the connection, lock and sync flags and the
 * sync timestamps of the same row.
 */
package raltatix.ru.monica.data.mivera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A signed-in sync-server account. Tokens and keys are stored encrypted and cleared on sign-out;
 * accountKey identifies the account across server URL spellings.
 */
@Entity(
    tableName = "mivera_vaults",
    indices = [Index(value = ["account_key"], unique = true), Index("canonical_email"), Index("is_default")]
)
/**
 * Room assigns id when it is 0. A new row starts locked, not connected, not default and with sync
 * enabled. createdAt and updatedAt both take the time the object is built, so a copy that changes
 * other fields keeps the old updatedAt unless it is set explicitly. kdfIterations defaults to
 * 600000 with kdfType 0, while kdfMemory and kdfParallelism stay null unless given.
 */
data class MiveraVault(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val email: String,
    @ColumnInfo(name = "canonical_email") val canonicalEmail: String = "",
    @ColumnInfo(name = "user_id") val userId: String? = null,
    @ColumnInfo(name = "account_key") val accountKey: String = "",
    @ColumnInfo(name = "display_name") val displayName: String? = null,
    @ColumnInfo(name = "server_url") val serverUrl: String,
    @ColumnInfo(name = "identity_url") val identityUrl: String,
    @ColumnInfo(name = "api_url") val apiUrl: String,
    @ColumnInfo(name = "events_url") val eventsUrl: String? = null,
    @ColumnInfo(name = "tls_certificate_alias") val tlsCertificateAlias: String? = null,
    @ColumnInfo(name = "tls_ca_certificate_pem") val tlsCaCertificatePem: String? = null,
    @ColumnInfo(name = "tls_mtls_enabled") val isTlsMtlsEnabled: Boolean = false,
    @ColumnInfo(name = "tls_client_cert_pkcs12") val tlsClientCertPkcs12: String? = null,
    @ColumnInfo(name = "tls_encrypted_client_cert_password") val tlsEncryptedClientCertPassword: String? = null,
    @ColumnInfo(name = "encrypted_access_token") val encryptedAccessToken: String? = null,
    @ColumnInfo(name = "encrypted_refresh_token") val encryptedRefreshToken: String? = null,
    @ColumnInfo(name = "access_token_expires_at") val accessTokenExpiresAt: Long? = null,
    @ColumnInfo(name = "encrypted_master_key") val encryptedMasterKey: String? = null,
    @ColumnInfo(name = "encrypted_enc_key") val encryptedEncKey: String? = null,
    @ColumnInfo(name = "encrypted_mac_key") val encryptedMacKey: String? = null,
    @ColumnInfo(name = "kdf_type") val kdfType: Int = 0,
    @ColumnInfo(name = "kdf_iterations") val kdfIterations: Int = 600000,
    @ColumnInfo(name = "kdf_memory") val kdfMemory: Int? = null,
    @ColumnInfo(name = "kdf_parallelism") val kdfParallelism: Int? = null,
    @ColumnInfo(name = "last_sync_at") val lastSyncAt: Long? = null,
    @ColumnInfo(name = "last_full_sync_at") val lastFullSyncAt: Long? = null,
    @ColumnInfo(name = "revision_date") val revisionDate: String? = null,
    @ColumnInfo(name = "is_default") val isDefault: Boolean = false,
    @ColumnInfo(name = "is_locked") val isLocked: Boolean = true,
    @ColumnInfo(name = "is_connected") val isConnected: Boolean = false,
    @ColumnInfo(name = "sync_enabled") val isSyncEnabled: Boolean = true,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
