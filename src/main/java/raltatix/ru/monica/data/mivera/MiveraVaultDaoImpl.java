/*
 * Persists vault accounts as rows of the mivera_vaults table and returns them as MiveraVault
 * objects, through suspending Room calls and one observable Flow. Apart from setDefaultVault, each
 * write acquires one pooled statement or entity adapter built in the constructor, binds parameters
 * by position, runs inside a transaction and then releases the statement for reuse. Reads acquire
 * a RoomSQLiteQuery, look up the 34 columns by name and map each row into a MiveraVault in
 * constructor order. Most reads release the query right after use; the observed list keeps its
 * query for as long as its callable lives. setDefaultVault runs the interface's default logic
 * inside a Room transaction, so the DAO calls that logic makes commit or roll back together.
 */
package raltatix.ru.monica.data.mivera;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for the mivera_vaults table. Every write runs inside a database
 * transaction and every read maps rows into MiveraVault by column name, so the SQL column
 * lists, the bind indexes and the MiveraVault constructor order all have to change together.
 */
public final class MiveraVaultDaoImpl implements MiveraVaultDao {
    /**
     * The database that every adapter and statement below is tied to. Reads query it through
     * DBUtil, and writes open and close their transactions on it, so all work in this class shares
     * its connections and its change tracking.
     */
    private final RoomDatabase __db;
    /**
     * Inserts a full row with INSERT OR ABORT. saveVault uses it, so a conflicting row makes the
     * insert fail instead of overwriting the stored vault.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMiveraVault;
    /**
     * The same 34-column insert with INSERT OR REPLACE instead. A row that conflicts on a key or
     * unique constraint is deleted and the new values take its place.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMiveraVault_1;
    /**
     * Deletes a row chosen by the entity's id alone; the other fields of the passed MiveraVault
     * play no part.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMiveraVault;
    /**
     * Rewrites all 34 columns of the row whose id matches the entity's id. updateVault drives it.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMiveraVault;
    /**
     * Holds the statement that stores a new encrypted access token and its expiry and stamps
     * updated_at, leaving every other column as it was.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;
    /**
     * Rotates only the refresh token and updated_at; the access token and its expiry stay
     * untouched.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRefreshToken;
    /**
     * Replaces the three encrypted key columns in one UPDATE, so a single write never leaves a row
     * with keys from two different calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateEncryptionKeys;
    /**
     * Records a sync time and revision without touching last_full_sync_at.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;
    /**
     * Rewrites the identity columns and the sync markers in one statement, so a new email is never
     * stored with an older sync time from the same write.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateIdentityAndSyncStatus;
    /**
     * Stores the lock flag for one vault as 1 or 0 and stamps updated_at.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetLocked;
    /**
     * Stores the connected flag for one vault, with the same parameter layout as the lock
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetConnected;
    /**
     * Clears is_default on every row. It pairs with the next statement, which marks a single id.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearDefaultFlag;
    /**
     * Marks a single id as default and stamps its updated_at; it leaves the flag on other rows as
     * it is.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetDefaultFlag;
    /**
     * Deletes by primary key without needing a loaded MiveraVault, unlike the deletion adapter.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Wipes tokens and keys for one vault and marks it locked and disconnected in the same UPDATE.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearSensitiveData;

    /**
     * Only builds the adapter and statement holders; no SQL runs here. Each holder compiles its
     * SQL the first time a caller acquires it, and the compiled statement is then reused by later
     * calls.
     */
    public MiveraVaultDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each adapter overrides createQuery to supply its SQL and bind to copy entity fields into
        // the placeholders. Room calls bind with the entity each time an insert runs through the
        // adapter.
        __insertionAdapterOfMiveraVault = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a vault built with id 0 is not stored
                // under key 0 and gets its key from the database. Any other id is inserted as
                // given, and a duplicate id makes the statement abort.
                return "INSERT OR ABORT INTO `mivera_vaults` (`id`,`email`,`canonical_email`,`user_id`,`account_key`,`display_name`,`server_url`,`identity_url`,`api_url`,`events_url`,`tls_certificate_alias`,`tls_ca_certificate_pem`,`tls_mtls_enabled`,`tls_client_cert_pkcs12`,`tls_encrypted_client_cert_password`,`encrypted_access_token`,`encrypted_refresh_token`,`access_token_expires_at`,`encrypted_master_key`,`encrypted_enc_key`,`encrypted_mac_key`,`kdf_type`,`kdf_iterations`,`kdf_memory`,`kdf_parallelism`,`last_sync_at`,`last_full_sync_at`,`revision_date`,`is_default`,`is_locked`,`is_connected`,`sync_enabled`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The adapter API passes an Object, so this cast ties the adapter to MiveraVault;
                // an entity of any other type fails with ClassCastException.
                bindInsertOrAbort(statement, (MiveraVault) entity);
            }

            // Binds each entity field to its 1-based position in the column list above. Fields the
            // entity may leave null are checked first and bound as SQL NULL; the rest go straight
            // to bindString or bindLong.
            protected void bindInsertOrAbort(SupportSQLiteStatement statement, MiveraVault entity) {
                // The raw id is bound so that nullif in the SQL can react to it. For example, id 0
                // becomes NULL and the database picks the key, while id 7 is stored as 7.
                statement.bindLong(1, entity.getId());
                // email, canonical_email, account_key and the three URLs are bound with no null
                // check. bindString throws IllegalArgumentException on null, so a vault missing
                // any of them cannot be inserted.
                statement.bindString(2, entity.getEmail());
                statement.bindString(3, entity.getCanonicalEmail());
                // A null userId is written as SQL NULL instead of going through bindString, which
                // would reject it; the readers below turn that NULL back into null.
                if (entity.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserId());
                }
                statement.bindString(5, entity.getAccountKey());
                if (entity.getDisplayName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayName());
                }
                // serverUrl is stored exactly as given. findVaultByEmail lowercases it and strips
                // trailing slashes at query time, so differences in case or a trailing slash
                // survive in storage but do not affect that lookup.
                statement.bindString(7, entity.getServerUrl());
                statement.bindString(8, entity.getIdentityUrl());
                statement.bindString(9, entity.getApiUrl());
                if (entity.getEventsUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEventsUrl());
                }
                if (entity.getTlsCertificateAlias() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTlsCertificateAlias());
                }
                if (entity.getTlsCaCertificatePem() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTlsCaCertificatePem());
                }
                // The mTLS flag is stored as 1 or 0. Readers treat any nonzero value as true.
                statement.bindLong(13, entity.isTlsMtlsEnabled() ? 1L : 0L);
                if (entity.getTlsClientCertPkcs12() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTlsClientCertPkcs12());
                }
                if (entity.getTlsEncryptedClientCertPassword() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTlsEncryptedClientCertPassword());
                }
                if (entity.getEncryptedAccessToken() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getEncryptedAccessToken());
                }
                if (entity.getEncryptedRefreshToken() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getEncryptedRefreshToken());
                }
                if (entity.getAccessTokenExpiresAt() == null) {
                    // A null expiry stays NULL instead of becoming 0, so a reader can tell a
                    // missing expiry apart from an expiry of 0.
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getAccessTokenExpiresAt().longValue());
                }
                if (entity.getEncryptedMasterKey() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEncryptedMasterKey());
                }
                if (entity.getEncryptedEncKey() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getEncryptedEncKey());
                }
                if (entity.getEncryptedMacKey() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getEncryptedMacKey());
                }
                // kdf_type and kdf_iterations are primitive ints on the entity and are widened to
                // long for binding, so this path never stores NULL in them.
                statement.bindLong(22, entity.getKdfType());
                statement.bindLong(23, entity.getKdfIterations());
                if (entity.getKdfMemory() == null) {
                    statement.bindNull(24);
                } else {
                    // The boxed Integer is unboxed only after the null check above, so a missing
                    // memory setting is bound as NULL instead of throwing on unboxing.
                    statement.bindLong(24, entity.getKdfMemory().intValue());
                }
                if (entity.getKdfParallelism() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getKdfParallelism().intValue());
                }
                if (entity.getLastSyncAt() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getLastSyncAt().longValue());
                }
                if (entity.getLastFullSyncAt() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getLastFullSyncAt().longValue());
                }
                // revision_date is bound as text through bindString, unlike the numeric timestamps
                // around it, and the readers read it back with getString.
                if (entity.getRevisionDate() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getRevisionDate());
                }
                // The four state flags go in as 1 or 0, in the order is_default, is_locked,
                // is_connected, sync_enabled. All four bind the same type, so swapping two lines
                // would swap the flags without any error.
                statement.bindLong(29, entity.isDefault() ? 1L : 0L);
                statement.bindLong(30, entity.isLocked() ? 1L : 0L);
                statement.bindLong(31, entity.isConnected() ? 1L : 0L);
                statement.bindLong(32, entity.isSyncEnabled() ? 1L : 0L);
                // created_at and updated_at are primitive longs taken from the entity, so every
                // inserted row has both, and their values come from the caller rather than from a
                // database default.
                statement.bindLong(33, entity.getCreatedAt());
                statement.bindLong(34, entity.getUpdatedAt());
            }
        };
        // A second insertion adapter that differs from the first only in its conflict clause.
        __insertionAdapterOfMiveraVault_1 = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE resolves a key or unique conflict by deleting the old row
                // before inserting. For example, with id 5 already stored, inserting a vault with
                // id 5 leaves one row that holds the new values. nullif handles id 0 as in the
                // abort variant.
                return "INSERT OR REPLACE INTO `mivera_vaults` (`id`,`email`,`canonical_email`,`user_id`,`account_key`,`display_name`,`server_url`,`identity_url`,`api_url`,`events_url`,`tls_certificate_alias`,`tls_ca_certificate_pem`,`tls_mtls_enabled`,`tls_client_cert_pkcs12`,`tls_encrypted_client_cert_password`,`encrypted_access_token`,`encrypted_refresh_token`,`access_token_expires_at`,`encrypted_master_key`,`encrypted_enc_key`,`encrypted_mac_key`,`kdf_type`,`kdf_iterations`,`kdf_memory`,`kdf_parallelism`,`last_sync_at`,`last_full_sync_at`,`revision_date`,`is_default`,`is_locked`,`is_connected`,`sync_enabled`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindInsertOrReplace(statement, (MiveraVault) entity);
            }

            // The bind order matches bindInsertOrAbort position for position, since both
            // statements share the same column list; a change to one has to be made to both.
            protected void bindInsertOrReplace(SupportSQLiteStatement statement, MiveraVault entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getEmail());
                statement.bindString(3, entity.getCanonicalEmail());
                if (entity.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserId());
                }
                statement.bindString(5, entity.getAccountKey());
                if (entity.getDisplayName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayName());
                }
                statement.bindString(7, entity.getServerUrl());
                statement.bindString(8, entity.getIdentityUrl());
                statement.bindString(9, entity.getApiUrl());
                if (entity.getEventsUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEventsUrl());
                }
                if (entity.getTlsCertificateAlias() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTlsCertificateAlias());
                }
                if (entity.getTlsCaCertificatePem() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTlsCaCertificatePem());
                }
                // Same 1-or-0 encoding as the abort adapter, so rows written by either adapter
                // read back identically.
                statement.bindLong(13, entity.isTlsMtlsEnabled() ? 1L : 0L);
                if (entity.getTlsClientCertPkcs12() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTlsClientCertPkcs12());
                }
                if (entity.getTlsEncryptedClientCertPassword() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTlsEncryptedClientCertPassword());
                }
                if (entity.getEncryptedAccessToken() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getEncryptedAccessToken());
                }
                if (entity.getEncryptedRefreshToken() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getEncryptedRefreshToken());
                }
                if (entity.getAccessTokenExpiresAt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getAccessTokenExpiresAt().longValue());
                }
                if (entity.getEncryptedMasterKey() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEncryptedMasterKey());
                }
                if (entity.getEncryptedEncKey() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getEncryptedEncKey());
                }
                if (entity.getEncryptedMacKey() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getEncryptedMacKey());
                }
                statement.bindLong(22, entity.getKdfType());
                statement.bindLong(23, entity.getKdfIterations());
                if (entity.getKdfMemory() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity.getKdfMemory().intValue());
                }
                if (entity.getKdfParallelism() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getKdfParallelism().intValue());
                }
                if (entity.getLastSyncAt() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getLastSyncAt().longValue());
                }
                if (entity.getLastFullSyncAt() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getLastFullSyncAt().longValue());
                }
                if (entity.getRevisionDate() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getRevisionDate());
                }
                // The flag order matches the column list, where is_default is column 29 and
                // updated_at column 34.
                statement.bindLong(29, entity.isDefault() ? 1L : 0L);
                statement.bindLong(30, entity.isLocked() ? 1L : 0L);
                statement.bindLong(31, entity.isConnected() ? 1L : 0L);
                statement.bindLong(32, entity.isSyncEnabled() ? 1L : 0L);
                statement.bindLong(33, entity.getCreatedAt());
                statement.bindLong(34, entity.getUpdatedAt());
            }
        };
        // A deletion adapter keyed only on id; its SQL has a single placeholder.
        __deletionAdapterOfMiveraVault = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Deleting an id that has no row removes nothing and raises no error.
                return "DELETE FROM `mivera_vaults` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindDelete(statement, (MiveraVault) entity);
            }

            protected void bindDelete(SupportSQLiteStatement statement, MiveraVault entity) {
                // Only the id is bound, which matches the single placeholder; every other field of
                // the entity is ignored.
                statement.bindLong(1, entity.getId());
            }
        };
        // An update adapter that writes every column from the entity over the row it finds by id.
        __updateAdapterOfMiveraVault = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT stops on a constraint conflict and undoes that statement. When
                // no row has the id, zero rows change and nothing is raised. The SET list follows
                // the insert column order, with one more placeholder at the end for the WHERE
                // clause.
                return "UPDATE OR ABORT `mivera_vaults` SET `id` = ?,`email` = ?,`canonical_email` = ?,`user_id` = ?,`account_key` = ?,`display_name` = ?,`server_url` = ?,`identity_url` = ?,`api_url` = ?,`events_url` = ?,`tls_certificate_alias` = ?,`tls_ca_certificate_pem` = ?,`tls_mtls_enabled` = ?,`tls_client_cert_pkcs12` = ?,`tls_encrypted_client_cert_password` = ?,`encrypted_access_token` = ?,`encrypted_refresh_token` = ?,`access_token_expires_at` = ?,`encrypted_master_key` = ?,`encrypted_enc_key` = ?,`encrypted_mac_key` = ?,`kdf_type` = ?,`kdf_iterations` = ?,`kdf_memory` = ?,`kdf_parallelism` = ?,`last_sync_at` = ?,`last_full_sync_at` = ?,`revision_date` = ?,`is_default` = ?,`is_locked` = ?,`is_connected` = ?,`sync_enabled` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindUpdate(statement, (MiveraVault) entity);
            }

            protected void bindUpdate(SupportSQLiteStatement statement, MiveraVault entity) {
                // Placeholder 1 sets id to the entity's own id. That is the same value bound for
                // the WHERE clause at 35, so the row keeps its key.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getEmail());
                statement.bindString(3, entity.getCanonicalEmail());
                if (entity.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserId());
                }
                statement.bindString(5, entity.getAccountKey());
                if (entity.getDisplayName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDisplayName());
                }
                statement.bindString(7, entity.getServerUrl());
                statement.bindString(8, entity.getIdentityUrl());
                statement.bindString(9, entity.getApiUrl());
                if (entity.getEventsUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEventsUrl());
                }
                if (entity.getTlsCertificateAlias() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTlsCertificateAlias());
                }
                if (entity.getTlsCaCertificatePem() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTlsCaCertificatePem());
                }
                statement.bindLong(13, entity.isTlsMtlsEnabled() ? 1L : 0L);
                if (entity.getTlsClientCertPkcs12() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTlsClientCertPkcs12());
                }
                if (entity.getTlsEncryptedClientCertPassword() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTlsEncryptedClientCertPassword());
                }
                if (entity.getEncryptedAccessToken() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getEncryptedAccessToken());
                }
                if (entity.getEncryptedRefreshToken() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getEncryptedRefreshToken());
                }
                if (entity.getAccessTokenExpiresAt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getAccessTokenExpiresAt().longValue());
                }
                if (entity.getEncryptedMasterKey() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEncryptedMasterKey());
                }
                if (entity.getEncryptedEncKey() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getEncryptedEncKey());
                }
                if (entity.getEncryptedMacKey() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getEncryptedMacKey());
                }
                statement.bindLong(22, entity.getKdfType());
                statement.bindLong(23, entity.getKdfIterations());
                if (entity.getKdfMemory() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity.getKdfMemory().intValue());
                }
                if (entity.getKdfParallelism() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getKdfParallelism().intValue());
                }
                if (entity.getLastSyncAt() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getLastSyncAt().longValue());
                }
                if (entity.getLastFullSyncAt() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getLastFullSyncAt().longValue());
                }
                if (entity.getRevisionDate() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getRevisionDate());
                }
                statement.bindLong(29, entity.isDefault() ? 1L : 0L);
                statement.bindLong(30, entity.isLocked() ? 1L : 0L);
                statement.bindLong(31, entity.isConnected() ? 1L : 0L);
                statement.bindLong(32, entity.isSyncEnabled() ? 1L : 0L);
                statement.bindLong(33, entity.getCreatedAt());
                statement.bindLong(34, entity.getUpdatedAt());
                // Position 35 is the WHERE id and reads the same getId as position 1. A vault
                // still carrying id 0 from before its insert matches no row here, because nullif
                // kept 0 out of the table when it was inserted.
                statement.bindLong(35, entity.getId());
            }
        };
        // Each shared statement below holds one fixed SQL string. Callers acquire it, bind by
        // position, execute it and release it.
        __preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders in order: encrypted token, expiry, updated_at, then the vault id in
                // WHERE. updateAccessToken binds them in that order.
                return "\n        UPDATE mivera_vaults \n        SET encrypted_access_token = ?,\n            access_token_expires_at = ?,\n            updated_at = ?\n        WHERE id = ?\n    ";
            }
        };
        __preparedStmtOfUpdateRefreshToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders in order are token, updated_at and id, and updateRefreshToken binds
                // them that way.
                return "\n        UPDATE mivera_vaults \n        SET encrypted_refresh_token = ?,\n            updated_at = ?\n        WHERE id = ?\n    ";
            }
        };
        __preparedStmtOfUpdateEncryptionKeys = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is master key, enc key, mac key, updated_at, then the vault
                // id.
                return "\n        UPDATE mivera_vaults \n        SET encrypted_master_key = ?,\n            encrypted_enc_key = ?,\n            encrypted_mac_key = ?,\n            updated_at = ?\n        WHERE id = ?\n    ";
            }
        };
        __preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets last_sync_at and revision_date together with updated_at for one id;
                // last_full_sync_at keeps its old value because it is not in the SET list.
                return "\n        UPDATE mivera_vaults \n        SET last_sync_at = ?,\n            revision_date = ?,\n            updated_at = ?\n        WHERE id = ?\n    ";
            }
        };
        __preparedStmtOfUpdateIdentityAndSyncStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Nine placeholders: email, canonical_email, user_id, account_key, display_name,
                // last_sync_at, revision_date, updated_at, then id. Like the sync-status
                // statement, it leaves last_full_sync_at alone.
                return "\n        UPDATE mivera_vaults\n        SET email = ?,\n            canonical_email = ?,\n            user_id = ?,\n            account_key = ?,\n            display_name = ?,\n            last_sync_at = ?,\n            revision_date = ?,\n            updated_at = ?\n        WHERE id = ?\n        ";
            }
        };
        __preparedStmtOfSetLocked = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The flag comes first, then updated_at, then id. setLocked binds the boolean as 1
                // or 0.
                return "UPDATE mivera_vaults SET is_locked = ?, updated_at = ? WHERE id = ?";
            }
        };
        __preparedStmtOfSetConnected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The same layout as the lock statement: flag, updated_at, id.
                return "UPDATE mivera_vaults SET is_connected = ?, updated_at = ? WHERE id = ?";
            }
        };
        __preparedStmtOfClearDefaultFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause and no placeholders, so every row loses the default flag,
                // and updated_at is not changed on any of them.
                return "UPDATE mivera_vaults SET is_default = 0";
            }
        };
        __preparedStmtOfSetDefaultFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks one id as default and stamps its updated_at, but does not clear the flag
                // on other rows. Running clearDefaultFlag first, in the same transaction, keeps a
                // single default.
                return "UPDATE mivera_vaults SET is_default = 1, updated_at = ? WHERE id = ?";
            }
        };
        __preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A plain delete by primary key; the id is its only placeholder.
                return "DELETE FROM mivera_vaults WHERE id = ?";
            }
        };
        __preparedStmtOfClearSensitiveData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the access and refresh tokens, the expiry and all three encrypted keys to
                // NULL, and forces is_locked to 1 and is_connected to 0, all in one row update.
                // The TLS client certificate, its encrypted password, the KDF settings and the
                // identity columns are not in the SET list and keep their values.
                return "\n        UPDATE mivera_vaults \n        SET encrypted_access_token = NULL,\n            encrypted_refresh_token = NULL,\n            access_token_expires_at = NULL,\n            encrypted_master_key = NULL,\n            encrypted_enc_key = NULL,\n            encrypted_mac_key = NULL,\n            is_locked = 1,\n            is_connected = 0,\n            updated_at = ?\n        WHERE id = ?\n    ";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a String, a primitive or a boxed number,
     * so this DAO needs no type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Delegates to the interface's default implementation.
    private Object invokeDefaultSetDefaultVault(long vaultId, Continuation continuation) {
        return MiveraVaultDao.DefaultImpls.setDefaultVault(this, vaultId, continuation);
    }

    /**
     * A static bridge used by the transaction lambda in setDefaultVault. It takes the DAO as an
     * argument and forwards to the private helper above.
     */
    public static Object setDefaultVaultInTransaction(MiveraVaultDaoImpl dao, long vaultId, Continuation continuation) {
        return dao.invokeDefaultSetDefaultVault(vaultId, continuation);
    }

    @Override
    public Object setDefaultVault(long vaultId, Continuation continuation) {
        // withTransaction suspends until a transaction is open, runs the lambda inside it with the
        // transaction's continuation, commits when the lambda completes and rolls back if it
        // throws. DAO calls that the default logic makes on this database while the lambda runs
        // join that transaction, so they take effect together or not at all.
        return RoomDatabaseKt.withTransaction(__db, cont -> setDefaultVaultInTransaction(this, vaultId, (Continuation) cont), continuation);
    }

    @Override
    public Object deleteById(final long vaultId, Continuation continuation) {
        // The true flag runs the callable on Room's transaction executor, off the caller's thread
        // and in turn with other transactions. The callable still opens its own transaction, which
        // nests inside an outer one when the caller is already inside withTransaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire returns the cached compiled statement when no other caller holds it, or
                // a fresh one otherwise. Each acquire must be matched by the release in the outer
                // finally.
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfDeleteById.acquire();
                // Binding happens before the transaction opens. Values stay bound on the shared
                // statement between uses, so each call binds every placeholder again before
                // executing.
                supportSQLiteStatementAcquire.bindLong(1, vaultId);
                try {
                    // beginTransaction sits inside the try whose finally releases the statement,
                    // so the statement goes back to the pool even if opening the transaction
                    // fails.
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of deleted rows, which is
                        // dropped. An id with no row removes nothing, and the call still finishes
                        // normally.
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        // Marking success before endTransaction makes the delete commit. If
                        // executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the delete back.
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // endTransaction runs on both paths and commits or rolls back depending on
                        // whether success was marked.
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    // Releasing lets the next caller reuse the compiled statement instead of
                    // compiling another one.
                    MiveraVaultDaoImpl.this.__preparedStmtOfDeleteById.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeAllVaults() {
        // The query object is acquired once per call and reused each time the flow runs the
        // callable again, so it cannot be released after a single read.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM mivera_vaults ORDER BY is_default DESC, created_at DESC", 0);
        // The flow re-runs the callable whenever mivera_vaults changes. The false flag means
        // the reads are not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"mivera_vaults"}, new Callable<List<MiveraVault>>() {
            @Override
            public List<MiveraVault> call() {
                // No cancellation signal is passed to the query, and maybeCopy is false, so the
                // cursor reads straight from the database. It is closed in the finally below.
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    // Column positions are looked up by name once per run, so SELECT * maps
                    // correctly even if the table's physical column order differs from the
                    // entity's. A missing column throws IllegalArgumentException before any row is
                    // read.
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "canonical_email");
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_key");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "display_name");
                    int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "server_url");
                    int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "identity_url");
                    int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "api_url");
                    int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "events_url");
                    int iColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_certificate_alias");
                    int iColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_ca_certificate_pem");
                    int iColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_mtls_enabled");
                    int iColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_client_cert_pkcs12");
                    int iColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_encrypted_client_cert_password");
                    int iColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_access_token");
                    int iColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_refresh_token");
                    int iColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access_token_expires_at");
                    int iColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_master_key");
                    int iColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_enc_key");
                    int iColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_mac_key");
                    int iColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_type");
                    int iColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_iterations");
                    int iColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_memory");
                    int iColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_parallelism");
                    int iColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_sync_at");
                    int iColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_full_sync_at");
                    int iColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "revision_date");
                    int iColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int iColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_locked");
                    int iColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_connected");
                    int iColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sync_enabled");
                    int iColumnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int iColumnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // getCount sizes the list to the row count up front. An empty table gives an
                    // empty list, not null.
                    ArrayList<MiveraVault> arrayList = new ArrayList<>(cursorQuery.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last one.
                    while (cursorQuery.moveToNext()) {
                        // id, email, canonical_email, account_key and the three URLs are read
                        // without isNull checks, which matches the inserts that bind them without
                        // one.
                        long j = cursorQuery.getLong(iColumnIndexOrThrow);
                        String string = cursorQuery.getString(iColumnIndexOrThrow2);
                        String string2 = cursorQuery.getString(iColumnIndexOrThrow3);
                        String string3 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                        String string4 = cursorQuery.getString(iColumnIndexOrThrow5);
                        String string5 = cursorQuery.isNull(iColumnIndexOrThrow6) ? null : cursorQuery.getString(iColumnIndexOrThrow6);
                        String string6 = cursorQuery.getString(iColumnIndexOrThrow7);
                        String string7 = cursorQuery.getString(iColumnIndexOrThrow8);
                        String string8 = cursorQuery.getString(iColumnIndexOrThrow9);
                        String string9 = cursorQuery.isNull(iColumnIndexOrThrow10) ? null : cursorQuery.getString(iColumnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(iColumnIndexOrThrow11) ? null : cursorQuery.getString(iColumnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(iColumnIndexOrThrow12) ? null : cursorQuery.getString(iColumnIndexOrThrow12);
                        // Any nonzero integer reads as true: 1 and 2 both give true, and only 0
                        // gives false.
                        boolean z = cursorQuery.getInt(iColumnIndexOrThrow13) != 0;
                        String string12 = cursorQuery.isNull(iColumnIndexOrThrow14) ? null : cursorQuery.getString(iColumnIndexOrThrow14);
                        String string13 = cursorQuery.isNull(iColumnIndexOrThrow15) ? null : cursorQuery.getString(iColumnIndexOrThrow15);
                        String string14 = cursorQuery.isNull(iColumnIndexOrThrow16) ? null : cursorQuery.getString(iColumnIndexOrThrow16);
                        String string15 = cursorQuery.isNull(iColumnIndexOrThrow17) ? null : cursorQuery.getString(iColumnIndexOrThrow17);
                        // getLong on a NULL column returns 0, so isNull is checked first; a
                        // missing expiry stays null instead of turning into 0.
                        Long lValueOf = cursorQuery.isNull(iColumnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow18));
                        String string16 = cursorQuery.isNull(iColumnIndexOrThrow19) ? null : cursorQuery.getString(iColumnIndexOrThrow19);
                        String string17 = cursorQuery.isNull(iColumnIndexOrThrow20) ? null : cursorQuery.getString(iColumnIndexOrThrow20);
                        String string18 = cursorQuery.isNull(iColumnIndexOrThrow21) ? null : cursorQuery.getString(iColumnIndexOrThrow21);
                        int i = cursorQuery.getInt(iColumnIndexOrThrow22);
                        int i2 = cursorQuery.getInt(iColumnIndexOrThrow23);
                        // Nullable int columns are boxed only when a value is present, so a NULL
                        // kdf_memory stays null rather than becoming Integer 0.
                        Integer numValueOf = cursorQuery.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow24));
                        Integer numValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow25));
                        Long lValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow26) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow26));
                        Long lValueOf3 = cursorQuery.isNull(iColumnIndexOrThrow27) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow27));
                        String string19 = cursorQuery.isNull(iColumnIndexOrThrow28) ? null : cursorQuery.getString(iColumnIndexOrThrow28);
                        // The four state flags are decoded in the order they were bound: default,
                        // locked, connected, sync enabled.
                        boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow29) != 0;
                        boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow30) != 0;
                        boolean z4 = cursorQuery.getInt(iColumnIndexOrThrow31) != 0;
                        boolean z5 = cursorQuery.getInt(iColumnIndexOrThrow32) != 0;
                        long j2 = cursorQuery.getLong(iColumnIndexOrThrow33);
                        long j3 = cursorQuery.getLong(iColumnIndexOrThrow34);
                        // The arguments follow the MiveraVault constructor order, which is also
                        // the column order from id to updated_at. A reordered parameter of the
                        // same type would compile and still swap values.
                        arrayList.add(new MiveraVault(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, z, string12, string13, string14, string15, lValueOf, string16, string17, string18, i, i2, numValueOf, numValueOf2, lValueOf2, lValueOf3, string19, z2, z3, z4, z5, j2, j3));
                    }
                    // A new list is built on each run, so every change to the table gives
                    // collectors a separate list object.
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or getter
                    // throws.
                    cursorQuery.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this callable is finalized, because the
                // flow may run the callable any number of times and needs the query to stay valid
                // until then.
                roomSQLiteQueryAcquire.release();
            }
        });
    }

    @Override
    public Object setLocked(final long vaultId, final boolean isLocked, final long updatedAt, Continuation continuation) {
        // The write sequence is the same as in deleteById, here with three placeholders.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfSetLocked.acquire();
                // true is stored as 1 and false as 0, matching how the readers decode is_locked.
                supportSQLiteStatementAcquire.bindLong(1, isLocked ? 1L : 0L);
                // updated_at is stored exactly as the caller passes it; the database adds no
                // timestamp of its own.
                supportSQLiteStatementAcquire.bindLong(2, updatedAt);
                supportSQLiteStatementAcquire.bindLong(3, vaultId);
                try {
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    MiveraVaultDaoImpl.this.__preparedStmtOfSetLocked.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearDefaultFlag(Continuation continuation) {
        // No values are bound, so the statement is acquired and run straight away inside its own
        // transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfClearDefaultFlag.acquire();
                try {
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        // Every row with the default flag set goes to 0. The affected count is
                        // dropped, and an empty table simply changes nothing.
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    MiveraVaultDaoImpl.this.__preparedStmtOfClearDefaultFlag.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object defaultVault(Continuation continuation) {
        // Matches only rows whose flag equals exactly 1. LIMIT 1 without ORDER BY means that if
        // several rows carry the flag, whichever row SQLite yields first is returned. A row
        // holding 2 would read as default in the mappers but does not match here.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM mivera_vaults WHERE is_default = 1 LIMIT 1", 0);
        // false keeps this read off the transaction executor. The signal from
        // createCancellationSignal is handed to execute, which ties it to the calling coroutine.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<MiveraVault>() {
            @Override
            public MiveraVault call() {
                MiveraVault miveraVault;
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "canonical_email");
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_key");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "display_name");
                    int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "server_url");
                    int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "identity_url");
                    int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "api_url");
                    int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "events_url");
                    int iColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_certificate_alias");
                    int iColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_ca_certificate_pem");
                    int iColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_mtls_enabled");
                    int iColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_client_cert_pkcs12");
                    int iColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_encrypted_client_cert_password");
                    int iColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_access_token");
                    int iColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_refresh_token");
                    int iColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access_token_expires_at");
                    int iColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_master_key");
                    int iColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_enc_key");
                    int iColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_mac_key");
                    int iColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_type");
                    int iColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_iterations");
                    int iColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_memory");
                    int iColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_parallelism");
                    int iColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_sync_at");
                    int iColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_full_sync_at");
                    int iColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "revision_date");
                    int iColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int iColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_locked");
                    int iColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_connected");
                    int iColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sync_enabled");
                    int iColumnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int iColumnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // moveToFirst is false on an empty result, so having no default vault leads to
                    // a null return rather than an exception.
                    if (cursorQuery.moveToFirst()) {
                        long j = cursorQuery.getLong(iColumnIndexOrThrow);
                        String string = cursorQuery.getString(iColumnIndexOrThrow2);
                        String string2 = cursorQuery.getString(iColumnIndexOrThrow3);
                        String string3 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                        String string4 = cursorQuery.getString(iColumnIndexOrThrow5);
                        String string5 = cursorQuery.isNull(iColumnIndexOrThrow6) ? null : cursorQuery.getString(iColumnIndexOrThrow6);
                        String string6 = cursorQuery.getString(iColumnIndexOrThrow7);
                        String string7 = cursorQuery.getString(iColumnIndexOrThrow8);
                        String string8 = cursorQuery.getString(iColumnIndexOrThrow9);
                        String string9 = cursorQuery.isNull(iColumnIndexOrThrow10) ? null : cursorQuery.getString(iColumnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(iColumnIndexOrThrow11) ? null : cursorQuery.getString(iColumnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(iColumnIndexOrThrow12) ? null : cursorQuery.getString(iColumnIndexOrThrow12);
                        boolean z = cursorQuery.getInt(iColumnIndexOrThrow13) != 0;
                        String string12 = cursorQuery.isNull(iColumnIndexOrThrow14) ? null : cursorQuery.getString(iColumnIndexOrThrow14);
                        String string13 = cursorQuery.isNull(iColumnIndexOrThrow15) ? null : cursorQuery.getString(iColumnIndexOrThrow15);
                        String string14 = cursorQuery.isNull(iColumnIndexOrThrow16) ? null : cursorQuery.getString(iColumnIndexOrThrow16);
                        String string15 = cursorQuery.isNull(iColumnIndexOrThrow17) ? null : cursorQuery.getString(iColumnIndexOrThrow17);
                        // As in the list readers, the isNull check keeps a missing expiry as null
                        // instead of 0.
                        Long lValueOf = cursorQuery.isNull(iColumnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow18));
                        String string16 = cursorQuery.isNull(iColumnIndexOrThrow19) ? null : cursorQuery.getString(iColumnIndexOrThrow19);
                        String string17 = cursorQuery.isNull(iColumnIndexOrThrow20) ? null : cursorQuery.getString(iColumnIndexOrThrow20);
                        String string18 = cursorQuery.isNull(iColumnIndexOrThrow21) ? null : cursorQuery.getString(iColumnIndexOrThrow21);
                        int i = cursorQuery.getInt(iColumnIndexOrThrow22);
                        int i2 = cursorQuery.getInt(iColumnIndexOrThrow23);
                        Integer numValueOf = cursorQuery.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow24));
                        Integer numValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow25));
                        Long lValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow26) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow26));
                        Long lValueOf3 = cursorQuery.isNull(iColumnIndexOrThrow27) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow27));
                        String string19 = cursorQuery.isNull(iColumnIndexOrThrow28) ? null : cursorQuery.getString(iColumnIndexOrThrow28);
                        boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow29) != 0;
                        boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow30) != 0;
                        boolean z4 = cursorQuery.getInt(iColumnIndexOrThrow31) != 0;
                        boolean z5 = cursorQuery.getInt(iColumnIndexOrThrow32) != 0;
                        long j2 = cursorQuery.getLong(iColumnIndexOrThrow33);
                        long j3 = cursorQuery.getLong(iColumnIndexOrThrow34);
                        miveraVault = new MiveraVault(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, z, string12, string13, string14, string15, lValueOf, string16, string17, string18, i, i2, numValueOf, numValueOf2, lValueOf2, lValueOf3, string19, z2, z3, z4, z5, j2, j3);
                    } else {
                        // Reached when no row has is_default equal to 1.
                        miveraVault = null;
                    }
                    return miveraVault;
                } finally {
                    // The cursor is closed first, then the query goes back to the pool. Unlike the
                    // flow's query, this one is used for a single read and released right after
                    // it.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveVault(final MiveraVault vault, Continuation continuation) {
        // Runs the insert on the transaction executor and hands the new row id back to the
        // coroutine as a Long.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                Long valueInsertAndReturnId;
                // The transaction opens before the insert, so a failed insert leaves nothing
                // behind.
                MiveraVaultDaoImpl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId binds the vault through bindInsertOrAbort and returns the
                    // row id of the new row; for a vault passed in with id 0, that is the key the
                    // database assigned. A conflicting insert throws, which skips
                    // setTransactionSuccessful, so endTransaction rolls back.
                    valueInsertAndReturnId = MiveraVaultDaoImpl.this.__insertionAdapterOfMiveraVault.insertAndReturnId(vault);
                    MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                    return valueInsertAndReturnId;
                } finally {
                    MiveraVaultDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAccessToken(final long vaultId, final String encryptedAccessToken, final long expiresAt, final long updatedAt, Continuation continuation) {
        // Follows the same acquire, bind, transaction and release sequence as deleteById, with
        // four placeholders.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfUpdateAccessToken.acquire();
                // bindString throws IllegalArgumentException on null, so this method needs a real
                // token string. The clear-sensitive-data statement is the one that sets this
                // column to NULL.
                supportSQLiteStatementAcquire.bindString(1, encryptedAccessToken);
                // expiresAt is a primitive, so this path cannot store a NULL expiry; it writes
                // whatever number the caller supplies.
                supportSQLiteStatementAcquire.bindLong(2, expiresAt);
                supportSQLiteStatementAcquire.bindLong(3, updatedAt);
                supportSQLiteStatementAcquire.bindLong(4, vaultId);
                try {
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    MiveraVaultDaoImpl.this.__preparedStmtOfUpdateAccessToken.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object setDefaultFlag(final long vaultId, final long updatedAt, Continuation continuation) {
        // Marks only the given id. clearDefaultFlag has to run first, in the same transaction, to
        // keep a single default.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfSetDefaultFlag.acquire();
                // Bound in placeholder order: updated_at at 1, vault id at 2. An id with no row
                // changes nothing.
                supportSQLiteStatementAcquire.bindLong(1, updatedAt);
                supportSQLiteStatementAcquire.bindLong(2, vaultId);
                try {
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    MiveraVaultDaoImpl.this.__preparedStmtOfSetDefaultFlag.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateIdentityAndSyncStatus(final long vaultId, final String email, final String canonicalEmail, final String userId, final String accountKey,
            final String displayName, final long lastSyncAt, final String revisionDate, final long updatedAt, Continuation continuation) {
        // All nine placeholders are bound again on every call, including the ones whose value is
        // null, so no value left on the shared statement by an earlier caller can carry over.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfUpdateIdentityAndSyncStatus.acquire();
                // email, canonicalEmail and accountKey go through bindString without a null check,
                // so they must be non-null.
                supportSQLiteStatementAcquire.bindString(1, email);
                supportSQLiteStatementAcquire.bindString(2, canonicalEmail);
                // A null userId is written as NULL, which overwrites any stored user id. Passing
                // null does not keep the old value.
                String str = userId;
                if (str == null) {
                    supportSQLiteStatementAcquire.bindNull(3);
                } else {
                    supportSQLiteStatementAcquire.bindString(3, str);
                }
                supportSQLiteStatementAcquire.bindString(4, accountKey);
                // displayName works the same way: null clears the stored name rather than leaving
                // it in place.
                String str2 = displayName;
                if (str2 == null) {
                    supportSQLiteStatementAcquire.bindNull(5);
                } else {
                    supportSQLiteStatementAcquire.bindString(5, str2);
                }
                // lastSyncAt is a primitive, so every call through this method writes a sync time.
                supportSQLiteStatementAcquire.bindLong(6, lastSyncAt);
                // A null revisionDate also clears the stored revision.
                String str3 = revisionDate;
                if (str3 == null) {
                    supportSQLiteStatementAcquire.bindNull(7);
                } else {
                    supportSQLiteStatementAcquire.bindString(7, str3);
                }
                supportSQLiteStatementAcquire.bindLong(8, updatedAt);
                // The vault id comes last because it belongs to the WHERE clause, after the eight
                // SET values.
                supportSQLiteStatementAcquire.bindLong(9, vaultId);
                try {
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    MiveraVaultDaoImpl.this.__preparedStmtOfUpdateIdentityAndSyncStatus.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getVaultCount(Continuation continuation) {
        // COUNT(*) with no WHERE returns exactly one row, which holds 0 when the table is empty.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mivera_vaults", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    // Reads the single count column at index 0; the fallback of 0 applies only if
                    // the cursor comes back with no row. For example, with three vaults stored
                    // this returns 3.
                    return cursorQuery.moveToFirst() ? Integer.valueOf(cursorQuery.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateRefreshToken(final long vaultId, final String encryptedRefreshToken, final long updatedAt, Continuation continuation) {
        // Three placeholders, bound in SQL order: token, updated_at, id.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement supportSQLiteStatementAcquire = MiveraVaultDaoImpl.this.__preparedStmtOfUpdateRefreshToken.acquire();
                // As with the access token, bindString would reject a null refresh token.
                supportSQLiteStatementAcquire.bindString(1, encryptedRefreshToken);
                supportSQLiteStatementAcquire.bindLong(2, updatedAt);
                supportSQLiteStatementAcquire.bindLong(3, vaultId);
                try {
                    MiveraVaultDaoImpl.this.__db.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MiveraVaultDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    MiveraVaultDaoImpl.this.__preparedStmtOfUpdateRefreshToken.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateVault(final MiveraVault vault, Continuation continuation) {
        // Writes every column of the vault through the update adapter inside one transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                MiveraVaultDaoImpl.this.__db.beginTransaction();
                try {
                    // handle binds the vault through bindUpdate and returns how many rows changed.
                    // That count is dropped, so an id with no row returns normally with nothing
                    // updated.
                    MiveraVaultDaoImpl.this.__updateAdapterOfMiveraVault.handle(vault);
                    MiveraVaultDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MiveraVaultDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findVaultByEmail(final String serverUrl, final String canonicalEmail, Continuation continuation) {
        // canonical_email must equal the argument exactly, while server_url is compared after both
        // sides lose every trailing slash and are lowercased. For example, a stored 'Srv//' and a
        // passed 'srv' both become 'srv' and match. When several rows match, the most recently
        // updated wins, and created_at breaks ties.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM mivera_vaults\n        WHERE canonical_email = ?\n          AND LOWER(RTRIM(server_url, '/')) = LOWER(RTRIM(?, '/'))\n        ORDER BY updated_at DESC, created_at DESC\n        LIMIT 1\n        ", 2);
        // Bound in the order the placeholders appear in the SQL, canonical email first and server
        // URL second, which is the reverse of the method's parameter order.
        roomSQLiteQueryAcquire.bindString(1, canonicalEmail);
        roomSQLiteQueryAcquire.bindString(2, serverUrl);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<MiveraVault>() {
            @Override
            public MiveraVault call() {
                MiveraVault miveraVault;
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "canonical_email");
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_key");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "display_name");
                    int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "server_url");
                    int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "identity_url");
                    int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "api_url");
                    int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "events_url");
                    int iColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_certificate_alias");
                    int iColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_ca_certificate_pem");
                    int iColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_mtls_enabled");
                    int iColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_client_cert_pkcs12");
                    int iColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_encrypted_client_cert_password");
                    int iColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_access_token");
                    int iColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_refresh_token");
                    int iColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access_token_expires_at");
                    int iColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_master_key");
                    int iColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_enc_key");
                    int iColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_mac_key");
                    int iColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_type");
                    int iColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_iterations");
                    int iColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_memory");
                    int iColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_parallelism");
                    int iColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_sync_at");
                    int iColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_full_sync_at");
                    int iColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "revision_date");
                    int iColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int iColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_locked");
                    int iColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_connected");
                    int iColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sync_enabled");
                    int iColumnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int iColumnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // A server and email pair with no matching row gives null.
                    if (cursorQuery.moveToFirst()) {
                        long j = cursorQuery.getLong(iColumnIndexOrThrow);
                        String string = cursorQuery.getString(iColumnIndexOrThrow2);
                        String string2 = cursorQuery.getString(iColumnIndexOrThrow3);
                        String string3 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                        String string4 = cursorQuery.getString(iColumnIndexOrThrow5);
                        String string5 = cursorQuery.isNull(iColumnIndexOrThrow6) ? null : cursorQuery.getString(iColumnIndexOrThrow6);
                        String string6 = cursorQuery.getString(iColumnIndexOrThrow7);
                        String string7 = cursorQuery.getString(iColumnIndexOrThrow8);
                        String string8 = cursorQuery.getString(iColumnIndexOrThrow9);
                        String string9 = cursorQuery.isNull(iColumnIndexOrThrow10) ? null : cursorQuery.getString(iColumnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(iColumnIndexOrThrow11) ? null : cursorQuery.getString(iColumnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(iColumnIndexOrThrow12) ? null : cursorQuery.getString(iColumnIndexOrThrow12);
                        boolean z = cursorQuery.getInt(iColumnIndexOrThrow13) != 0;
                        String string12 = cursorQuery.isNull(iColumnIndexOrThrow14) ? null : cursorQuery.getString(iColumnIndexOrThrow14);
                        String string13 = cursorQuery.isNull(iColumnIndexOrThrow15) ? null : cursorQuery.getString(iColumnIndexOrThrow15);
                        String string14 = cursorQuery.isNull(iColumnIndexOrThrow16) ? null : cursorQuery.getString(iColumnIndexOrThrow16);
                        String string15 = cursorQuery.isNull(iColumnIndexOrThrow17) ? null : cursorQuery.getString(iColumnIndexOrThrow17);
                        // The same null-preserving read of the expiry as in the other mappers.
                        Long lValueOf = cursorQuery.isNull(iColumnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow18));
                        String string16 = cursorQuery.isNull(iColumnIndexOrThrow19) ? null : cursorQuery.getString(iColumnIndexOrThrow19);
                        String string17 = cursorQuery.isNull(iColumnIndexOrThrow20) ? null : cursorQuery.getString(iColumnIndexOrThrow20);
                        String string18 = cursorQuery.isNull(iColumnIndexOrThrow21) ? null : cursorQuery.getString(iColumnIndexOrThrow21);
                        int i = cursorQuery.getInt(iColumnIndexOrThrow22);
                        int i2 = cursorQuery.getInt(iColumnIndexOrThrow23);
                        Integer numValueOf = cursorQuery.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow24));
                        Integer numValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow25));
                        Long lValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow26) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow26));
                        Long lValueOf3 = cursorQuery.isNull(iColumnIndexOrThrow27) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow27));
                        String string19 = cursorQuery.isNull(iColumnIndexOrThrow28) ? null : cursorQuery.getString(iColumnIndexOrThrow28);
                        boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow29) != 0;
                        boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow30) != 0;
                        boolean z4 = cursorQuery.getInt(iColumnIndexOrThrow31) != 0;
                        boolean z5 = cursorQuery.getInt(iColumnIndexOrThrow32) != 0;
                        long j2 = cursorQuery.getLong(iColumnIndexOrThrow33);
                        long j3 = cursorQuery.getLong(iColumnIndexOrThrow34);
                        miveraVault = new MiveraVault(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, z, string12, string13, string14, string15, lValueOf, string16, string17, string18, i, i2, numValueOf, numValueOf2, lValueOf2, lValueOf3, string19, z2, z3, z4, z5, j2, j3);
                    } else {
                        miveraVault = null;
                    }
                    return miveraVault;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllVaults(Continuation continuation) {
        // Uses the same ordering as observeAllVaults: the default vault first, then the newest
        // created first. For example, with A default and created at 10, B created at 30 and C
        // created at 20, the list is A, B, C. This is a single read, and its query is released
        // when it finishes.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM mivera_vaults ORDER BY is_default DESC, created_at DESC", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<MiveraVault>>() {
            @Override
            public List<MiveraVault> call() {
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "canonical_email");
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_key");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "display_name");
                    int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "server_url");
                    int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "identity_url");
                    int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "api_url");
                    int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "events_url");
                    int iColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_certificate_alias");
                    int iColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_ca_certificate_pem");
                    int iColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_mtls_enabled");
                    int iColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_client_cert_pkcs12");
                    int iColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_encrypted_client_cert_password");
                    int iColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_access_token");
                    int iColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_refresh_token");
                    int iColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access_token_expires_at");
                    int iColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_master_key");
                    int iColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_enc_key");
                    int iColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_mac_key");
                    int iColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_type");
                    int iColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_iterations");
                    int iColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_memory");
                    int iColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_parallelism");
                    int iColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_sync_at");
                    int iColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_full_sync_at");
                    int iColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "revision_date");
                    int iColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int iColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_locked");
                    int iColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_connected");
                    int iColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sync_enabled");
                    int iColumnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int iColumnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // Sized from the row count; an empty table returns an empty list.
                    ArrayList<MiveraVault> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long j = cursorQuery.getLong(iColumnIndexOrThrow);
                        String string = cursorQuery.getString(iColumnIndexOrThrow2);
                        String string2 = cursorQuery.getString(iColumnIndexOrThrow3);
                        String string3 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                        String string4 = cursorQuery.getString(iColumnIndexOrThrow5);
                        String string5 = cursorQuery.isNull(iColumnIndexOrThrow6) ? null : cursorQuery.getString(iColumnIndexOrThrow6);
                        String string6 = cursorQuery.getString(iColumnIndexOrThrow7);
                        String string7 = cursorQuery.getString(iColumnIndexOrThrow8);
                        String string8 = cursorQuery.getString(iColumnIndexOrThrow9);
                        String string9 = cursorQuery.isNull(iColumnIndexOrThrow10) ? null : cursorQuery.getString(iColumnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(iColumnIndexOrThrow11) ? null : cursorQuery.getString(iColumnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(iColumnIndexOrThrow12) ? null : cursorQuery.getString(iColumnIndexOrThrow12);
                        boolean z = cursorQuery.getInt(iColumnIndexOrThrow13) != 0;
                        String string12 = cursorQuery.isNull(iColumnIndexOrThrow14) ? null : cursorQuery.getString(iColumnIndexOrThrow14);
                        String string13 = cursorQuery.isNull(iColumnIndexOrThrow15) ? null : cursorQuery.getString(iColumnIndexOrThrow15);
                        String string14 = cursorQuery.isNull(iColumnIndexOrThrow16) ? null : cursorQuery.getString(iColumnIndexOrThrow16);
                        String string15 = cursorQuery.isNull(iColumnIndexOrThrow17) ? null : cursorQuery.getString(iColumnIndexOrThrow17);
                        Long lValueOf = cursorQuery.isNull(iColumnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow18));
                        String string16 = cursorQuery.isNull(iColumnIndexOrThrow19) ? null : cursorQuery.getString(iColumnIndexOrThrow19);
                        String string17 = cursorQuery.isNull(iColumnIndexOrThrow20) ? null : cursorQuery.getString(iColumnIndexOrThrow20);
                        String string18 = cursorQuery.isNull(iColumnIndexOrThrow21) ? null : cursorQuery.getString(iColumnIndexOrThrow21);
                        int i = cursorQuery.getInt(iColumnIndexOrThrow22);
                        int i2 = cursorQuery.getInt(iColumnIndexOrThrow23);
                        Integer numValueOf = cursorQuery.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow24));
                        Integer numValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow25));
                        Long lValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow26) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow26));
                        Long lValueOf3 = cursorQuery.isNull(iColumnIndexOrThrow27) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow27));
                        String string19 = cursorQuery.isNull(iColumnIndexOrThrow28) ? null : cursorQuery.getString(iColumnIndexOrThrow28);
                        boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow29) != 0;
                        boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow30) != 0;
                        boolean z4 = cursorQuery.getInt(iColumnIndexOrThrow31) != 0;
                        boolean z5 = cursorQuery.getInt(iColumnIndexOrThrow32) != 0;
                        long j2 = cursorQuery.getLong(iColumnIndexOrThrow33);
                        long j3 = cursorQuery.getLong(iColumnIndexOrThrow34);
                        // Constructor arguments follow the same column order as in
                        // observeAllVaults; both mappers must change together.
                        arrayList.add(new MiveraVault(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, z, string12, string13, string14, string15, lValueOf, string16, string17, string18, i, i2, numValueOf, numValueOf2, lValueOf2, lValueOf3, string19, z2, z3, z4, z5, j2, j3));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getVaultByAccountKey(final String accountKey, Continuation continuation) {
        // Matches account_key exactly. LIMIT 1 stops after the first match, so if the key appears
        // on more than one row, the query does not fix which one comes back.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM mivera_vaults WHERE account_key = ? LIMIT 1", 1);
        // bindString throws on a null key, so callers must pass a value.
        roomSQLiteQueryAcquire.bindString(1, accountKey);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<MiveraVault>() {
            @Override
            public MiveraVault call() {
                MiveraVault miveraVault;
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "canonical_email");
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_key");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "display_name");
                    int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "server_url");
                    int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "identity_url");
                    int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "api_url");
                    int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "events_url");
                    int iColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_certificate_alias");
                    int iColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_ca_certificate_pem");
                    int iColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_mtls_enabled");
                    int iColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_client_cert_pkcs12");
                    int iColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_encrypted_client_cert_password");
                    int iColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_access_token");
                    int iColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_refresh_token");
                    int iColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access_token_expires_at");
                    int iColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_master_key");
                    int iColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_enc_key");
                    int iColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_mac_key");
                    int iColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_type");
                    int iColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_iterations");
                    int iColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_memory");
                    int iColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_parallelism");
                    int iColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_sync_at");
                    int iColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_full_sync_at");
                    int iColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "revision_date");
                    int iColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int iColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_locked");
                    int iColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_connected");
                    int iColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sync_enabled");
                    int iColumnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int iColumnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // A key with no row gives null.
                    if (cursorQuery.moveToFirst()) {
                        long j = cursorQuery.getLong(iColumnIndexOrThrow);
                        String string = cursorQuery.getString(iColumnIndexOrThrow2);
                        String string2 = cursorQuery.getString(iColumnIndexOrThrow3);
                        String string3 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                        String string4 = cursorQuery.getString(iColumnIndexOrThrow5);
                        String string5 = cursorQuery.isNull(iColumnIndexOrThrow6) ? null : cursorQuery.getString(iColumnIndexOrThrow6);
                        String string6 = cursorQuery.getString(iColumnIndexOrThrow7);
                        String string7 = cursorQuery.getString(iColumnIndexOrThrow8);
                        String string8 = cursorQuery.getString(iColumnIndexOrThrow9);
                        String string9 = cursorQuery.isNull(iColumnIndexOrThrow10) ? null : cursorQuery.getString(iColumnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(iColumnIndexOrThrow11) ? null : cursorQuery.getString(iColumnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(iColumnIndexOrThrow12) ? null : cursorQuery.getString(iColumnIndexOrThrow12);
                        boolean z = cursorQuery.getInt(iColumnIndexOrThrow13) != 0;
                        String string12 = cursorQuery.isNull(iColumnIndexOrThrow14) ? null : cursorQuery.getString(iColumnIndexOrThrow14);
                        String string13 = cursorQuery.isNull(iColumnIndexOrThrow15) ? null : cursorQuery.getString(iColumnIndexOrThrow15);
                        String string14 = cursorQuery.isNull(iColumnIndexOrThrow16) ? null : cursorQuery.getString(iColumnIndexOrThrow16);
                        String string15 = cursorQuery.isNull(iColumnIndexOrThrow17) ? null : cursorQuery.getString(iColumnIndexOrThrow17);
                        Long lValueOf = cursorQuery.isNull(iColumnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow18));
                        String string16 = cursorQuery.isNull(iColumnIndexOrThrow19) ? null : cursorQuery.getString(iColumnIndexOrThrow19);
                        String string17 = cursorQuery.isNull(iColumnIndexOrThrow20) ? null : cursorQuery.getString(iColumnIndexOrThrow20);
                        String string18 = cursorQuery.isNull(iColumnIndexOrThrow21) ? null : cursorQuery.getString(iColumnIndexOrThrow21);
                        int i = cursorQuery.getInt(iColumnIndexOrThrow22);
                        int i2 = cursorQuery.getInt(iColumnIndexOrThrow23);
                        Integer numValueOf = cursorQuery.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow24));
                        Integer numValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow25));
                        Long lValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow26) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow26));
                        Long lValueOf3 = cursorQuery.isNull(iColumnIndexOrThrow27) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow27));
                        String string19 = cursorQuery.isNull(iColumnIndexOrThrow28) ? null : cursorQuery.getString(iColumnIndexOrThrow28);
                        boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow29) != 0;
                        boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow30) != 0;
                        boolean z4 = cursorQuery.getInt(iColumnIndexOrThrow31) != 0;
                        boolean z5 = cursorQuery.getInt(iColumnIndexOrThrow32) != 0;
                        long j2 = cursorQuery.getLong(iColumnIndexOrThrow33);
                        long j3 = cursorQuery.getLong(iColumnIndexOrThrow34);
                        miveraVault = new MiveraVault(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, z, string12, string13, string14, string15, lValueOf, string16, string17, string18, i, i2, numValueOf, numValueOf2, lValueOf2, lValueOf3, string19, z2, z3, z4, z5, j2, j3);
                    } else {
                        miveraVault = null;
                    }
                    return miveraVault;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getVaultById(final long id, Continuation continuation) {
        // Looks up by primary key, so at most one row can match and no LIMIT is needed.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM mivera_vaults WHERE id = ?", 1);
        // The single placeholder is bound before the callable runs, and call reads through that
        // same bound query.
        roomSQLiteQueryAcquire.bindLong(1, id);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<MiveraVault>() {
            @Override
            public MiveraVault call() {
                MiveraVault miveraVault;
                Cursor cursorQuery = DBUtil.query(MiveraVaultDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "canonical_email");
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_key");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "display_name");
                    int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "server_url");
                    int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "identity_url");
                    int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "api_url");
                    int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "events_url");
                    int iColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_certificate_alias");
                    int iColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_ca_certificate_pem");
                    int iColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_mtls_enabled");
                    int iColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_client_cert_pkcs12");
                    int iColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tls_encrypted_client_cert_password");
                    int iColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_access_token");
                    int iColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_refresh_token");
                    int iColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access_token_expires_at");
                    int iColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_master_key");
                    int iColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_enc_key");
                    int iColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encrypted_mac_key");
                    int iColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_type");
                    int iColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_iterations");
                    int iColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_memory");
                    int iColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kdf_parallelism");
                    int iColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_sync_at");
                    int iColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_full_sync_at");
                    int iColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "revision_date");
                    int iColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int iColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_locked");
                    int iColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_connected");
                    int iColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sync_enabled");
                    int iColumnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int iColumnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // moveToFirst reports whether the id exists.
                    if (cursorQuery.moveToFirst()) {
                        long j = cursorQuery.getLong(iColumnIndexOrThrow);
                        String string = cursorQuery.getString(iColumnIndexOrThrow2);
                        String string2 = cursorQuery.getString(iColumnIndexOrThrow3);
                        String string3 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                        String string4 = cursorQuery.getString(iColumnIndexOrThrow5);
                        String string5 = cursorQuery.isNull(iColumnIndexOrThrow6) ? null : cursorQuery.getString(iColumnIndexOrThrow6);
                        String string6 = cursorQuery.getString(iColumnIndexOrThrow7);
                        String string7 = cursorQuery.getString(iColumnIndexOrThrow8);
                        String string8 = cursorQuery.getString(iColumnIndexOrThrow9);
                        String string9 = cursorQuery.isNull(iColumnIndexOrThrow10) ? null : cursorQuery.getString(iColumnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(iColumnIndexOrThrow11) ? null : cursorQuery.getString(iColumnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(iColumnIndexOrThrow12) ? null : cursorQuery.getString(iColumnIndexOrThrow12);
                        boolean z = cursorQuery.getInt(iColumnIndexOrThrow13) != 0;
                        String string12 = cursorQuery.isNull(iColumnIndexOrThrow14) ? null : cursorQuery.getString(iColumnIndexOrThrow14);
                        String string13 = cursorQuery.isNull(iColumnIndexOrThrow15) ? null : cursorQuery.getString(iColumnIndexOrThrow15);
                        String string14 = cursorQuery.isNull(iColumnIndexOrThrow16) ? null : cursorQuery.getString(iColumnIndexOrThrow16);
                        String string15 = cursorQuery.isNull(iColumnIndexOrThrow17) ? null : cursorQuery.getString(iColumnIndexOrThrow17);
                        Long lValueOf = cursorQuery.isNull(iColumnIndexOrThrow18) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow18));
                        String string16 = cursorQuery.isNull(iColumnIndexOrThrow19) ? null : cursorQuery.getString(iColumnIndexOrThrow19);
                        String string17 = cursorQuery.isNull(iColumnIndexOrThrow20) ? null : cursorQuery.getString(iColumnIndexOrThrow20);
                        String string18 = cursorQuery.isNull(iColumnIndexOrThrow21) ? null : cursorQuery.getString(iColumnIndexOrThrow21);
                        int i = cursorQuery.getInt(iColumnIndexOrThrow22);
                        int i2 = cursorQuery.getInt(iColumnIndexOrThrow23);
                        Integer numValueOf = cursorQuery.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow24));
                        Integer numValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery.getInt(iColumnIndexOrThrow25));
                        Long lValueOf2 = cursorQuery.isNull(iColumnIndexOrThrow26) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow26));
                        Long lValueOf3 = cursorQuery.isNull(iColumnIndexOrThrow27) ? null : Long.valueOf(cursorQuery.getLong(iColumnIndexOrThrow27));
                        String string19 = cursorQuery.isNull(iColumnIndexOrThrow28) ? null : cursorQuery.getString(iColumnIndexOrThrow28);
                        boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow29) != 0;
                        boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow30) != 0;
                        boolean z4 = cursorQuery.getInt(iColumnIndexOrThrow31) != 0;
                        boolean z5 = cursorQuery.getInt(iColumnIndexOrThrow32) != 0;
                        long j2 = cursorQuery.getLong(iColumnIndexOrThrow33);
                        long j3 = cursorQuery.getLong(iColumnIndexOrThrow34);
                        miveraVault = new MiveraVault(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, z, string12, string13, string14, string15, lValueOf, string16, string17, string18, i, i2, numValueOf, numValueOf2, lValueOf2, lValueOf3, string19, z2, z3, z4, z5, j2, j3);
                    } else {
                        // An id with no row gives null, including id 0 for a vault that was never
                        // inserted.
                        miveraVault = null;
                    }
                    return miveraVault;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }
}
