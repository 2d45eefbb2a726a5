package raltatix.ru.monica.data;

import W2.e_2;
import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import attachments.AttachmentDao;
import attachments.AttachmentDaoImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import raltatix.ru.monica.data.mivera.MiveraConflictBackupDao;
import raltatix.ru.monica.data.mivera.MiveraConflictBackupDaoImpl;
import raltatix.ru.monica.data.mivera.MiveraFolderDao;
import raltatix.ru.monica.data.mivera.MiveraFolderDaoImpl;
import raltatix.ru.monica.data.mivera.MiveraPendingOperationDao;
import raltatix.ru.monica.data.mivera.MiveraPendingOperationDaoImpl;
import raltatix.ru.monica.data.mivera.MiveraSendDao;
import raltatix.ru.monica.data.mivera.MiveraSendDaoImpl;
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryDao;
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryDaoImpl;
import raltatix.ru.monica.data.mivera.MiveraVaultDao;
import raltatix.ru.monica.data.mivera.MiveraVaultDaoImpl;

/**
 * Room database implementation for PasswordDatabase at schema version 68, covering 22 tables. The
 * CREATE statements, the drop list, the validation maps, the invalidation table list and the
 * identity hash all describe one schema. Changing a column, index or foreign key in one of them
 * without changing the others makes every open of an existing file fail schema validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PasswordDatabase_Impl extends PasswordDatabase {
  // Each DAO field is volatile because its getter reads it outside the lock. Volatile lets a
  // thread that sees a non-null value also see the DAO's finished construction. Each field is
  // written once, inside synchronized(this), and never cleared, so one database object hands out
  // one DAO instance per type.
  private volatile PasswordDao _passwordEntryDao;

  private volatile SecureItemDao _secureItemDao;

  private volatile CategoryDao _categoryDao;

  private volatile OperationLogDao _operationLogDao;

  private volatile KeepassDatabaseDao _localKeePassDatabaseDao;

  private volatile KeepassRemoteSourceDao _keepassRemoteSourceDao;

  private volatile KeepassRemoteSyncStateDao _keepassRemoteSyncStateDao;

  // This field is typed as PendingSyncLookup but holds a KeepassGroupSyncConfigDaoImpl. The getter
  // and the type-converter map use the same type, so all three must change together.
  private volatile PendingSyncLookup _keepassGroupSyncConfigDao;

  private volatile MdbxDatabaseDao _localMdbxDatabaseDao;

  private volatile MdbxRemoteSourceDao _mdbxRemoteSourceDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile PasswordPageAggregateStackDao _passwordPageAggregateStackDao;

  private volatile PasswordArchiveSyncDao _passwordArchiveSyncMetaDao;

  private volatile PasswordHistoryDao _passwordHistoryDao;

  private volatile PasskeyDao _passkeyDao;

  private volatile MiveraVaultDao _miveraVaultDao;

  private volatile MiveraFolderDao _miveraFolderDao;

  private volatile MiveraSendDao _miveraSendDao;

  private volatile MiveraConflictBackupDao _miveraConflictBackupDao;

  private volatile MiveraPendingOperationDao _miveraPendingOperationDao;

  private volatile MiveraSyncRawEntryDao _miveraSyncRawEntryRecordDao;

  private volatile AttachmentDao _attachmentDao;

  // Builds the open helper for the file named in config. Creating, dropping, opening and
  // validating all go through the delegate defined inline below, and only the callback built from
  // it reaches the helper factory at the end.
  @Override
  @NonNull
  protected c3.h_2 createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 68 is the schema version. A file stored at a lower version goes through migration and then
    // validation. The two strings passed after the delegate belong with it: the first must equal
    // the hash that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(68) {
      // Runs only on a file with no schema. Every statement uses IF NOT EXISTS, so running it on a
      // file that already holds some of these tables skips those tables and their indexes instead
      // of failing. Each index statement follows the CREATE TABLE for its table, because an index
      // on a missing table is an error in SQLite.
      @Override
      public void createAllTables(@NonNull final c3.g_2 db) {
        // Central table. custom_fields, password_archive_sync_meta, password_history_entries and
        // attachments all hold foreign keys to its id with ON DELETE CASCADE, so deleting a row
        // here also deletes their rows, provided foreign keys are on. Many NOT NULL columns have
        // no DEFAULT (title through creditCardCVV, authenticatorKey), so any raw INSERT has to
        // supply them. Every column with a DEFAULT has its default text repeated verbatim in the
        // validation map. For example, DEFAULT '' here pairs with "''" there, and DEFAULT
        // 'PASSWORD' with "'PASSWORD'".
        db.r("CREATE TABLE IF NOT EXISTS `password_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `website` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `notes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isGroupCover` INTEGER NOT NULL, `appPackageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `addressLine` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT NOT NULL, `creditCardNumber` TEXT NOT NULL, `creditCardHolder` TEXT NOT NULL, `creditCardExpiry` TEXT NOT NULL, `creditCardCVV` TEXT NOT NULL, `categoryId` INTEGER, `boundNoteId` INTEGER DEFAULT NULL, `keepassDatabaseId` INTEGER DEFAULT NULL, `keepassGroupPath` TEXT DEFAULT NULL, `keepass_entry_uuid` TEXT DEFAULT NULL, `keepass_group_uuid` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `mdbx_folder_id` TEXT DEFAULT NULL, `authenticatorKey` TEXT NOT NULL, `passkey_bindings` TEXT NOT NULL DEFAULT '', `ssh_key_data` TEXT NOT NULL DEFAULT '', `loginType` TEXT NOT NULL DEFAULT 'PASSWORD', `ssoProvider` TEXT NOT NULL DEFAULT '', `ssoRefEntryId` INTEGER DEFAULT NULL, `wifi_metadata` TEXT NOT NULL DEFAULT '', `customIconType` TEXT NOT NULL DEFAULT 'NONE', `customIconValue` TEXT DEFAULT NULL, `customIconUpdatedAt` INTEGER NOT NULL DEFAULT 0, `isDeleted` INTEGER NOT NULL DEFAULT 0, `deletedAt` INTEGER DEFAULT NULL, `isArchived` INTEGER NOT NULL DEFAULT 0, `archivedAt` INTEGER DEFAULT NULL, `replica_group_id` TEXT DEFAULT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_cipher_id` TEXT DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mivera_revision_date` TEXT DEFAULT NULL, `mivera_cipher_type` INTEGER NOT NULL DEFAULT 1, `mivera_local_modified` INTEGER NOT NULL DEFAULT 0)");
        // The single-column indexes on isDeleted and isArchived let filters on these flags avoid a
        // full table scan. Their names and column lists must match the validation set exactly.
        db.r("CREATE INDEX IF NOT EXISTS `index_password_entries_isDeleted` ON `password_entries` (`isDeleted`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_entries_isArchived` ON `password_entries` (`isArchived`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_entries_replica_group_id` ON `password_entries` (`replica_group_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_entries_keepass_entry_uuid` ON `password_entries` (`keepass_entry_uuid`)");
        // The single-column mdbx_database_id index and the composite index that follows both exist
        // in the validation set. Dropping either one here without dropping it there fails
        // validation.
        db.r("CREATE INDEX IF NOT EXISTS `index_password_entries_mdbx_database_id` ON `password_entries` (`mdbx_database_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_entries_mdbx_database_folder` ON `password_entries` (`mdbx_database_id`, `mdbx_folder_id`)");
        // A unique pair on vault and cipher id. SQLite treats NULLs as distinct in a unique index,
        // so any number of rows with a NULL mivera_vault_id or mivera_cipher_id can coexist.
        // Only rows with both values set must be unique: two rows with vault 1 and the same cipher
        // id collide, but vault 1 and vault 2 with that cipher id do not.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_password_entries_mivera_vault_cipher_unique` ON `password_entries` (`mivera_vault_id`, `mivera_cipher_id`)");
        // Follows the same pattern as password_entries, but its keepass columns are snake_case
        // (keepass_database_id, keepass_group_path) where password_entries uses camelCase. Queries
        // have to name the columns per table. No table here holds a foreign key to secure_items,
        // so deleting an item cascades nowhere.
        db.r("CREATE TABLE IF NOT EXISTS `secure_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemType` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `itemData` TEXT NOT NULL, `imagePaths` TEXT NOT NULL, `categoryId` INTEGER DEFAULT NULL, `keepass_database_id` INTEGER DEFAULT NULL, `keepass_group_path` TEXT DEFAULT NULL, `keepass_entry_uuid` TEXT DEFAULT NULL, `keepass_group_uuid` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `mdbx_folder_id` TEXT DEFAULT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `deletedAt` INTEGER DEFAULT NULL, `replica_group_id` TEXT DEFAULT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_cipher_id` TEXT DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mivera_revision_date` TEXT DEFAULT NULL, `mivera_local_modified` INTEGER NOT NULL DEFAULT 0, `sync_status` TEXT NOT NULL DEFAULT 'NONE')");
        db.r("CREATE INDEX IF NOT EXISTS `index_secure_items_isDeleted` ON `secure_items` (`isDeleted`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_secure_items_replica_group_id` ON `secure_items` (`replica_group_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_secure_items_keepass_entry_uuid` ON `secure_items` (`keepass_entry_uuid`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_secure_items_mdbx_database_id` ON `secure_items` (`mdbx_database_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_secure_items_mdbx_database_folder` ON `secure_items` (`mdbx_database_id`, `mdbx_folder_id`)");
        // Same NULL rule as the password_entries unique index. Only rows that have both a vault id
        // and a cipher id are held unique.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_secure_items_mivera_vault_cipher_unique` ON `secure_items` (`mivera_vault_id`, `mivera_cipher_id`)");
        // No foreign keys point at categories and it has no indexes. The categoryId columns
        // elsewhere and mivera_folders.local_monica_category_id are plain integers, so deleting
        // a category leaves those values in place.
        db.r("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `sync_item_types` TEXT DEFAULT NULL)");
        // changesJson, deviceId and deviceName default to '' and isReverted to 0. A row inserted
        // with only the required columns therefore reads back with empty strings and 0, not NULL.
        // itemId has no foreign key, so a log row outlives the item it names.
        db.r("CREATE TABLE IF NOT EXISTS `operation_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemType` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `itemTitle` TEXT NOT NULL, `operationType` TEXT NOT NULL, `changesJson` TEXT NOT NULL DEFAULT '', `deviceId` TEXT NOT NULL DEFAULT '', `deviceName` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `isReverted` INTEGER NOT NULL DEFAULT 0)");
        db.r("CREATE INDEX IF NOT EXISTS `index_operation_logs_timestamp` ON `operation_logs` (`timestamp`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_operation_logs_itemType` ON `operation_logs` (`itemType`)");
        // Parent of keepass_remote_sync_states, whose rows are removed by cascade when a row here
        // is deleted. source_id is a plain nullable integer with no foreign key to
        // keepass_remote_sources.
        db.r("CREATE TABLE IF NOT EXISTS `local_keepass_databases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `filePath` TEXT NOT NULL, `keyFileUri` TEXT, `storage_location` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` INTEGER, `open_mode` TEXT NOT NULL, `working_copy_path` TEXT, `cache_copy_path` TEXT, `is_offline_available` INTEGER NOT NULL, `encrypted_password` TEXT, `created_at` INTEGER NOT NULL, `last_accessed_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `last_sync_status` TEXT NOT NULL, `last_sync_error` TEXT, `is_default` INTEGER NOT NULL, `description` TEXT, `entry_count` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `kdbx_major_version` INTEGER NOT NULL, `cipher_algorithm` TEXT NOT NULL, `kdf_algorithm` TEXT NOT NULL, `kdf_transform_rounds` INTEGER NOT NULL, `kdf_memory_bytes` INTEGER NOT NULL, `kdf_parallelism` INTEGER NOT NULL)");
        db.r("CREATE INDEX IF NOT EXISTS `index_local_keepass_databases_storage_location` ON `local_keepass_databases` (`storage_location`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_local_keepass_databases_source_type` ON `local_keepass_databases` (`source_type`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_local_keepass_databases_source_id` ON `local_keepass_databases` (`source_id`)");
        db.r("CREATE TABLE IF NOT EXISTS `keepass_remote_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_type` TEXT NOT NULL, `display_name` TEXT NOT NULL, `remote_path` TEXT NOT NULL, `remote_parent_path` TEXT, `base_url` TEXT, `account_id` TEXT, `drive_id` TEXT, `item_id` TEXT, `username_encrypted` TEXT, `password_encrypted` TEXT, `token_ref` TEXT, `allow_metered_network` INTEGER NOT NULL, `auto_sync_enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.r("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sources_provider_type` ON `keepass_remote_sources` (`provider_type`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sources_display_name` ON `keepass_remote_sources` (`display_name`)");
        // database_id is both the primary key and the foreign key. That allows at most one sync
        // state per local KeePass database, and the state is deleted with its database. Inserting
        // a state for an id missing from local_keepass_databases fails while foreign keys are on.
        db.r("CREATE TABLE IF NOT EXISTS `keepass_remote_sync_states` (`database_id` INTEGER NOT NULL, `remote_version_token` TEXT, `remote_etag` TEXT, `remote_last_modified` INTEGER, `base_hash` TEXT, `working_hash` TEXT, `has_local_changes` INTEGER NOT NULL, `has_remote_changes` INTEGER NOT NULL, `sync_phase` TEXT NOT NULL, `last_success_at` INTEGER, `last_failure_at` INTEGER, `failure_code` TEXT, `failure_message` TEXT, `retry_count` INTEGER NOT NULL, PRIMARY KEY(`database_id`), FOREIGN KEY(`database_id`) REFERENCES `local_keepass_databases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sync_states_sync_phase` ON `keepass_remote_sync_states` (`sync_phase`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sync_states_last_failure_at` ON `keepass_remote_sync_states` (`last_failure_at`)");
        // keepassDatabaseId is a plain integer with no foreign key, so configs are not removed
        // when a KeePass database row is deleted.
        db.r("CREATE TABLE IF NOT EXISTS `keepass_group_sync_configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keepassDatabaseId` INTEGER NOT NULL, `groupPath` TEXT NOT NULL, `groupUuid` TEXT, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `sync_item_types` TEXT DEFAULT NULL, `updated_at` INTEGER NOT NULL)");
        // At most one config per (keepassDatabaseId, groupPath). Both columns are NOT NULL, so
        // unlike the Mivera unique indexes there is no NULL exemption. A second insert for the
        // same pair conflicts.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_keepass_group_sync_configs_keepassDatabaseId_groupPath` ON `keepass_group_sync_configs` (`keepassDatabaseId`, `groupPath`)");
        // is_protected and sort_order default to 0. entry_id cascades on delete from
        // password_entries, and the entry_id index supports that cascade and per-entry lookups.
        db.r("CREATE TABLE IF NOT EXISTS `custom_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `is_protected` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`entry_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE INDEX IF NOT EXISTS `index_custom_fields_entry_id` ON `custom_fields` (`entry_id`)");
        // Keyed by item_key text rather than a row id, so each item belongs to at most one stack
        // group. There is no foreign key, so rows are not removed when the item they name goes
        // away.
        db.r("CREATE TABLE IF NOT EXISTS `password_page_aggregate_stack_entries` (`item_key` TEXT NOT NULL, `stack_group_id` TEXT NOT NULL, `stack_order` INTEGER NOT NULL DEFAULT 0, `updated_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`item_key`))");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_page_aggregate_stack_entries_group` ON `password_page_aggregate_stack_entries` (`stack_group_id`)");
        // entry_id is both the primary key and the foreign key, so each password entry has at most
        // one archive-sync row, deleted with the entry. A row inserted with only entry_id gets
        // provider_type 'LOCAL', sync_status 'SYNCED' and updated_at 0.
        db.r("CREATE TABLE IF NOT EXISTS `password_archive_sync_meta` (`entry_id` INTEGER NOT NULL, `provider_type` TEXT NOT NULL DEFAULT 'LOCAL', `origin_keepass_database_id` INTEGER DEFAULT NULL, `origin_keepass_group_path` TEXT DEFAULT NULL, `origin_mivera_folder_id` TEXT DEFAULT NULL, `sync_status` TEXT NOT NULL DEFAULT 'SYNCED', `last_error` TEXT DEFAULT NULL, `updated_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`entry_id`), FOREIGN KEY(`entry_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_archive_sync_meta_provider_type` ON `password_archive_sync_meta` (`provider_type`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_archive_sync_meta_sync_status` ON `password_archive_sync_meta` (`sync_status`)");
        // History rows cascade with their entry. Both indexes lead with entry_id. The composite
        // one also lets SQLite read one entry's rows in last_used_at order without sorting.
        db.r("CREATE TABLE IF NOT EXISTS `password_history_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `password` TEXT NOT NULL, `last_used_at` INTEGER NOT NULL, FOREIGN KEY(`entry_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_history_entries_entry_id` ON `password_history_entries` (`entry_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_password_history_entries_entry_id_last_used_at` ON `password_history_entries` (`entry_id`, `last_used_at`)");
        // No foreign keys. bound_password_id and category_id are plain integers, so deleting the
        // linked password entry or category leaves them pointing at a missing row. New rows
        // default to sync_status 'NONE' and passkey_mode 'LEGACY'.
        db.r("CREATE TABLE IF NOT EXISTS `passkeys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `credential_id` TEXT NOT NULL, `rp_id` TEXT NOT NULL, `rp_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_display_name` TEXT NOT NULL, `public_key_algorithm` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `private_key_alias` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_used_at` INTEGER NOT NULL, `use_count` INTEGER NOT NULL, `icon_url` TEXT, `is_discoverable` INTEGER NOT NULL, `is_user_verification_required` INTEGER NOT NULL, `transports` TEXT NOT NULL, `aaguid` TEXT NOT NULL, `sign_count` INTEGER NOT NULL, `is_backed_up` INTEGER NOT NULL, `notes` TEXT NOT NULL, `bound_password_id` INTEGER DEFAULT NULL, `category_id` INTEGER DEFAULT NULL, `keepass_database_id` INTEGER DEFAULT NULL, `keepass_group_path` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `mdbx_folder_id` TEXT DEFAULT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mivera_cipher_id` TEXT DEFAULT NULL, `sync_status` TEXT NOT NULL DEFAULT 'NONE', `passkey_mode` TEXT NOT NULL DEFAULT 'LEGACY')");
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_credential_id` ON `passkeys` (`credential_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_rp_id` ON `passkeys` (`rp_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_user_name` ON `passkeys` (`user_name`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_mivera_vault_cipher` ON `passkeys` (`mivera_vault_id`, `mivera_cipher_id`)");
        // A non-unique index on (mivera_vault_id, mivera_cipher_id, credential_id). Several
        // passkeys with the same credential under one cipher are allowed here. Only the
        // KeePass-scoped index below is unique.
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_mivera_scope_credential` ON `passkeys` (`mivera_vault_id`, `mivera_cipher_id`, `credential_id`)");
        // Unique on (keepass_database_id, passkey_mode, credential_id). Rows with a NULL
        // keepass_database_id never collide, because NULLs are distinct in SQLite unique indexes.
        // passkey_mode is NOT NULL, so the same credential may appear twice in one KeePass
        // database only under two different modes.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_passkeys_keepass_scope_credential` ON `passkeys` (`keepass_database_id`, `passkey_mode`, `credential_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_mdbx_database_id` ON `passkeys` (`mdbx_database_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_passkeys_mdbx_database_folder` ON `passkeys` (`mdbx_database_id`, `mdbx_folder_id`)");
        // Parent of folders, sends, conflict backups, pending operations and raw entry records.
        // All five reference it with ON DELETE NO ACTION, so while foreign keys are on, deleting a
        // vault that still has any of those rows fails. The child rows must be removed first.
        // Defaults give a new row is_locked 1, sync_enabled 1, and is_default, is_connected and
        // tls_mtls_enabled 0.
        db.r("CREATE TABLE IF NOT EXISTS `mivera_vaults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `canonical_email` TEXT NOT NULL DEFAULT '', `user_id` TEXT, `account_key` TEXT NOT NULL DEFAULT '', `display_name` TEXT, `server_url` TEXT NOT NULL, `identity_url` TEXT NOT NULL, `api_url` TEXT NOT NULL, `events_url` TEXT, `tls_certificate_alias` TEXT, `tls_ca_certificate_pem` TEXT, `tls_mtls_enabled` INTEGER NOT NULL DEFAULT 0, `tls_client_cert_pkcs12` TEXT, `tls_encrypted_client_cert_password` TEXT, `encrypted_access_token` TEXT, `encrypted_refresh_token` TEXT, `access_token_expires_at` INTEGER, `encrypted_master_key` TEXT, `encrypted_enc_key` TEXT, `encrypted_mac_key` TEXT, `kdf_type` INTEGER NOT NULL, `kdf_iterations` INTEGER NOT NULL, `kdf_memory` INTEGER, `kdf_parallelism` INTEGER, `last_sync_at` INTEGER, `last_full_sync_at` INTEGER, `revision_date` TEXT, `is_default` INTEGER NOT NULL DEFAULT 0, `is_locked` INTEGER NOT NULL DEFAULT 1, `is_connected` INTEGER NOT NULL DEFAULT 0, `sync_enabled` INTEGER NOT NULL DEFAULT 1, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // account_key is NOT NULL with DEFAULT '', and this index is unique. Rows inserted without
        // an account_key all share the same value, so only the first such insert succeeds.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_mivera_vaults_account_key` ON `mivera_vaults` (`account_key`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_vaults_canonical_email` ON `mivera_vaults` (`canonical_email`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_vaults_is_default` ON `mivera_vaults` (`is_default`)");
        // vault_id is NOT NULL and references mivera_vaults with no cascade, so each folder
        // must point at an existing vault. local_monica_category_id has no foreign key.
        db.r("CREATE TABLE IF NOT EXISTS `mivera_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `mivera_folder_id` TEXT NOT NULL, `name` TEXT NOT NULL, `encrypted_name` TEXT, `revision_date` TEXT NOT NULL, `last_synced_at` INTEGER NOT NULL, `is_local_modified` INTEGER NOT NULL DEFAULT 0, `local_monica_category_id` INTEGER, `sort_order` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_folders_vault_id` ON `mivera_folders` (`vault_id`)");
        // Unique on mivera_folder_id alone, not per vault. A folder id already stored for one
        // vault cannot be inserted again for another.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_mivera_folders_mivera_folder_id` ON `mivera_folders` (`mivera_folder_id`)");
        db.r("CREATE TABLE IF NOT EXISTS `mivera_sends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `mivera_send_id` TEXT NOT NULL, `access_id` TEXT NOT NULL, `key_base64` TEXT, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `notes` TEXT NOT NULL, `text_content` TEXT, `is_text_hidden` INTEGER NOT NULL, `file_name` TEXT, `file_size` TEXT, `access_count` INTEGER NOT NULL, `max_access_count` INTEGER, `has_password` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `hide_email` INTEGER NOT NULL, `revision_date` TEXT NOT NULL, `expiration_date` TEXT, `deletion_date` TEXT, `share_url` TEXT NOT NULL, `last_synced_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_dirty` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_sends_vault_id` ON `mivera_sends` (`vault_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_sends_mivera_send_id` ON `mivera_sends` (`mivera_send_id`)");
        // Here uniqueness is per vault: (vault_id, mivera_send_id) is unique. The separate
        // mivera_send_id index is non-unique, so the same send id may appear under two vaults.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_mivera_sends_vault_id_mivera_send_id` ON `mivera_sends` (`vault_id`, `mivera_send_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_sends_updated_at` ON `mivera_sends` (`updated_at`)");
        // Only vault_id has a foreign key. entry_id and mivera_cipher_id are plain nullable
        // values, so a backup remains after the password entry it names is deleted. is_resolved
        // defaults to 0.
        db.r("CREATE TABLE IF NOT EXISTS `mivera_conflict_backups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `entry_id` INTEGER, `mivera_cipher_id` TEXT, `conflict_type` TEXT NOT NULL, `local_data_json` TEXT NOT NULL, `server_data_json` TEXT, `local_revision_date` TEXT, `server_revision_date` TEXT, `entry_title` TEXT NOT NULL, `description` TEXT, `is_resolved` INTEGER NOT NULL DEFAULT 0, `resolution` TEXT, `resolved_at` INTEGER, `created_at` INTEGER NOT NULL, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_vault_id` ON `mivera_conflict_backups` (`vault_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_entry_id` ON `mivera_conflict_backups` (`entry_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_conflict_type` ON `mivera_conflict_backups` (`conflict_type`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_created_at` ON `mivera_conflict_backups` (`created_at`)");
        // retry_count defaults to 0, max_retries to 3 and item_type to 'PASSWORD'. An operation
        // inserted without them starts at 0 of 3 tries. As in conflict backups, entry_id has no
        // foreign key and vault_id blocks vault deletion while rows remain.
        db.r("CREATE TABLE IF NOT EXISTS `mivera_pending_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `entry_id` INTEGER, `mivera_cipher_id` TEXT, `item_type` TEXT NOT NULL DEFAULT 'PASSWORD', `operation_type` TEXT NOT NULL, `target_type` TEXT NOT NULL, `payload_json` TEXT NOT NULL, `status` TEXT NOT NULL, `retry_count` INTEGER NOT NULL DEFAULT 0, `max_retries` INTEGER NOT NULL DEFAULT 3, `last_error` TEXT, `last_attempt_at` INTEGER, `created_at` INTEGER NOT NULL, `completed_at` INTEGER, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_vault_id` ON `mivera_pending_operations` (`vault_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_status` ON `mivera_pending_operations` (`status`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_created_at` ON `mivera_pending_operations` (`created_at`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_item_type` ON `mivera_pending_operations` (`item_type`)");
        // The composite index (vault_id, mivera_cipher_id, captured_at) lets one cipher's
        // records in one vault be read in capture order. The captured_at index alone serves range
        // scans by time across all vaults. success defaults to 1.
        db.r("CREATE TABLE IF NOT EXISTS `mivera_sync_raw_entry_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `mivera_cipher_id` TEXT NOT NULL, `operation` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `payload_cipher_text` TEXT NOT NULL, `payload_digest` TEXT NOT NULL, `payload_source` TEXT NOT NULL, `response_code` INTEGER, `success` INTEGER NOT NULL DEFAULT 1, `captured_at` INTEGER NOT NULL, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_sync_raw_entry_records_vault_id_mivera_cipher_id_captured_at` ON `mivera_sync_raw_entry_records` (`vault_id`, `mivera_cipher_id`, `captured_at`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mivera_sync_raw_entry_records_captured_at` ON `mivera_sync_raw_entry_records` (`captured_at`)");
        // Attachment rows cascade with their parent password entry. Unlike the isDeleted columns
        // in the other tables, is_deleted here has no DEFAULT, so every insert must supply it.
        db.r("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_password_id` INTEGER NOT NULL, `source` TEXT NOT NULL, `file_name` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `size_bytes` INTEGER NOT NULL, `sha256_hex` TEXT, `wrapped_cek` TEXT, `local_path` TEXT, `mivera_attachment_id` TEXT, `mivera_url` TEXT, `mivera_file_key_enc` TEXT, `keepass_binary_ref` TEXT, `download_state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_at` INTEGER, FOREIGN KEY(`parent_password_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.r("CREATE INDEX IF NOT EXISTS `index_attachments_parent` ON `attachments` (`parent_password_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_attachments_source` ON `attachments` (`source`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_attachments_bw_id` ON `attachments` (`mivera_attachment_id`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_attachments_kp_ref` ON `attachments` (`keepass_binary_ref`)");
        // Has no foreign keys in either direction. The mdbx_database_id columns in other tables
        // are plain integers, so deleting a row here leaves their values in place.
        db.r("CREATE TABLE IF NOT EXISTS `local_mdbx_databases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `storage_location` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` INTEGER, `tiga_mode` TEXT NOT NULL, `encrypted_password` TEXT, `unlock_method` TEXT NOT NULL, `kdf_profile` TEXT NOT NULL, `key_file_name` TEXT, `key_file_uri` TEXT, `key_file_fingerprint` TEXT, `description` TEXT, `created_at` INTEGER NOT NULL, `last_accessed_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `is_default` INTEGER NOT NULL, `project_count` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `working_copy_path` TEXT, `cache_copy_path` TEXT, `is_offline_available` INTEGER NOT NULL, `last_sync_status` TEXT NOT NULL, `last_sync_error` TEXT)");
        db.r("CREATE INDEX IF NOT EXISTS `index_local_mdbx_databases_storage_location` ON `local_mdbx_databases` (`storage_location`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_local_mdbx_databases_source_type` ON `local_mdbx_databases` (`source_type`)");
        db.r("CREATE INDEX IF NOT EXISTS `index_local_mdbx_databases_source_id` ON `local_mdbx_databases` (`source_id`)");
        db.r("CREATE TABLE IF NOT EXISTS `mdbx_remote_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_name` TEXT NOT NULL, `remote_path` TEXT NOT NULL, `remote_parent_path` TEXT, `base_url` TEXT, `username_encrypted` TEXT, `password_encrypted` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.r("CREATE INDEX IF NOT EXISTS `index_mdbx_remote_sources_display_name` ON `mdbx_remote_sources` (`display_name`)");
        // The identity hash lives in a single row, and the open helper compares it with the hash
        // passed to RoomOpenHelper.
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id overwrites the one row, so running this again never
        // adds a second row. This literal must stay identical to the first string passed to
        // RoomOpenHelper below. A mismatch makes an existing file fail the identity check on open.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2a98dee66a0fbd13cd3abd4d345193')");
      }

      // Drops all 22 tables created above, then tells each registered callback that a destructive
      // migration happened. All stored data is gone once this runs. A table added to
      // createAllTables but not listed here would survive the drop and then clash with the new
      // schema.
      @Override
      public void dropAllTables(@NonNull final c3.g_2 db) {
        db.r("DROP TABLE IF EXISTS `password_entries`");
        db.r("DROP TABLE IF EXISTS `secure_items`");
        db.r("DROP TABLE IF EXISTS `categories`");
        db.r("DROP TABLE IF EXISTS `operation_logs`");
        db.r("DROP TABLE IF EXISTS `local_keepass_databases`");
        db.r("DROP TABLE IF EXISTS `keepass_remote_sources`");
        db.r("DROP TABLE IF EXISTS `keepass_remote_sync_states`");
        db.r("DROP TABLE IF EXISTS `keepass_group_sync_configs`");
        db.r("DROP TABLE IF EXISTS `custom_fields`");
        db.r("DROP TABLE IF EXISTS `password_page_aggregate_stack_entries`");
        db.r("DROP TABLE IF EXISTS `password_archive_sync_meta`");
        db.r("DROP TABLE IF EXISTS `password_history_entries`");
        db.r("DROP TABLE IF EXISTS `passkeys`");
        db.r("DROP TABLE IF EXISTS `mivera_vaults`");
        db.r("DROP TABLE IF EXISTS `mivera_folders`");
        db.r("DROP TABLE IF EXISTS `mivera_sends`");
        db.r("DROP TABLE IF EXISTS `mivera_conflict_backups`");
        db.r("DROP TABLE IF EXISTS `mivera_pending_operations`");
        db.r("DROP TABLE IF EXISTS `mivera_sync_raw_entry_records`");
        db.r("DROP TABLE IF EXISTS `attachments`");
        db.r("DROP TABLE IF EXISTS `local_mdbx_databases`");
        db.r("DROP TABLE IF EXISTS `mdbx_remote_sources`");
        // mCallbacks may be null when no callbacks were registered. The loop is skipped then
        // rather than failing.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are first created. It only forwards the event to registered
      // callbacks and does nothing when there are none.
      @Override
      public void onCreate(@NonNull final c3.g_2 db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final c3.g_2 db) {
        mDatabase = db;
        // SQLite starts each connection with foreign keys off. Without this line, deleting a
        // password entry would leave its custom fields, history, archive meta and attachments
        // behind, and deleting a vault with child rows would succeed. It runs before the
        // callbacks, so callbacks already work under enforcement.
        db.r("PRAGMA foreign_keys = ON");
        // Initialised before user callbacks run, so changes those callbacks make can already be
        // tracked.
        internalInitInvalidationTracker(db);
        // Same null guard as in onCreate. Callbacks run last, after enforcement and tracking are
        // in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing runs after a migration beyond the validation that follows.
      @Override
      public void onPostMigrate(@NonNull final c3.g_2 db) {
      }

      @Override
      public void onPreMigrate(@NonNull final c3.g_2 db) {
        W2.b_2.b(db);
      }

      // Compares each table in the file with the expected description built here. It returns at
      // the first mismatch, naming the table and its entity class and printing both descriptions,
      // so a file with several broken tables reports one at a time. Only when all 22 match does it
      // report success.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final c3.g_2 db) {
        // 53 is the column count and only sizes the map. Each put below must mirror its CREATE
        // column exactly: the same SQL type, true only for NOT NULL, 1 only on the primary key,
        // and the DEFAULT text verbatim, including its quotes.
        final HashMap<String, e_2.a_2> _columnsPasswordEntries = new HashMap<String, e_2.a_2>(53);
        _columnsPasswordEntries.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPasswordEntries.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("website", new e_2.a_2("website", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("username", new e_2.a_2("username", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("password", new e_2.a_2("password", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("notes", new e_2.a_2("notes", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("isFavorite", new e_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("isGroupCover", new e_2.a_2("isGroupCover", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("appPackageName", new e_2.a_2("appPackageName", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("appName", new e_2.a_2("appName", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("email", new e_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("phone", new e_2.a_2("phone", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("addressLine", new e_2.a_2("addressLine", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("city", new e_2.a_2("city", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("state", new e_2.a_2("state", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("zipCode", new e_2.a_2("zipCode", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("country", new e_2.a_2("country", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardNumber", new e_2.a_2("creditCardNumber", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardHolder", new e_2.a_2("creditCardHolder", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardExpiry", new e_2.a_2("creditCardExpiry", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardCVV", new e_2.a_2("creditCardCVV", "TEXT", true, 0, null, 1));
        // categoryId has no DEFAULT clause in the CREATE statement, so its entry holds null.
        // boundNoteId on the next line says DEFAULT NULL, so its entry holds the text "NULL".
        // Giving both the same form would no longer match the file.
        _columnsPasswordEntries.put("categoryId", new e_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
        _columnsPasswordEntries.put("boundNoteId", new e_2.a_2("boundNoteId", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepassDatabaseId", new e_2.a_2("keepassDatabaseId", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepassGroupPath", new e_2.a_2("keepassGroupPath", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepass_entry_uuid", new e_2.a_2("keepass_entry_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepass_group_uuid", new e_2.a_2("keepass_group_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mdbx_database_id", new e_2.a_2("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mdbx_folder_id", new e_2.a_2("mdbx_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("authenticatorKey", new e_2.a_2("authenticatorKey", "TEXT", true, 0, null, 1));
        // The default is the two-character SQL literal '' with its quotes, exactly as written
        // after DEFAULT in the CREATE statement.
        _columnsPasswordEntries.put("passkey_bindings", new e_2.a_2("passkey_bindings", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("ssh_key_data", new e_2.a_2("ssh_key_data", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("loginType", new e_2.a_2("loginType", "TEXT", true, 0, "'PASSWORD'", 1));
        _columnsPasswordEntries.put("ssoProvider", new e_2.a_2("ssoProvider", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("ssoRefEntryId", new e_2.a_2("ssoRefEntryId", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("wifi_metadata", new e_2.a_2("wifi_metadata", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("customIconType", new e_2.a_2("customIconType", "TEXT", true, 0, "'NONE'", 1));
        _columnsPasswordEntries.put("customIconValue", new e_2.a_2("customIconValue", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("customIconUpdatedAt", new e_2.a_2("customIconUpdatedAt", "INTEGER", true, 0, "0", 1));
        _columnsPasswordEntries.put("isDeleted", new e_2.a_2("isDeleted", "INTEGER", true, 0, "0", 1));
        _columnsPasswordEntries.put("deletedAt", new e_2.a_2("deletedAt", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("isArchived", new e_2.a_2("isArchived", "INTEGER", true, 0, "0", 1));
        _columnsPasswordEntries.put("archivedAt", new e_2.a_2("archivedAt", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("replica_group_id", new e_2.a_2("replica_group_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_vault_id", new e_2.a_2("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_cipher_id", new e_2.a_2("mivera_cipher_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_folder_id", new e_2.a_2("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_revision_date", new e_2.a_2("mivera_revision_date", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_cipher_type", new e_2.a_2("mivera_cipher_type", "INTEGER", true, 0, "1", 1));
        _columnsPasswordEntries.put("mivera_local_modified", new e_2.a_2("mivera_local_modified", "INTEGER", true, 0, "0", 1));
        // password_entries holds no foreign keys of its own, so the expected set is empty. Adding
        // one in the CREATE statement requires an entry here as well.
        final HashSet<e_2.c_2> _foreignKeysPasswordEntries = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPasswordEntries = new HashSet<e_2.e_3>(7);
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_isDeleted", false, Arrays.asList("isDeleted"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_isArchived", false, Arrays.asList("isArchived"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_replica_group_id", false, Arrays.asList("replica_group_id"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_keepass_entry_uuid", false, Arrays.asList("keepass_entry_uuid"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_mdbx_database_id", false, Arrays.asList("mdbx_database_id"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_mdbx_database_folder", false, Arrays.asList("mdbx_database_id", "mdbx_folder_id"), Arrays.asList("ASC", "ASC")));
        // The second argument is true only for the indexes created with CREATE UNIQUE INDEX.
        // Flipping uniqueness in one place and not the other fails validation.
        _indicesPasswordEntries.add(new e_2.e_3("index_password_entries_mivera_vault_cipher_unique", true, Arrays.asList("mivera_vault_id", "mivera_cipher_id"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoPasswordEntries = new e_2("password_entries", _columnsPasswordEntries, _foreignKeysPasswordEntries, _indicesPasswordEntries);
        // Reads the live description of the table from the open file. A table missing on disk will
        // not equal the expected description, so it fails here too.
        final e_2 _existingPasswordEntries = e_2.a(db, "password_entries");
        // The first mismatch ends validation. The tables after this one are not checked in the
        // same pass.
        if (!_infoPasswordEntries.equals(_existingPasswordEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "password_entries(raltatix.ru.monica.data.PasswordEntry).\n"
                  + " Expected:\n" + _infoPasswordEntries + "\n"
                  + " Found:\n" + _existingPasswordEntries);
        }
        // The capacity 26 equals the column count of secure_items.
        final HashMap<String, e_2.a_2> _columnsSecureItems = new HashMap<String, e_2.a_2>(26);
        _columnsSecureItems.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSecureItems.put("itemType", new e_2.a_2("itemType", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("notes", new e_2.a_2("notes", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("isFavorite", new e_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("itemData", new e_2.a_2("itemData", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("imagePaths", new e_2.a_2("imagePaths", "TEXT", true, 0, null, 1));
        // Unlike password_entries, categoryId here was created with DEFAULT NULL, so its expected
        // default is "NULL", not null.
        _columnsSecureItems.put("categoryId", new e_2.a_2("categoryId", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_database_id", new e_2.a_2("keepass_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_group_path", new e_2.a_2("keepass_group_path", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_entry_uuid", new e_2.a_2("keepass_entry_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_group_uuid", new e_2.a_2("keepass_group_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mdbx_database_id", new e_2.a_2("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("mdbx_folder_id", new e_2.a_2("mdbx_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("isDeleted", new e_2.a_2("isDeleted", "INTEGER", true, 0, "0", 1));
        _columnsSecureItems.put("deletedAt", new e_2.a_2("deletedAt", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("replica_group_id", new e_2.a_2("replica_group_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_vault_id", new e_2.a_2("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_cipher_id", new e_2.a_2("mivera_cipher_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_folder_id", new e_2.a_2("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_revision_date", new e_2.a_2("mivera_revision_date", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_local_modified", new e_2.a_2("mivera_local_modified", "INTEGER", true, 0, "0", 1));
        _columnsSecureItems.put("sync_status", new e_2.a_2("sync_status", "TEXT", true, 0, "'NONE'", 1));
        final HashSet<e_2.c_2> _foreignKeysSecureItems = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesSecureItems = new HashSet<e_2.e_3>(6);
        _indicesSecureItems.add(new e_2.e_3("index_secure_items_isDeleted", false, Arrays.asList("isDeleted"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new e_2.e_3("index_secure_items_replica_group_id", false, Arrays.asList("replica_group_id"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new e_2.e_3("index_secure_items_keepass_entry_uuid", false, Arrays.asList("keepass_entry_uuid"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new e_2.e_3("index_secure_items_mdbx_database_id", false, Arrays.asList("mdbx_database_id"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new e_2.e_3("index_secure_items_mdbx_database_folder", false, Arrays.asList("mdbx_database_id", "mdbx_folder_id"), Arrays.asList("ASC", "ASC")));
        _indicesSecureItems.add(new e_2.e_3("index_secure_items_mivera_vault_cipher_unique", true, Arrays.asList("mivera_vault_id", "mivera_cipher_id"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoSecureItems = new e_2("secure_items", _columnsSecureItems, _foreignKeysSecureItems, _indicesSecureItems);
        final e_2 _existingSecureItems = e_2.a(db, "secure_items");
        if (!_infoSecureItems.equals(_existingSecureItems)) {
          return new RoomOpenHelper.ValidationResult(false, "secure_items(raltatix.ru.monica.data.SecureItem).\n"
                  + " Expected:\n" + _infoSecureItems + "\n"
                  + " Found:\n" + _existingSecureItems);
        }
        // categories has no foreign keys and no indexes. Both expected sets are empty.
        final HashMap<String, e_2.a_2> _columnsCategories = new HashMap<String, e_2.a_2>(7);
        _columnsCategories.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("mivera_vault_id", new e_2.a_2("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsCategories.put("mivera_folder_id", new e_2.a_2("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsCategories.put("mdbx_database_id", new e_2.a_2("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsCategories.put("sync_item_types", new e_2.a_2("sync_item_types", "TEXT", false, 0, "NULL", 1));
        final HashSet<e_2.c_2> _foreignKeysCategories = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCategories = new HashSet<e_2.e_3>(0);
        final e_2 _infoCategories = new e_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final e_2 _existingCategories = e_2.a(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(raltatix.ru.monica.data.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, e_2.a_2> _columnsOperationLogs = new HashMap<String, e_2.a_2>(10);
        _columnsOperationLogs.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsOperationLogs.put("itemType", new e_2.a_2("itemType", "TEXT", true, 0, null, 1));
        _columnsOperationLogs.put("itemId", new e_2.a_2("itemId", "INTEGER", true, 0, null, 1));
        _columnsOperationLogs.put("itemTitle", new e_2.a_2("itemTitle", "TEXT", true, 0, null, 1));
        _columnsOperationLogs.put("operationType", new e_2.a_2("operationType", "TEXT", true, 0, null, 1));
        _columnsOperationLogs.put("changesJson", new e_2.a_2("changesJson", "TEXT", true, 0, "''", 1));
        _columnsOperationLogs.put("deviceId", new e_2.a_2("deviceId", "TEXT", true, 0, "''", 1));
        _columnsOperationLogs.put("deviceName", new e_2.a_2("deviceName", "TEXT", true, 0, "''", 1));
        _columnsOperationLogs.put("timestamp", new e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsOperationLogs.put("isReverted", new e_2.a_2("isReverted", "INTEGER", true, 0, "0", 1));
        final HashSet<e_2.c_2> _foreignKeysOperationLogs = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesOperationLogs = new HashSet<e_2.e_3>(2);
        _indicesOperationLogs.add(new e_2.e_3("index_operation_logs_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        _indicesOperationLogs.add(new e_2.e_3("index_operation_logs_itemType", false, Arrays.asList("itemType"), Arrays.asList("ASC")));
        final e_2 _infoOperationLogs = new e_2("operation_logs", _columnsOperationLogs, _foreignKeysOperationLogs, _indicesOperationLogs);
        final e_2 _existingOperationLogs = e_2.a(db, "operation_logs");
        if (!_infoOperationLogs.equals(_existingOperationLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "operation_logs(raltatix.ru.monica.data.OperationLog).\n"
                  + " Expected:\n" + _infoOperationLogs + "\n"
                  + " Found:\n" + _existingOperationLogs);
        }
        final HashMap<String, e_2.a_2> _columnsLocalKeepassDatabases = new HashMap<String, e_2.a_2>(27);
        _columnsLocalKeepassDatabases.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLocalKeepassDatabases.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("filePath", new e_2.a_2("filePath", "TEXT", true, 0, null, 1));
        // keyFileUri is nullable with no DEFAULT clause, so its entry holds null. The same applies
        // to every nullable column in this table.
        _columnsLocalKeepassDatabases.put("keyFileUri", new e_2.a_2("keyFileUri", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("storage_location", new e_2.a_2("storage_location", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("source_type", new e_2.a_2("source_type", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("source_id", new e_2.a_2("source_id", "INTEGER", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("open_mode", new e_2.a_2("open_mode", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("working_copy_path", new e_2.a_2("working_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("cache_copy_path", new e_2.a_2("cache_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("is_offline_available", new e_2.a_2("is_offline_available", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("encrypted_password", new e_2.a_2("encrypted_password", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_accessed_at", new e_2.a_2("last_accessed_at", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_synced_at", new e_2.a_2("last_synced_at", "INTEGER", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_sync_status", new e_2.a_2("last_sync_status", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_sync_error", new e_2.a_2("last_sync_error", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("is_default", new e_2.a_2("is_default", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("entry_count", new e_2.a_2("entry_count", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("sort_order", new e_2.a_2("sort_order", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdbx_major_version", new e_2.a_2("kdbx_major_version", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("cipher_algorithm", new e_2.a_2("cipher_algorithm", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_algorithm", new e_2.a_2("kdf_algorithm", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_transform_rounds", new e_2.a_2("kdf_transform_rounds", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_memory_bytes", new e_2.a_2("kdf_memory_bytes", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_parallelism", new e_2.a_2("kdf_parallelism", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysLocalKeepassDatabases = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesLocalKeepassDatabases = new HashSet<e_2.e_3>(3);
        _indicesLocalKeepassDatabases.add(new e_2.e_3("index_local_keepass_databases_storage_location", false, Arrays.asList("storage_location"), Arrays.asList("ASC")));
        _indicesLocalKeepassDatabases.add(new e_2.e_3("index_local_keepass_databases_source_type", false, Arrays.asList("source_type"), Arrays.asList("ASC")));
        _indicesLocalKeepassDatabases.add(new e_2.e_3("index_local_keepass_databases_source_id", false, Arrays.asList("source_id"), Arrays.asList("ASC")));
        final e_2 _infoLocalKeepassDatabases = new e_2("local_keepass_databases", _columnsLocalKeepassDatabases, _foreignKeysLocalKeepassDatabases, _indicesLocalKeepassDatabases);
        final e_2 _existingLocalKeepassDatabases = e_2.a(db, "local_keepass_databases");
        if (!_infoLocalKeepassDatabases.equals(_existingLocalKeepassDatabases)) {
          return new RoomOpenHelper.ValidationResult(false, "local_keepass_databases(raltatix.ru.monica.data.LocalKeePassDatabase).\n"
                  + " Expected:\n" + _infoLocalKeepassDatabases + "\n"
                  + " Found:\n" + _existingLocalKeepassDatabases);
        }
        final HashMap<String, e_2.a_2> _columnsKeepassRemoteSources = new HashMap<String, e_2.a_2>(16);
        _columnsKeepassRemoteSources.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsKeepassRemoteSources.put("provider_type", new e_2.a_2("provider_type", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("display_name", new e_2.a_2("display_name", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("remote_path", new e_2.a_2("remote_path", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("remote_parent_path", new e_2.a_2("remote_parent_path", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("base_url", new e_2.a_2("base_url", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("account_id", new e_2.a_2("account_id", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("drive_id", new e_2.a_2("drive_id", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("item_id", new e_2.a_2("item_id", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("username_encrypted", new e_2.a_2("username_encrypted", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("password_encrypted", new e_2.a_2("password_encrypted", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("token_ref", new e_2.a_2("token_ref", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("allow_metered_network", new e_2.a_2("allow_metered_network", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("auto_sync_enabled", new e_2.a_2("auto_sync_enabled", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysKeepassRemoteSources = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesKeepassRemoteSources = new HashSet<e_2.e_3>(2);
        _indicesKeepassRemoteSources.add(new e_2.e_3("index_keepass_remote_sources_provider_type", false, Arrays.asList("provider_type"), Arrays.asList("ASC")));
        _indicesKeepassRemoteSources.add(new e_2.e_3("index_keepass_remote_sources_display_name", false, Arrays.asList("display_name"), Arrays.asList("ASC")));
        final e_2 _infoKeepassRemoteSources = new e_2("keepass_remote_sources", _columnsKeepassRemoteSources, _foreignKeysKeepassRemoteSources, _indicesKeepassRemoteSources);
        final e_2 _existingKeepassRemoteSources = e_2.a(db, "keepass_remote_sources");
        if (!_infoKeepassRemoteSources.equals(_existingKeepassRemoteSources)) {
          return new RoomOpenHelper.ValidationResult(false, "keepass_remote_sources(raltatix.ru.monica.data.KeepassRemoteSource).\n"
                  + " Expected:\n" + _infoKeepassRemoteSources + "\n"
                  + " Found:\n" + _existingKeepassRemoteSources);
        }
        final HashMap<String, e_2.a_2> _columnsKeepassRemoteSyncStates = new HashMap<String, e_2.a_2>(14);
        // The primary key here is database_id, not id. It carries 1 in the primary key position,
        // like id in the other tables.
        _columnsKeepassRemoteSyncStates.put("database_id", new e_2.a_2("database_id", "INTEGER", true, 1, null, 1));
        _columnsKeepassRemoteSyncStates.put("remote_version_token", new e_2.a_2("remote_version_token", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("remote_etag", new e_2.a_2("remote_etag", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("remote_last_modified", new e_2.a_2("remote_last_modified", "INTEGER", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("base_hash", new e_2.a_2("base_hash", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("working_hash", new e_2.a_2("working_hash", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("has_local_changes", new e_2.a_2("has_local_changes", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("has_remote_changes", new e_2.a_2("has_remote_changes", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("sync_phase", new e_2.a_2("sync_phase", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("last_success_at", new e_2.a_2("last_success_at", "INTEGER", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("last_failure_at", new e_2.a_2("last_failure_at", "INTEGER", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("failure_code", new e_2.a_2("failure_code", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("failure_message", new e_2.a_2("failure_message", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("retry_count", new e_2.a_2("retry_count", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysKeepassRemoteSyncStates = new HashSet<e_2.c_2>(1);
        // The actions are listed on delete first, then on update. The CREATE statement says ON
        // UPDATE NO ACTION ON DELETE CASCADE, which appears here as "CASCADE", "NO ACTION".
        // Swapping them fails validation.
        _foreignKeysKeepassRemoteSyncStates.add(new e_2.c_2("local_keepass_databases", "CASCADE", "NO ACTION", Arrays.asList("database_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesKeepassRemoteSyncStates = new HashSet<e_2.e_3>(2);
        _indicesKeepassRemoteSyncStates.add(new e_2.e_3("index_keepass_remote_sync_states_sync_phase", false, Arrays.asList("sync_phase"), Arrays.asList("ASC")));
        _indicesKeepassRemoteSyncStates.add(new e_2.e_3("index_keepass_remote_sync_states_last_failure_at", false, Arrays.asList("last_failure_at"), Arrays.asList("ASC")));
        final e_2 _infoKeepassRemoteSyncStates = new e_2("keepass_remote_sync_states", _columnsKeepassRemoteSyncStates, _foreignKeysKeepassRemoteSyncStates, _indicesKeepassRemoteSyncStates);
        final e_2 _existingKeepassRemoteSyncStates = e_2.a(db, "keepass_remote_sync_states");
        if (!_infoKeepassRemoteSyncStates.equals(_existingKeepassRemoteSyncStates)) {
          return new RoomOpenHelper.ValidationResult(false, "keepass_remote_sync_states(raltatix.ru.monica.data.KeepassRemoteSyncState).\n"
                  + " Expected:\n" + _infoKeepassRemoteSyncStates + "\n"
                  + " Found:\n" + _existingKeepassRemoteSyncStates);
        }
        final HashMap<String, e_2.a_2> _columnsKeepassGroupSyncConfigs = new HashMap<String, e_2.a_2>(8);
        _columnsKeepassGroupSyncConfigs.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsKeepassGroupSyncConfigs.put("keepassDatabaseId", new e_2.a_2("keepassDatabaseId", "INTEGER", true, 0, null, 1));
        _columnsKeepassGroupSyncConfigs.put("groupPath", new e_2.a_2("groupPath", "TEXT", true, 0, null, 1));
        _columnsKeepassGroupSyncConfigs.put("groupUuid", new e_2.a_2("groupUuid", "TEXT", false, 0, null, 1));
        _columnsKeepassGroupSyncConfigs.put("mivera_vault_id", new e_2.a_2("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsKeepassGroupSyncConfigs.put("mivera_folder_id", new e_2.a_2("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsKeepassGroupSyncConfigs.put("sync_item_types", new e_2.a_2("sync_item_types", "TEXT", false, 0, "NULL", 1));
        _columnsKeepassGroupSyncConfigs.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysKeepassGroupSyncConfigs = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesKeepassGroupSyncConfigs = new HashSet<e_2.e_3>(1);
        // The only index on this table, and it is unique. Its column order (keepassDatabaseId,
        // groupPath) must match the CREATE statement.
        _indicesKeepassGroupSyncConfigs.add(new e_2.e_3("index_keepass_group_sync_configs_keepassDatabaseId_groupPath", true, Arrays.asList("keepassDatabaseId", "groupPath"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoKeepassGroupSyncConfigs = new e_2("keepass_group_sync_configs", _columnsKeepassGroupSyncConfigs, _foreignKeysKeepassGroupSyncConfigs, _indicesKeepassGroupSyncConfigs);
        final e_2 _existingKeepassGroupSyncConfigs = e_2.a(db, "keepass_group_sync_configs");
        if (!_infoKeepassGroupSyncConfigs.equals(_existingKeepassGroupSyncConfigs)) {
          return new RoomOpenHelper.ValidationResult(false, "keepass_group_sync_configs(raltatix.ru.monica.data.KeepassGroupSyncConfig).\n"
                  + " Expected:\n" + _infoKeepassGroupSyncConfigs + "\n"
                  + " Found:\n" + _existingKeepassGroupSyncConfigs);
        }
        final HashMap<String, e_2.a_2> _columnsCustomFields = new HashMap<String, e_2.a_2>(6);
        _columnsCustomFields.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCustomFields.put("entry_id", new e_2.a_2("entry_id", "INTEGER", true, 0, null, 1));
        _columnsCustomFields.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsCustomFields.put("value", new e_2.a_2("value", "TEXT", true, 0, null, 1));
        _columnsCustomFields.put("is_protected", new e_2.a_2("is_protected", "INTEGER", true, 0, "0", 1));
        _columnsCustomFields.put("sort_order", new e_2.a_2("sort_order", "INTEGER", true, 0, "0", 1));
        final HashSet<e_2.c_2> _foreignKeysCustomFields = new HashSet<e_2.c_2>(1);
        // Same order as the sync-state key: "CASCADE" is the delete action and "NO ACTION" the
        // update action.
        _foreignKeysCustomFields.add(new e_2.c_2("password_entries", "CASCADE", "NO ACTION", Arrays.asList("entry_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesCustomFields = new HashSet<e_2.e_3>(1);
        _indicesCustomFields.add(new e_2.e_3("index_custom_fields_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        final e_2 _infoCustomFields = new e_2("custom_fields", _columnsCustomFields, _foreignKeysCustomFields, _indicesCustomFields);
        final e_2 _existingCustomFields = e_2.a(db, "custom_fields");
        if (!_infoCustomFields.equals(_existingCustomFields)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_fields(raltatix.ru.monica.data.CustomField).\n"
                  + " Expected:\n" + _infoCustomFields + "\n"
                  + " Found:\n" + _existingCustomFields);
        }
        final HashMap<String, e_2.a_2> _columnsPasswordPageAggregateStackEntries = new HashMap<String, e_2.a_2>(4);
        // The only text primary key in the schema, so its type is TEXT with 1 in the primary key
        // position.
        _columnsPasswordPageAggregateStackEntries.put("item_key", new e_2.a_2("item_key", "TEXT", true, 1, null, 1));
        _columnsPasswordPageAggregateStackEntries.put("stack_group_id", new e_2.a_2("stack_group_id", "TEXT", true, 0, null, 1));
        _columnsPasswordPageAggregateStackEntries.put("stack_order", new e_2.a_2("stack_order", "INTEGER", true, 0, "0", 1));
        _columnsPasswordPageAggregateStackEntries.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, "0", 1));
        final HashSet<e_2.c_2> _foreignKeysPasswordPageAggregateStackEntries = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPasswordPageAggregateStackEntries = new HashSet<e_2.e_3>(1);
        _indicesPasswordPageAggregateStackEntries.add(new e_2.e_3("index_password_page_aggregate_stack_entries_group", false, Arrays.asList("stack_group_id"), Arrays.asList("ASC")));
        final e_2 _infoPasswordPageAggregateStackEntries = new e_2("password_page_aggregate_stack_entries", _columnsPasswordPageAggregateStackEntries, _foreignKeysPasswordPageAggregateStackEntries, _indicesPasswordPageAggregateStackEntries);
        final e_2 _existingPasswordPageAggregateStackEntries = e_2.a(db, "password_page_aggregate_stack_entries");
        if (!_infoPasswordPageAggregateStackEntries.equals(_existingPasswordPageAggregateStackEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "password_page_aggregate_stack_entries(raltatix.ru.monica.data.PasswordPageAggregateStackEntry).\n"
                  + " Expected:\n" + _infoPasswordPageAggregateStackEntries + "\n"
                  + " Found:\n" + _existingPasswordPageAggregateStackEntries);
        }
        final HashMap<String, e_2.a_2> _columnsPasswordArchiveSyncMeta = new HashMap<String, e_2.a_2>(8);
        // entry_id is both the primary key and the foreign key target column, matching PRIMARY
        // KEY(entry_id) in the CREATE statement.
        _columnsPasswordArchiveSyncMeta.put("entry_id", new e_2.a_2("entry_id", "INTEGER", true, 1, null, 1));
        _columnsPasswordArchiveSyncMeta.put("provider_type", new e_2.a_2("provider_type", "TEXT", true, 0, "'LOCAL'", 1));
        _columnsPasswordArchiveSyncMeta.put("origin_keepass_database_id", new e_2.a_2("origin_keepass_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("origin_keepass_group_path", new e_2.a_2("origin_keepass_group_path", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("origin_mivera_folder_id", new e_2.a_2("origin_mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("sync_status", new e_2.a_2("sync_status", "TEXT", true, 0, "'SYNCED'", 1));
        _columnsPasswordArchiveSyncMeta.put("last_error", new e_2.a_2("last_error", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, "0", 1));
        final HashSet<e_2.c_2> _foreignKeysPasswordArchiveSyncMeta = new HashSet<e_2.c_2>(1);
        _foreignKeysPasswordArchiveSyncMeta.add(new e_2.c_2("password_entries", "CASCADE", "NO ACTION", Arrays.asList("entry_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesPasswordArchiveSyncMeta = new HashSet<e_2.e_3>(2);
        _indicesPasswordArchiveSyncMeta.add(new e_2.e_3("index_password_archive_sync_meta_provider_type", false, Arrays.asList("provider_type"), Arrays.asList("ASC")));
        _indicesPasswordArchiveSyncMeta.add(new e_2.e_3("index_password_archive_sync_meta_sync_status", false, Arrays.asList("sync_status"), Arrays.asList("ASC")));
        final e_2 _infoPasswordArchiveSyncMeta = new e_2("password_archive_sync_meta", _columnsPasswordArchiveSyncMeta, _foreignKeysPasswordArchiveSyncMeta, _indicesPasswordArchiveSyncMeta);
        final e_2 _existingPasswordArchiveSyncMeta = e_2.a(db, "password_archive_sync_meta");
        if (!_infoPasswordArchiveSyncMeta.equals(_existingPasswordArchiveSyncMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "password_archive_sync_meta(raltatix.ru.monica.data.PasswordArchiveSyncMeta).\n"
                  + " Expected:\n" + _infoPasswordArchiveSyncMeta + "\n"
                  + " Found:\n" + _existingPasswordArchiveSyncMeta);
        }
        final HashMap<String, e_2.a_2> _columnsPasswordHistoryEntries = new HashMap<String, e_2.a_2>(4);
        _columnsPasswordHistoryEntries.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPasswordHistoryEntries.put("entry_id", new e_2.a_2("entry_id", "INTEGER", true, 0, null, 1));
        _columnsPasswordHistoryEntries.put("password", new e_2.a_2("password", "TEXT", true, 0, null, 1));
        _columnsPasswordHistoryEntries.put("last_used_at", new e_2.a_2("last_used_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysPasswordHistoryEntries = new HashSet<e_2.c_2>(1);
        _foreignKeysPasswordHistoryEntries.add(new e_2.c_2("password_entries", "CASCADE", "NO ACTION", Arrays.asList("entry_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesPasswordHistoryEntries = new HashSet<e_2.e_3>(2);
        _indicesPasswordHistoryEntries.add(new e_2.e_3("index_password_history_entries_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        _indicesPasswordHistoryEntries.add(new e_2.e_3("index_password_history_entries_entry_id_last_used_at", false, Arrays.asList("entry_id", "last_used_at"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoPasswordHistoryEntries = new e_2("password_history_entries", _columnsPasswordHistoryEntries, _foreignKeysPasswordHistoryEntries, _indicesPasswordHistoryEntries);
        final e_2 _existingPasswordHistoryEntries = e_2.a(db, "password_history_entries");
        if (!_infoPasswordHistoryEntries.equals(_existingPasswordHistoryEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "password_history_entries(raltatix.ru.monica.data.PasswordHistoryEntry).\n"
                  + " Expected:\n" + _infoPasswordHistoryEntries + "\n"
                  + " Found:\n" + _existingPasswordHistoryEntries);
        }
        // 32 columns. passkeys has no foreign keys, so the set below is empty even though it holds
        // several id columns.
        final HashMap<String, e_2.a_2> _columnsPasskeys = new HashMap<String, e_2.a_2>(32);
        _columnsPasskeys.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPasskeys.put("credential_id", new e_2.a_2("credential_id", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("rp_id", new e_2.a_2("rp_id", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("rp_name", new e_2.a_2("rp_name", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("user_id", new e_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("user_name", new e_2.a_2("user_name", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("user_display_name", new e_2.a_2("user_display_name", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("public_key_algorithm", new e_2.a_2("public_key_algorithm", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("public_key", new e_2.a_2("public_key", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("private_key_alias", new e_2.a_2("private_key_alias", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("last_used_at", new e_2.a_2("last_used_at", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("use_count", new e_2.a_2("use_count", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("icon_url", new e_2.a_2("icon_url", "TEXT", false, 0, null, 1));
        _columnsPasskeys.put("is_discoverable", new e_2.a_2("is_discoverable", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("is_user_verification_required", new e_2.a_2("is_user_verification_required", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("transports", new e_2.a_2("transports", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("aaguid", new e_2.a_2("aaguid", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("sign_count", new e_2.a_2("sign_count", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("is_backed_up", new e_2.a_2("is_backed_up", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("notes", new e_2.a_2("notes", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("bound_password_id", new e_2.a_2("bound_password_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("category_id", new e_2.a_2("category_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("keepass_database_id", new e_2.a_2("keepass_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("keepass_group_path", new e_2.a_2("keepass_group_path", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("mdbx_database_id", new e_2.a_2("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("mdbx_folder_id", new e_2.a_2("mdbx_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("mivera_vault_id", new e_2.a_2("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("mivera_folder_id", new e_2.a_2("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("mivera_cipher_id", new e_2.a_2("mivera_cipher_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("sync_status", new e_2.a_2("sync_status", "TEXT", true, 0, "'NONE'", 1));
        _columnsPasskeys.put("passkey_mode", new e_2.a_2("passkey_mode", "TEXT", true, 0, "'LEGACY'", 1));
        final HashSet<e_2.c_2> _foreignKeysPasskeys = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPasskeys = new HashSet<e_2.e_3>(8);
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_credential_id", false, Arrays.asList("credential_id"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_rp_id", false, Arrays.asList("rp_id"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_user_name", false, Arrays.asList("user_name"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_mivera_vault_cipher", false, Arrays.asList("mivera_vault_id", "mivera_cipher_id"), Arrays.asList("ASC", "ASC")));
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_mivera_scope_credential", false, Arrays.asList("mivera_vault_id", "mivera_cipher_id", "credential_id"), Arrays.asList("ASC", "ASC", "ASC")));
        // The only unique index on passkeys. The other seven are created with a plain CREATE
        // INDEX.
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_keepass_scope_credential", true, Arrays.asList("keepass_database_id", "passkey_mode", "credential_id"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_mdbx_database_id", false, Arrays.asList("mdbx_database_id"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new e_2.e_3("index_passkeys_mdbx_database_folder", false, Arrays.asList("mdbx_database_id", "mdbx_folder_id"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoPasskeys = new e_2("passkeys", _columnsPasskeys, _foreignKeysPasskeys, _indicesPasskeys);
        final e_2 _existingPasskeys = e_2.a(db, "passkeys");
        if (!_infoPasskeys.equals(_existingPasskeys)) {
          return new RoomOpenHelper.ValidationResult(false, "passkeys(raltatix.ru.monica.data.PasskeyEntry).\n"
                  + " Expected:\n" + _infoPasskeys + "\n"
                  + " Found:\n" + _existingPasskeys);
        }
        final HashMap<String, e_2.a_2> _columnsMiveraVaults = new HashMap<String, e_2.a_2>(34);
        _columnsMiveraVaults.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraVaults.put("email", new e_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("canonical_email", new e_2.a_2("canonical_email", "TEXT", true, 0, "''", 1));
        _columnsMiveraVaults.put("user_id", new e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        // Expected default "''" mirrors DEFAULT ''. Together with the unique flag on account_key
        // below, this is what limits the table to one row left at the default.
        _columnsMiveraVaults.put("account_key", new e_2.a_2("account_key", "TEXT", true, 0, "''", 1));
        _columnsMiveraVaults.put("display_name", new e_2.a_2("display_name", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("server_url", new e_2.a_2("server_url", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("identity_url", new e_2.a_2("identity_url", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("api_url", new e_2.a_2("api_url", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("events_url", new e_2.a_2("events_url", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_certificate_alias", new e_2.a_2("tls_certificate_alias", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_ca_certificate_pem", new e_2.a_2("tls_ca_certificate_pem", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_mtls_enabled", new e_2.a_2("tls_mtls_enabled", "INTEGER", true, 0, "0", 1));
        _columnsMiveraVaults.put("tls_client_cert_pkcs12", new e_2.a_2("tls_client_cert_pkcs12", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_encrypted_client_cert_password", new e_2.a_2("tls_encrypted_client_cert_password", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_access_token", new e_2.a_2("encrypted_access_token", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_refresh_token", new e_2.a_2("encrypted_refresh_token", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("access_token_expires_at", new e_2.a_2("access_token_expires_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_master_key", new e_2.a_2("encrypted_master_key", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_enc_key", new e_2.a_2("encrypted_enc_key", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_mac_key", new e_2.a_2("encrypted_mac_key", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("kdf_type", new e_2.a_2("kdf_type", "INTEGER", true, 0, null, 1));
        _columnsMiveraVaults.put("kdf_iterations", new e_2.a_2("kdf_iterations", "INTEGER", true, 0, null, 1));
        _columnsMiveraVaults.put("kdf_memory", new e_2.a_2("kdf_memory", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("kdf_parallelism", new e_2.a_2("kdf_parallelism", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("last_sync_at", new e_2.a_2("last_sync_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("last_full_sync_at", new e_2.a_2("last_full_sync_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("revision_date", new e_2.a_2("revision_date", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("is_default", new e_2.a_2("is_default", "INTEGER", true, 0, "0", 1));
        _columnsMiveraVaults.put("is_locked", new e_2.a_2("is_locked", "INTEGER", true, 0, "1", 1));
        _columnsMiveraVaults.put("is_connected", new e_2.a_2("is_connected", "INTEGER", true, 0, "0", 1));
        _columnsMiveraVaults.put("sync_enabled", new e_2.a_2("sync_enabled", "INTEGER", true, 0, "1", 1));
        _columnsMiveraVaults.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraVaults.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMiveraVaults = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesMiveraVaults = new HashSet<e_2.e_3>(3);
        _indicesMiveraVaults.add(new e_2.e_3("index_mivera_vaults_account_key", true, Arrays.asList("account_key"), Arrays.asList("ASC")));
        _indicesMiveraVaults.add(new e_2.e_3("index_mivera_vaults_canonical_email", false, Arrays.asList("canonical_email"), Arrays.asList("ASC")));
        _indicesMiveraVaults.add(new e_2.e_3("index_mivera_vaults_is_default", false, Arrays.asList("is_default"), Arrays.asList("ASC")));
        final e_2 _infoMiveraVaults = new e_2("mivera_vaults", _columnsMiveraVaults, _foreignKeysMiveraVaults, _indicesMiveraVaults);
        final e_2 _existingMiveraVaults = e_2.a(db, "mivera_vaults");
        if (!_infoMiveraVaults.equals(_existingMiveraVaults)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_vaults(raltatix.ru.monica.data.mivera.MiveraVault).\n"
                  + " Expected:\n" + _infoMiveraVaults + "\n"
                  + " Found:\n" + _existingMiveraVaults);
        }
        final HashMap<String, e_2.a_2> _columnsMiveraFolders = new HashMap<String, e_2.a_2>(10);
        _columnsMiveraFolders.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraFolders.put("vault_id", new e_2.a_2("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraFolders.put("mivera_folder_id", new e_2.a_2("mivera_folder_id", "TEXT", true, 0, null, 1));
        _columnsMiveraFolders.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsMiveraFolders.put("encrypted_name", new e_2.a_2("encrypted_name", "TEXT", false, 0, null, 1));
        _columnsMiveraFolders.put("revision_date", new e_2.a_2("revision_date", "TEXT", true, 0, null, 1));
        _columnsMiveraFolders.put("last_synced_at", new e_2.a_2("last_synced_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraFolders.put("is_local_modified", new e_2.a_2("is_local_modified", "INTEGER", true, 0, "0", 1));
        _columnsMiveraFolders.put("local_monica_category_id", new e_2.a_2("local_monica_category_id", "INTEGER", false, 0, null, 1));
        _columnsMiveraFolders.put("sort_order", new e_2.a_2("sort_order", "INTEGER", true, 0, "0", 1));
        final HashSet<e_2.c_2> _foreignKeysMiveraFolders = new HashSet<e_2.c_2>(1);
        // Both actions are NO ACTION, matching the CREATE statement. This is the rule that blocks
        // deleting a vault that still has folders.
        _foreignKeysMiveraFolders.add(new e_2.c_2("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesMiveraFolders = new HashSet<e_2.e_3>(2);
        _indicesMiveraFolders.add(new e_2.e_3("index_mivera_folders_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraFolders.add(new e_2.e_3("index_mivera_folders_mivera_folder_id", true, Arrays.asList("mivera_folder_id"), Arrays.asList("ASC")));
        final e_2 _infoMiveraFolders = new e_2("mivera_folders", _columnsMiveraFolders, _foreignKeysMiveraFolders, _indicesMiveraFolders);
        final e_2 _existingMiveraFolders = e_2.a(db, "mivera_folders");
        if (!_infoMiveraFolders.equals(_existingMiveraFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_folders(raltatix.ru.monica.data.mivera.MiveraFolder).\n"
                  + " Expected:\n" + _infoMiveraFolders + "\n"
                  + " Found:\n" + _existingMiveraFolders);
        }
        // 25 columns. Note file_size is TEXT, not INTEGER, in both the CREATE statement and here.
        final HashMap<String, e_2.a_2> _columnsMiveraSends = new HashMap<String, e_2.a_2>(25);
        _columnsMiveraSends.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraSends.put("vault_id", new e_2.a_2("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("mivera_send_id", new e_2.a_2("mivera_send_id", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("access_id", new e_2.a_2("access_id", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("key_base64", new e_2.a_2("key_base64", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("type", new e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("notes", new e_2.a_2("notes", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("text_content", new e_2.a_2("text_content", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("is_text_hidden", new e_2.a_2("is_text_hidden", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("file_name", new e_2.a_2("file_name", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("file_size", new e_2.a_2("file_size", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("access_count", new e_2.a_2("access_count", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("max_access_count", new e_2.a_2("max_access_count", "INTEGER", false, 0, null, 1));
        _columnsMiveraSends.put("has_password", new e_2.a_2("has_password", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("disabled", new e_2.a_2("disabled", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("hide_email", new e_2.a_2("hide_email", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("revision_date", new e_2.a_2("revision_date", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("expiration_date", new e_2.a_2("expiration_date", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("deletion_date", new e_2.a_2("deletion_date", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("share_url", new e_2.a_2("share_url", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("last_synced_at", new e_2.a_2("last_synced_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("is_dirty", new e_2.a_2("is_dirty", "INTEGER", true, 0, "0", 1));
        final HashSet<e_2.c_2> _foreignKeysMiveraSends = new HashSet<e_2.c_2>(1);
        _foreignKeysMiveraSends.add(new e_2.c_2("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesMiveraSends = new HashSet<e_2.e_3>(4);
        _indicesMiveraSends.add(new e_2.e_3("index_mivera_sends_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraSends.add(new e_2.e_3("index_mivera_sends_mivera_send_id", false, Arrays.asList("mivera_send_id"), Arrays.asList("ASC")));
        // The unique index is the composite one. The single-column send id index two lines up is
        // not unique.
        _indicesMiveraSends.add(new e_2.e_3("index_mivera_sends_vault_id_mivera_send_id", true, Arrays.asList("vault_id", "mivera_send_id"), Arrays.asList("ASC", "ASC")));
        _indicesMiveraSends.add(new e_2.e_3("index_mivera_sends_updated_at", false, Arrays.asList("updated_at"), Arrays.asList("ASC")));
        final e_2 _infoMiveraSends = new e_2("mivera_sends", _columnsMiveraSends, _foreignKeysMiveraSends, _indicesMiveraSends);
        final e_2 _existingMiveraSends = e_2.a(db, "mivera_sends");
        if (!_infoMiveraSends.equals(_existingMiveraSends)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_sends(raltatix.ru.monica.data.mivera.MiveraSend).\n"
                  + " Expected:\n" + _infoMiveraSends + "\n"
                  + " Found:\n" + _existingMiveraSends);
        }
        final HashMap<String, e_2.a_2> _columnsMiveraConflictBackups = new HashMap<String, e_2.a_2>(15);
        _columnsMiveraConflictBackups.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraConflictBackups.put("vault_id", new e_2.a_2("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("entry_id", new e_2.a_2("entry_id", "INTEGER", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("mivera_cipher_id", new e_2.a_2("mivera_cipher_id", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("conflict_type", new e_2.a_2("conflict_type", "TEXT", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("local_data_json", new e_2.a_2("local_data_json", "TEXT", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("server_data_json", new e_2.a_2("server_data_json", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("local_revision_date", new e_2.a_2("local_revision_date", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("server_revision_date", new e_2.a_2("server_revision_date", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("entry_title", new e_2.a_2("entry_title", "TEXT", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("is_resolved", new e_2.a_2("is_resolved", "INTEGER", true, 0, "0", 1));
        _columnsMiveraConflictBackups.put("resolution", new e_2.a_2("resolution", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("resolved_at", new e_2.a_2("resolved_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMiveraConflictBackups = new HashSet<e_2.c_2>(1);
        _foreignKeysMiveraConflictBackups.add(new e_2.c_2("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesMiveraConflictBackups = new HashSet<e_2.e_3>(4);
        _indicesMiveraConflictBackups.add(new e_2.e_3("index_mivera_conflict_backups_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraConflictBackups.add(new e_2.e_3("index_mivera_conflict_backups_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        _indicesMiveraConflictBackups.add(new e_2.e_3("index_mivera_conflict_backups_conflict_type", false, Arrays.asList("conflict_type"), Arrays.asList("ASC")));
        _indicesMiveraConflictBackups.add(new e_2.e_3("index_mivera_conflict_backups_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        final e_2 _infoMiveraConflictBackups = new e_2("mivera_conflict_backups", _columnsMiveraConflictBackups, _foreignKeysMiveraConflictBackups, _indicesMiveraConflictBackups);
        final e_2 _existingMiveraConflictBackups = e_2.a(db, "mivera_conflict_backups");
        if (!_infoMiveraConflictBackups.equals(_existingMiveraConflictBackups)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_conflict_backups(raltatix.ru.monica.data.mivera.MiveraConflictBackup).\n"
                  + " Expected:\n" + _infoMiveraConflictBackups + "\n"
                  + " Found:\n" + _existingMiveraConflictBackups);
        }
        final HashMap<String, e_2.a_2> _columnsMiveraPendingOperations = new HashMap<String, e_2.a_2>(15);
        _columnsMiveraPendingOperations.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraPendingOperations.put("vault_id", new e_2.a_2("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("entry_id", new e_2.a_2("entry_id", "INTEGER", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("mivera_cipher_id", new e_2.a_2("mivera_cipher_id", "TEXT", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("item_type", new e_2.a_2("item_type", "TEXT", true, 0, "'PASSWORD'", 1));
        _columnsMiveraPendingOperations.put("operation_type", new e_2.a_2("operation_type", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("target_type", new e_2.a_2("target_type", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("payload_json", new e_2.a_2("payload_json", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("retry_count", new e_2.a_2("retry_count", "INTEGER", true, 0, "0", 1));
        // The default is the text "3", matching DEFAULT 3 in the CREATE statement.
        _columnsMiveraPendingOperations.put("max_retries", new e_2.a_2("max_retries", "INTEGER", true, 0, "3", 1));
        _columnsMiveraPendingOperations.put("last_error", new e_2.a_2("last_error", "TEXT", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("last_attempt_at", new e_2.a_2("last_attempt_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("completed_at", new e_2.a_2("completed_at", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMiveraPendingOperations = new HashSet<e_2.c_2>(1);
        _foreignKeysMiveraPendingOperations.add(new e_2.c_2("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesMiveraPendingOperations = new HashSet<e_2.e_3>(4);
        _indicesMiveraPendingOperations.add(new e_2.e_3("index_mivera_pending_operations_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraPendingOperations.add(new e_2.e_3("index_mivera_pending_operations_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesMiveraPendingOperations.add(new e_2.e_3("index_mivera_pending_operations_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        _indicesMiveraPendingOperations.add(new e_2.e_3("index_mivera_pending_operations_item_type", false, Arrays.asList("item_type"), Arrays.asList("ASC")));
        final e_2 _infoMiveraPendingOperations = new e_2("mivera_pending_operations", _columnsMiveraPendingOperations, _foreignKeysMiveraPendingOperations, _indicesMiveraPendingOperations);
        final e_2 _existingMiveraPendingOperations = e_2.a(db, "mivera_pending_operations");
        if (!_infoMiveraPendingOperations.equals(_existingMiveraPendingOperations)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_pending_operations(raltatix.ru.monica.data.mivera.MiveraPendingOperation).\n"
                  + " Expected:\n" + _infoMiveraPendingOperations + "\n"
                  + " Found:\n" + _existingMiveraPendingOperations);
        }
        final HashMap<String, e_2.a_2> _columnsMiveraSyncRawEntryRecords = new HashMap<String, e_2.a_2>(11);
        _columnsMiveraSyncRawEntryRecords.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("vault_id", new e_2.a_2("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("mivera_cipher_id", new e_2.a_2("mivera_cipher_id", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("operation", new e_2.a_2("operation", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("endpoint", new e_2.a_2("endpoint", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("payload_cipher_text", new e_2.a_2("payload_cipher_text", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("payload_digest", new e_2.a_2("payload_digest", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("payload_source", new e_2.a_2("payload_source", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("response_code", new e_2.a_2("response_code", "INTEGER", false, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("success", new e_2.a_2("success", "INTEGER", true, 0, "1", 1));
        _columnsMiveraSyncRawEntryRecords.put("captured_at", new e_2.a_2("captured_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMiveraSyncRawEntryRecords = new HashSet<e_2.c_2>(1);
        _foreignKeysMiveraSyncRawEntryRecords.add(new e_2.c_2("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesMiveraSyncRawEntryRecords = new HashSet<e_2.e_3>(2);
        _indicesMiveraSyncRawEntryRecords.add(new e_2.e_3("index_mivera_sync_raw_entry_records_vault_id_mivera_cipher_id_captured_at", false, Arrays.asList("vault_id", "mivera_cipher_id", "captured_at"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesMiveraSyncRawEntryRecords.add(new e_2.e_3("index_mivera_sync_raw_entry_records_captured_at", false, Arrays.asList("captured_at"), Arrays.asList("ASC")));
        final e_2 _infoMiveraSyncRawEntryRecords = new e_2("mivera_sync_raw_entry_records", _columnsMiveraSyncRawEntryRecords, _foreignKeysMiveraSyncRawEntryRecords, _indicesMiveraSyncRawEntryRecords);
        final e_2 _existingMiveraSyncRawEntryRecords = e_2.a(db, "mivera_sync_raw_entry_records");
        if (!_infoMiveraSyncRawEntryRecords.equals(_existingMiveraSyncRawEntryRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_sync_raw_entry_records(raltatix.ru.monica.data.mivera.MiveraSyncRawEntryRecord).\n"
                  + " Expected:\n" + _infoMiveraSyncRawEntryRecords + "\n"
                  + " Found:\n" + _existingMiveraSyncRawEntryRecords);
        }
        final HashMap<String, e_2.a_2> _columnsAttachments = new HashMap<String, e_2.a_2>(18);
        _columnsAttachments.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAttachments.put("parent_password_id", new e_2.a_2("parent_password_id", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("source", new e_2.a_2("source", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("file_name", new e_2.a_2("file_name", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("mime_type", new e_2.a_2("mime_type", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("size_bytes", new e_2.a_2("size_bytes", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("sha256_hex", new e_2.a_2("sha256_hex", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("wrapped_cek", new e_2.a_2("wrapped_cek", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("local_path", new e_2.a_2("local_path", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("mivera_attachment_id", new e_2.a_2("mivera_attachment_id", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("mivera_url", new e_2.a_2("mivera_url", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("mivera_file_key_enc", new e_2.a_2("mivera_file_key_enc", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("keepass_binary_ref", new e_2.a_2("keepass_binary_ref", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("download_state", new e_2.a_2("download_state", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        // is_deleted has a null default entry because its CREATE column has no DEFAULT clause,
        // unlike isDeleted in the other tables.
        _columnsAttachments.put("is_deleted", new e_2.a_2("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("deleted_at", new e_2.a_2("deleted_at", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysAttachments = new HashSet<e_2.c_2>(1);
        // Cascade on delete from password_entries, listed delete action first.
        _foreignKeysAttachments.add(new e_2.c_2("password_entries", "CASCADE", "NO ACTION", Arrays.asList("parent_password_id"), Arrays.asList("id")));
        final HashSet<e_2.e_3> _indicesAttachments = new HashSet<e_2.e_3>(4);
        _indicesAttachments.add(new e_2.e_3("index_attachments_parent", false, Arrays.asList("parent_password_id"), Arrays.asList("ASC")));
        _indicesAttachments.add(new e_2.e_3("index_attachments_source", false, Arrays.asList("source"), Arrays.asList("ASC")));
        _indicesAttachments.add(new e_2.e_3("index_attachments_bw_id", false, Arrays.asList("mivera_attachment_id"), Arrays.asList("ASC")));
        _indicesAttachments.add(new e_2.e_3("index_attachments_kp_ref", false, Arrays.asList("keepass_binary_ref"), Arrays.asList("ASC")));
        final e_2 _infoAttachments = new e_2("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final e_2 _existingAttachments = e_2.a(db, "attachments");
        if (!_infoAttachments.equals(_existingAttachments)) {
          // The entity class named in this message sits in a different package from the
          // AttachmentDao import. The message text is only informational and does not affect the
          // comparison.
          return new RoomOpenHelper.ValidationResult(false, "attachments(raltatix.ru.monica.attachments.model.Attachment).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        final HashMap<String, e_2.a_2> _columnsLocalMdbxDatabases = new HashMap<String, e_2.a_2>(25);
        _columnsLocalMdbxDatabases.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLocalMdbxDatabases.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("file_path", new e_2.a_2("file_path", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("storage_location", new e_2.a_2("storage_location", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("source_type", new e_2.a_2("source_type", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("source_id", new e_2.a_2("source_id", "INTEGER", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("tiga_mode", new e_2.a_2("tiga_mode", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("encrypted_password", new e_2.a_2("encrypted_password", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("unlock_method", new e_2.a_2("unlock_method", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("kdf_profile", new e_2.a_2("kdf_profile", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("key_file_name", new e_2.a_2("key_file_name", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("key_file_uri", new e_2.a_2("key_file_uri", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("key_file_fingerprint", new e_2.a_2("key_file_fingerprint", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_accessed_at", new e_2.a_2("last_accessed_at", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_synced_at", new e_2.a_2("last_synced_at", "INTEGER", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("is_default", new e_2.a_2("is_default", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("project_count", new e_2.a_2("project_count", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("sort_order", new e_2.a_2("sort_order", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("working_copy_path", new e_2.a_2("working_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("cache_copy_path", new e_2.a_2("cache_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("is_offline_available", new e_2.a_2("is_offline_available", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_sync_status", new e_2.a_2("last_sync_status", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_sync_error", new e_2.a_2("last_sync_error", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysLocalMdbxDatabases = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesLocalMdbxDatabases = new HashSet<e_2.e_3>(3);
        _indicesLocalMdbxDatabases.add(new e_2.e_3("index_local_mdbx_databases_storage_location", false, Arrays.asList("storage_location"), Arrays.asList("ASC")));
        _indicesLocalMdbxDatabases.add(new e_2.e_3("index_local_mdbx_databases_source_type", false, Arrays.asList("source_type"), Arrays.asList("ASC")));
        _indicesLocalMdbxDatabases.add(new e_2.e_3("index_local_mdbx_databases_source_id", false, Arrays.asList("source_id"), Arrays.asList("ASC")));
        final e_2 _infoLocalMdbxDatabases = new e_2("local_mdbx_databases", _columnsLocalMdbxDatabases, _foreignKeysLocalMdbxDatabases, _indicesLocalMdbxDatabases);
        final e_2 _existingLocalMdbxDatabases = e_2.a(db, "local_mdbx_databases");
        if (!_infoLocalMdbxDatabases.equals(_existingLocalMdbxDatabases)) {
          return new RoomOpenHelper.ValidationResult(false, "local_mdbx_databases(raltatix.ru.monica.data.LocalMdbxDatabase).\n"
                  + " Expected:\n" + _infoLocalMdbxDatabases + "\n"
                  + " Found:\n" + _existingLocalMdbxDatabases);
        }
        final HashMap<String, e_2.a_2> _columnsMdbxRemoteSources = new HashMap<String, e_2.a_2>(9);
        _columnsMdbxRemoteSources.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMdbxRemoteSources.put("display_name", new e_2.a_2("display_name", "TEXT", true, 0, null, 1));
        _columnsMdbxRemoteSources.put("remote_path", new e_2.a_2("remote_path", "TEXT", true, 0, null, 1));
        _columnsMdbxRemoteSources.put("remote_parent_path", new e_2.a_2("remote_parent_path", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("base_url", new e_2.a_2("base_url", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("username_encrypted", new e_2.a_2("username_encrypted", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("password_encrypted", new e_2.a_2("password_encrypted", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsMdbxRemoteSources.put("updated_at", new e_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMdbxRemoteSources = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesMdbxRemoteSources = new HashSet<e_2.e_3>(1);
        _indicesMdbxRemoteSources.add(new e_2.e_3("index_mdbx_remote_sources_display_name", false, Arrays.asList("display_name"), Arrays.asList("ASC")));
        final e_2 _infoMdbxRemoteSources = new e_2("mdbx_remote_sources", _columnsMdbxRemoteSources, _foreignKeysMdbxRemoteSources, _indicesMdbxRemoteSources);
        final e_2 _existingMdbxRemoteSources = e_2.a(db, "mdbx_remote_sources");
        if (!_infoMdbxRemoteSources.equals(_existingMdbxRemoteSources)) {
          return new RoomOpenHelper.ValidationResult(false, "mdbx_remote_sources(raltatix.ru.monica.data.MdbxRemoteSource).\n"
                  + " Expected:\n" + _infoMdbxRemoteSources + "\n"
                  + " Found:\n" + _existingMdbxRemoteSources);
        }
        // Reached only when all 22 tables matched. A null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2a98dee66a0fbd13cd3abd4d345193", "9929abd45d8935d275652bb21ef3be22");
    // The delegate takes effect only through _openCallback, passed here along with the context and
    // the file name from config.
    final c3.h_2.b_2 _sqliteConfig = c3.h_2.b_2.a(config.context).d(config.name).c(_openCallback).b();
    // The factory from config creates the actual helper, so the open behaviour depends on what the
    // caller configured.
    return config.sqliteOpenHelperFactory.a(_sqliteConfig);
  }

  // Lists every table so the tracker can report changes to them. A table left out of this list
  // would change without notifying observers that watch it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist in this schema, so both maps are empty.
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must be spelled exactly as in the CREATE statements. The list holds the same 22
    // tables as createAllTables and dropAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "password_entries","secure_items","categories","operation_logs","local_keepass_databases","keepass_remote_sources","keepass_remote_sync_states","keepass_group_sync_configs","custom_fields","password_page_aggregate_stack_entries","password_archive_sync_meta","password_history_entries","passkeys","mivera_vaults","mivera_folders","mivera_sends","mivera_conflict_backups","mivera_pending_operations","mivera_sync_raw_entry_records","attachments","local_mdbx_databases","mdbx_remote_sources");
  }

  // Tells Room which type-converter classes each DAO needs. Keys are DAO interfaces, not
  // implementations, and there is one entry per DAO getter below. A DAO added without an entry
  // here is not covered.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PasswordDao.class, PasswordEntryDaoImpl.emptyList());
    _typeConvertersMap.put(SecureItemDao.class, SecureItemDaoImpl.emptyList());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.emptyList());
    _typeConvertersMap.put(OperationLogDao.class, OperationLogDaoImpl.emptyLogs());
    _typeConvertersMap.put(KeepassDatabaseDao.class, LocalKeePassDatabaseDaoImpl.emptyList());
    _typeConvertersMap.put(KeepassRemoteSourceDao.class, KeepassRemoteSourceDaoImpl.emptySourceList());
    _typeConvertersMap.put(KeepassRemoteSyncStateDao.class, KeepassRemoteSyncStateDaoImpl.emptyList());
    // PendingSyncLookup is the key because it is the type of the group sync config DAO's field and
    // getter. The value still comes from KeepassGroupSyncConfigDaoImpl.
    _typeConvertersMap.put(PendingSyncLookup.class, KeepassGroupSyncConfigDaoImpl.emptyList());
    _typeConvertersMap.put(MdbxDatabaseDao.class, LocalMdbxDatabaseDaoImpl.emptyList());
    _typeConvertersMap.put(MdbxRemoteSourceDao.class, MdbxRemoteSourceDaoImpl.emptyList());
    _typeConvertersMap.put(CustomFieldDao.class, CustomFieldDaoImpl.emptyList());
    _typeConvertersMap.put(PasswordPageAggregateStackDao.class, PasswordPageAggregateStackDaoImpl.emptyList());
    _typeConvertersMap.put(PasswordArchiveSyncDao.class, PasswordArchiveSyncDaoImpl.emptyList());
    _typeConvertersMap.put(PasswordHistoryDao.class, PasswordHistoryDaoImpl.emptyList());
    _typeConvertersMap.put(PasskeyDao.class, PasskeyDaoImpl.emptyList());
    _typeConvertersMap.put(MiveraVaultDao.class, MiveraVaultDaoImpl.emptyVaultList());
    _typeConvertersMap.put(MiveraFolderDao.class, MiveraFolderDaoImpl.emptyList());
    _typeConvertersMap.put(MiveraSendDao.class, MiveraSendDaoImpl.emptyList());
    _typeConvertersMap.put(MiveraConflictBackupDao.class, MiveraConflictBackupDaoImpl.emptyList());
    _typeConvertersMap.put(MiveraPendingOperationDao.class, MiveraPendingOperationDaoImpl.emptyList());
    _typeConvertersMap.put(MiveraSyncRawEntryDao.class, MiveraSyncRawEntryDaoImpl.emptyList());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required. The set is empty and newly built on each call.
  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are registered, so none run from this class. The list is empty and
  // newly built on each call.
  @Override
  @NonNull
  public List getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  // Lazily builds the DAO for password_entries. The first null check avoids locking once the DAO
  // exists. The second, under the lock, keeps two threads that both saw null from building two
  // instances. Every getter locks on this same object, so a slow first construction here delays
  // the first call of any other getter.
  @Override
  public PasswordDao getPasswordEntryDao() {
    if (_passwordEntryDao != null) {
      return _passwordEntryDao;
    } else {
      synchronized(this) {
        if(_passwordEntryDao == null) {
          _passwordEntryDao = new PasswordEntryDaoImpl(this);
        }
        return _passwordEntryDao;
      }
    }
  }

  // Same lazy pattern for the secure_items DAO, on the shared lock.
  @Override
  public SecureItemDao getSecureItemDao() {
    if (_secureItemDao != null) {
      return _secureItemDao;
    } else {
      synchronized(this) {
        if(_secureItemDao == null) {
          _secureItemDao = new SecureItemDaoImpl(this);
        }
        return _secureItemDao;
      }
    }
  }

  // Same lazy pattern for the categories DAO.
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy pattern for the operation_logs DAO.
  @Override
  public OperationLogDao getOperationLogDao() {
    if (_operationLogDao != null) {
      return _operationLogDao;
    } else {
      synchronized(this) {
        if(_operationLogDao == null) {
          _operationLogDao = new OperationLogDaoImpl(this);
        }
        return _operationLogDao;
      }
    }
  }

  // Same lazy pattern. The getter name says LocalKeePass while its return type is
  // KeepassDatabaseDao.
  @Override
  public KeepassDatabaseDao getLocalKeePassDatabaseDao() {
    if (_localKeePassDatabaseDao != null) {
      return _localKeePassDatabaseDao;
    } else {
      synchronized(this) {
        if(_localKeePassDatabaseDao == null) {
          _localKeePassDatabaseDao = new LocalKeePassDatabaseDaoImpl(this);
        }
        return _localKeePassDatabaseDao;
      }
    }
  }

  // Same lazy pattern for the keepass_remote_sources DAO.
  @Override
  public KeepassRemoteSourceDao getKeepassRemoteSourceDao() {
    if (_keepassRemoteSourceDao != null) {
      return _keepassRemoteSourceDao;
    } else {
      synchronized(this) {
        if(_keepassRemoteSourceDao == null) {
          _keepassRemoteSourceDao = new KeepassRemoteSourceDaoImpl(this);
        }
        return _keepassRemoteSourceDao;
      }
    }
  }

  // Same lazy pattern for the keepass_remote_sync_states DAO.
  @Override
  public KeepassRemoteSyncStateDao getKeepassRemoteSyncStateDao() {
    if (_keepassRemoteSyncStateDao != null) {
      return _keepassRemoteSyncStateDao;
    } else {
      synchronized(this) {
        if(_keepassRemoteSyncStateDao == null) {
          _keepassRemoteSyncStateDao = new KeepassRemoteSyncStateDaoImpl(this);
        }
        return _keepassRemoteSyncStateDao;
      }
    }
  }

  // Same lazy pattern. It returns a KeepassGroupSyncConfigDaoImpl through the PendingSyncLookup
  // type, which callers see instead of a group-config type.
  @Override
  public PendingSyncLookup getKeepassGroupSyncConfigDao() {
    if (_keepassGroupSyncConfigDao != null) {
      return _keepassGroupSyncConfigDao;
    } else {
      synchronized(this) {
        if(_keepassGroupSyncConfigDao == null) {
          _keepassGroupSyncConfigDao = new KeepassGroupSyncConfigDaoImpl(this);
        }
        return _keepassGroupSyncConfigDao;
      }
    }
  }

  // Same lazy pattern. Its return type is MdbxDatabaseDao, not a local-named type.
  @Override
  public MdbxDatabaseDao getLocalMdbxDatabaseDao() {
    if (_localMdbxDatabaseDao != null) {
      return _localMdbxDatabaseDao;
    } else {
      synchronized(this) {
        if(_localMdbxDatabaseDao == null) {
          _localMdbxDatabaseDao = new LocalMdbxDatabaseDaoImpl(this);
        }
        return _localMdbxDatabaseDao;
      }
    }
  }

  // Same lazy pattern for the mdbx_remote_sources DAO.
  @Override
  public MdbxRemoteSourceDao getMdbxRemoteSourceDao() {
    if (_mdbxRemoteSourceDao != null) {
      return _mdbxRemoteSourceDao;
    } else {
      synchronized(this) {
        if(_mdbxRemoteSourceDao == null) {
          _mdbxRemoteSourceDao = new MdbxRemoteSourceDaoImpl(this);
        }
        return _mdbxRemoteSourceDao;
      }
    }
  }

  // Same lazy pattern for the custom_fields DAO.
  @Override
  public CustomFieldDao getCustomFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDaoImpl(this);
        }
        return _customFieldDao;
      }
    }
  }

  // Same lazy pattern for the aggregate stack DAO.
  @Override
  public PasswordPageAggregateStackDao getPasswordPageAggregateStackDao() {
    if (_passwordPageAggregateStackDao != null) {
      return _passwordPageAggregateStackDao;
    } else {
      synchronized(this) {
        if(_passwordPageAggregateStackDao == null) {
          _passwordPageAggregateStackDao = new PasswordPageAggregateStackDaoImpl(this);
        }
        return _passwordPageAggregateStackDao;
      }
    }
  }

  // Same lazy pattern. The getter name ends in MetaDao while the type is PasswordArchiveSyncDao.
  @Override
  public PasswordArchiveSyncDao getPasswordArchiveSyncMetaDao() {
    if (_passwordArchiveSyncMetaDao != null) {
      return _passwordArchiveSyncMetaDao;
    } else {
      synchronized(this) {
        if(_passwordArchiveSyncMetaDao == null) {
          _passwordArchiveSyncMetaDao = new PasswordArchiveSyncDaoImpl(this);
        }
        return _passwordArchiveSyncMetaDao;
      }
    }
  }

  // Same lazy pattern for the password history DAO.
  @Override
  public PasswordHistoryDao getPasswordHistoryDao() {
    if (_passwordHistoryDao != null) {
      return _passwordHistoryDao;
    } else {
      synchronized(this) {
        if(_passwordHistoryDao == null) {
          _passwordHistoryDao = new PasswordHistoryDaoImpl(this);
        }
        return _passwordHistoryDao;
      }
    }
  }

  // Same lazy pattern for the passkeys DAO.
  @Override
  public PasskeyDao getPasskeyDao() {
    if (_passkeyDao != null) {
      return _passkeyDao;
    } else {
      synchronized(this) {
        if(_passkeyDao == null) {
          _passkeyDao = new PasskeyDaoImpl(this);
        }
        return _passkeyDao;
      }
    }
  }

  // Same lazy pattern for the mivera_vaults DAO.
  @Override
  public MiveraVaultDao getMiveraVaultDao() {
    if (_miveraVaultDao != null) {
      return _miveraVaultDao;
    } else {
      synchronized(this) {
        if(_miveraVaultDao == null) {
          _miveraVaultDao = new MiveraVaultDaoImpl(this);
        }
        return _miveraVaultDao;
      }
    }
  }

  // Same lazy pattern for the mivera_folders DAO.
  @Override
  public MiveraFolderDao getMiveraFolderDao() {
    if (_miveraFolderDao != null) {
      return _miveraFolderDao;
    } else {
      synchronized(this) {
        if(_miveraFolderDao == null) {
          _miveraFolderDao = new MiveraFolderDaoImpl(this);
        }
        return _miveraFolderDao;
      }
    }
  }

  // Same lazy pattern for the mivera_sends DAO.
  @Override
  public MiveraSendDao getMiveraSendDao() {
    if (_miveraSendDao != null) {
      return _miveraSendDao;
    } else {
      synchronized(this) {
        if(_miveraSendDao == null) {
          _miveraSendDao = new MiveraSendDaoImpl(this);
        }
        return _miveraSendDao;
      }
    }
  }

  // Same lazy pattern for the conflict backup DAO.
  @Override
  public MiveraConflictBackupDao getMiveraConflictBackupDao() {
    if (_miveraConflictBackupDao != null) {
      return _miveraConflictBackupDao;
    } else {
      synchronized(this) {
        if(_miveraConflictBackupDao == null) {
          _miveraConflictBackupDao = new MiveraConflictBackupDaoImpl(this);
        }
        return _miveraConflictBackupDao;
      }
    }
  }

  // Same lazy pattern for the pending operation DAO.
  @Override
  public MiveraPendingOperationDao getMiveraPendingOperationDao() {
    if (_miveraPendingOperationDao != null) {
      return _miveraPendingOperationDao;
    } else {
      synchronized(this) {
        if(_miveraPendingOperationDao == null) {
          _miveraPendingOperationDao = new MiveraPendingOperationDaoImpl(this);
        }
        return _miveraPendingOperationDao;
      }
    }
  }

  // Same lazy pattern. The getter name says RawEntryRecord while the type is
  // MiveraSyncRawEntryDao.
  @Override
  public MiveraSyncRawEntryDao getMiveraSyncRawEntryRecordDao() {
    if (_miveraSyncRawEntryRecordDao != null) {
      return _miveraSyncRawEntryRecordDao;
    } else {
      synchronized(this) {
        if(_miveraSyncRawEntryRecordDao == null) {
          _miveraSyncRawEntryRecordDao = new MiveraSyncRawEntryDaoImpl(this);
        }
        return _miveraSyncRawEntryRecordDao;
      }
    }
  }

  // Same lazy pattern for the attachments DAO, the last of the 22.
  @Override
  public AttachmentDao getAttachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDaoImpl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
