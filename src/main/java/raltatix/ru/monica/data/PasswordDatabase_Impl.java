/*
 * Builds the Room database behind the abstract PasswordDatabase: a 22-table SQLite schema plus 22
 * lazily created DAOs. createOpenHelper hands Room a delegate that creates the tables, drops them
 * on destructive migration, enables foreign keys on each open and compares each live table with an
 * expected TableInfo. Each DAO getter builds its implementation once and passes this database in,
 * so all DAOs share one open helper and one invalidation tracker. clearAllTables empties every
 * table in one transaction, then checkpoints and vacuums the file. The same 22 table names appear
 * in creation, dropping, validation, tracking and clearing, and must change together.
 */
package raltatix.ru.monica.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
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
 * unchecked covers the raw Set, HashSet and List types that getRequiredAutoMigrationSpecs and
 * getAutoMigrations build and return. deprecation is silenced for the whole class, so no use of a
 * deprecated library member in it is reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PasswordDatabase_Impl extends PasswordDatabase {
  // Each DAO field starts null and is set once by its getter. volatile is what makes the getter's
  // unlocked fast-path read sound: a thread that sees a non-null value also sees the writes made
  // by the DAO's constructor, so it cannot receive a half-built instance.
  private volatile PasswordDao _passwordEntryDao;

  private volatile SecureItemDao _secureItemDao;

  private volatile CategoryDao _categoryDao;

  private volatile OperationLogDao _operationLogDao;

  // The type is KeepassDatabaseDao, but localKeePassDatabaseDao fills this field with
  // LocalKeePassDatabaseDaoImpl. getRequiredTypeConverters lists that same class's converters
  // under KeepassDatabaseDao.class, so the two places must name the same implementation.
  private volatile KeepassDatabaseDao _localKeePassDatabaseDao;

  private volatile KeepassRemoteSourceDao _keepassRemoteSourceDao;

  private volatile KeepassRemoteSyncStateDao _keepassRemoteSyncStateDao;

  private volatile KeepassGroupSyncConfigDao _keepassGroupSyncConfigDao;

  // The field follows the same split as the keepass one above: the type is MdbxDatabaseDao, and
  // localMdbxDatabaseDao fills it with LocalMdbxDatabaseDaoImpl.
  private volatile MdbxDatabaseDao _localMdbxDatabaseDao;

  private volatile MdbxRemoteSourceDao _mdbxRemoteSourceDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile PasswordPageAggregateStackDao _passwordPageAggregateStackDao;

  // The name ends in MetaDao while the type is PasswordArchiveSyncDao. The getter
  // passwordArchiveSyncMetaDao fills it with PasswordArchiveSyncDaoImpl, the class whose
  // converters are registered under PasswordArchiveSyncDao.class.
  private volatile PasswordArchiveSyncDao _passwordArchiveSyncMetaDao;

  private volatile PasswordHistoryDao _passwordHistoryDao;

  private volatile PasskeyDao _passkeyDao;

  private volatile MiveraVaultDao _miveraVaultDao;

  private volatile MiveraFolderDao _miveraFolderDao;

  private volatile MiveraSendDao _miveraSendDao;

  private volatile MiveraConflictBackupDao _miveraConflictBackupDao;

  private volatile MiveraPendingOperationDao _miveraPendingOperationDao;

  private volatile MiveraSyncRawEntryDao _miveraSyncRawEntryRecordDao;

  // AttachmentDao and AttachmentDaoImpl come from the separately imported attachments package
  // rather than this one. They are cached and registered for converters in exactly the same way as
  // the other DAOs.
  private volatile AttachmentDao _attachmentDao;

  // The RoomDatabase base class calls this during initialization with the builder's configuration.
  // The helper returned here is what getOpenHelper hands out afterwards, so every read and write,
  // clearAllTables included, goes through the callbacks defined inside.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 68 is the schema version given to RoomOpenHelper, which compares it with the version stored
    // in the file to choose between creation, migration and destructive recreation. The two
    // strings passed after the delegate are the identity hash, which must equal the one written
    // into room_master_table at the end of createAllTables, and a legacy hash that the helper also
    // accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(68) {
      // Runs when the file is new, and again after dropAllTables during destructive recreation.
      // Each statement carries IF NOT EXISTS, so a rerun over a partly built file adds only the
      // missing tables and indexes. It never alters an existing table whose columns differ.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns that are NOT NULL and have no DEFAULT clause, such as title, password, the
        // address and card columns and authenticatorKey, must be supplied on every insert. Columns
        // with defaults may be omitted: for example, an insert without loginType stores
        // 'PASSWORD', and one without mivera_cipher_type stores 1. Deleting a row here cascades
        // into custom_fields, password_archive_sync_meta, password_history_entries and
        // attachments.
        db.execSQL("CREATE TABLE IF NOT EXISTS `password_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `website` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `notes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isGroupCover` INTEGER NOT NULL, `appPackageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `addressLine` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT NOT NULL, `creditCardNumber` TEXT NOT NULL, `creditCardHolder` TEXT NOT NULL, `creditCardExpiry` TEXT NOT NULL, `creditCardCVV` TEXT NOT NULL, `categoryId` INTEGER, `boundNoteId` INTEGER DEFAULT NULL, `keepassDatabaseId` INTEGER DEFAULT NULL, `keepassGroupPath` TEXT DEFAULT NULL, `keepass_entry_uuid` TEXT DEFAULT NULL, `keepass_group_uuid` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `mdbx_folder_id` TEXT DEFAULT NULL, `authenticatorKey` TEXT NOT NULL, `passkey_bindings` TEXT NOT NULL DEFAULT '', `ssh_key_data` TEXT NOT NULL DEFAULT '', `loginType` TEXT NOT NULL DEFAULT 'PASSWORD', `ssoProvider` TEXT NOT NULL DEFAULT '', `ssoRefEntryId` INTEGER DEFAULT NULL, `wifi_metadata` TEXT NOT NULL DEFAULT '', `customIconType` TEXT NOT NULL DEFAULT 'NONE', `customIconValue` TEXT DEFAULT NULL, `customIconUpdatedAt` INTEGER NOT NULL DEFAULT 0, `isDeleted` INTEGER NOT NULL DEFAULT 0, `deletedAt` INTEGER DEFAULT NULL, `isArchived` INTEGER NOT NULL DEFAULT 0, `archivedAt` INTEGER DEFAULT NULL, `replica_group_id` TEXT DEFAULT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_cipher_id` TEXT DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mivera_revision_date` TEXT DEFAULT NULL, `mivera_cipher_type` INTEGER NOT NULL DEFAULT 1, `mivera_local_modified` INTEGER NOT NULL DEFAULT 0)");
        // isDeleted and isArchived each get their own single-column index, so a filter on either
        // flag can use an index. No index covers the two flags together.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_entries_isDeleted` ON `password_entries` (`isDeleted`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_entries_isArchived` ON `password_entries` (`isArchived`)");
        // replica_group_id is nullable and non-unique, so any number of entries may share one
        // group id or have none. The index makes it cheap to fetch all rows of one group.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_entries_replica_group_id` ON `password_entries` (`replica_group_id`)");
        // The index on keepass_entry_uuid is non-unique, so the schema allows two password entries
        // to carry the same uuid.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_entries_keepass_entry_uuid` ON `password_entries` (`keepass_entry_uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_entries_mdbx_database_id` ON `password_entries` (`mdbx_database_id`)");
        // The composite index serves lookups that match mdbx_database_id and mdbx_folder_id
        // together. The single-column index just above serves lookups on the database id alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_entries_mdbx_database_folder` ON `password_entries` (`mdbx_database_id`, `mdbx_folder_id`)");
        // A unique pair on vault and cipher id. SQLite treats NULLs as distinct in a unique index,
        // so any number of rows with a NULL mivera_vault_id or mivera_cipher_id can coexist.
        // Only rows with both values set must be unique: two rows with vault 1 and the same cipher
        // id collide, but vault 1 and vault 2 with that cipher id do not.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_password_entries_mivera_vault_cipher_unique` ON `password_entries` (`mivera_vault_id`, `mivera_cipher_id`)");
        // Unlike password_entries, this table has no isArchived or archivedAt column. Its keepass
        // columns are named keepass_database_id and keepass_group_path, where password_entries
        // uses keepassDatabaseId and keepassGroupPath, so a query cannot be moved between the two
        // tables unchanged. No foreign key points at secure_items, so deleting an item cascades
        // nowhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS `secure_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemType` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `itemData` TEXT NOT NULL, `imagePaths` TEXT NOT NULL, `categoryId` INTEGER DEFAULT NULL, `keepass_database_id` INTEGER DEFAULT NULL, `keepass_group_path` TEXT DEFAULT NULL, `keepass_entry_uuid` TEXT DEFAULT NULL, `keepass_group_uuid` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `mdbx_folder_id` TEXT DEFAULT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `deletedAt` INTEGER DEFAULT NULL, `replica_group_id` TEXT DEFAULT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_cipher_id` TEXT DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mivera_revision_date` TEXT DEFAULT NULL, `mivera_local_modified` INTEGER NOT NULL DEFAULT 0, `sync_status` TEXT NOT NULL DEFAULT 'NONE')");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_secure_items_isDeleted` ON `secure_items` (`isDeleted`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_secure_items_replica_group_id` ON `secure_items` (`replica_group_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_secure_items_keepass_entry_uuid` ON `secure_items` (`keepass_entry_uuid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_secure_items_mdbx_database_id` ON `secure_items` (`mdbx_database_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_secure_items_mdbx_database_folder` ON `secure_items` (`mdbx_database_id`, `mdbx_folder_id`)");
        // This follows the same NULL-exempt rule as the password_entries pair. Each unique index
        // covers only its own table, so a secure item and a password entry may hold the same vault
        // and cipher id without conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_secure_items_mivera_vault_cipher_unique` ON `secure_items` (`mivera_vault_id`, `mivera_cipher_id`)");
        // No foreign keys point at categories and it has no indexes. The categoryId columns
        // elsewhere and mivera_folders.local_monica_category_id are plain integers, so deleting
        // a category leaves those values in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `sync_item_types` TEXT DEFAULT NULL)");
        // itemId and itemType are plain values with no foreign key, so a log row outlives the item
        // it names. changesJson, deviceId and deviceName default to the empty string, isReverted
        // defaults to 0, and timestamp must be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `operation_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemType` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `itemTitle` TEXT NOT NULL, `operationType` TEXT NOT NULL, `changesJson` TEXT NOT NULL DEFAULT '', `deviceId` TEXT NOT NULL DEFAULT '', `deviceName` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `isReverted` INTEGER NOT NULL DEFAULT 0)");
        // The timestamp index lets logs be read in time order or by time range without sorting the
        // whole table. The itemType index on the next line serves filtering by type.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_operation_logs_timestamp` ON `operation_logs` (`timestamp`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_operation_logs_itemType` ON `operation_logs` (`itemType`)");
        // No column here has a DEFAULT clause, so every NOT NULL column, down to
        // kdf_transform_rounds, kdf_memory_bytes and kdf_parallelism, must be given on insert.
        // source_id is a plain nullable integer with no foreign key to keepass_remote_sources, so
        // deleting a remote source leaves the id in place. Deleting a row here cascades to its
        // keepass_remote_sync_states row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_keepass_databases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `filePath` TEXT NOT NULL, `keyFileUri` TEXT, `storage_location` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` INTEGER, `open_mode` TEXT NOT NULL, `working_copy_path` TEXT, `cache_copy_path` TEXT, `is_offline_available` INTEGER NOT NULL, `encrypted_password` TEXT, `created_at` INTEGER NOT NULL, `last_accessed_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `last_sync_status` TEXT NOT NULL, `last_sync_error` TEXT, `is_default` INTEGER NOT NULL, `description` TEXT, `entry_count` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `kdbx_major_version` INTEGER NOT NULL, `cipher_algorithm` TEXT NOT NULL, `kdf_algorithm` TEXT NOT NULL, `kdf_transform_rounds` INTEGER NOT NULL, `kdf_memory_bytes` INTEGER NOT NULL, `kdf_parallelism` INTEGER NOT NULL)");
        // The three indexes cover storage_location, source_type and source_id one column at a
        // time. None of them is unique, so several databases may share a location or a source.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_keepass_databases_storage_location` ON `local_keepass_databases` (`storage_location`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_keepass_databases_source_type` ON `local_keepass_databases` (`source_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_keepass_databases_source_id` ON `local_keepass_databases` (`source_id`)");
        // No foreign key leads into or out of this table. The credential columns,
        // username_encrypted, password_encrypted and token_ref, are nullable, while
        // allow_metered_network and auto_sync_enabled are NOT NULL with no default and must be
        // given on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keepass_remote_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_type` TEXT NOT NULL, `display_name` TEXT NOT NULL, `remote_path` TEXT NOT NULL, `remote_parent_path` TEXT, `base_url` TEXT, `account_id` TEXT, `drive_id` TEXT, `item_id` TEXT, `username_encrypted` TEXT, `password_encrypted` TEXT, `token_ref` TEXT, `allow_metered_network` INTEGER NOT NULL, `auto_sync_enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sources_provider_type` ON `keepass_remote_sources` (`provider_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sources_display_name` ON `keepass_remote_sources` (`display_name`)");
        // database_id is both the primary key and a cascading foreign key, so each local keepass
        // database has at most one sync state. With foreign keys on, inserting a state for an id
        // missing from local_keepass_databases fails. For example, deleting database 4 also
        // deletes the state row whose database_id is 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keepass_remote_sync_states` (`database_id` INTEGER NOT NULL, `remote_version_token` TEXT, `remote_etag` TEXT, `remote_last_modified` INTEGER, `base_hash` TEXT, `working_hash` TEXT, `has_local_changes` INTEGER NOT NULL, `has_remote_changes` INTEGER NOT NULL, `sync_phase` TEXT NOT NULL, `last_success_at` INTEGER, `last_failure_at` INTEGER, `failure_code` TEXT, `failure_message` TEXT, `retry_count` INTEGER NOT NULL, PRIMARY KEY(`database_id`), FOREIGN KEY(`database_id`) REFERENCES `local_keepass_databases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The sync_phase and last_failure_at indexes let rows be picked out by phase, or ordered
        // by their last failure time, without a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sync_states_sync_phase` ON `keepass_remote_sync_states` (`sync_phase`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_keepass_remote_sync_states_last_failure_at` ON `keepass_remote_sync_states` (`last_failure_at`)");
        // keepassDatabaseId has no foreign key, so deleting a local_keepass_databases row leaves
        // its group configs behind. groupUuid is nullable, and the mivera and sync_item_types
        // columns default to NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keepass_group_sync_configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keepassDatabaseId` INTEGER NOT NULL, `groupPath` TEXT NOT NULL, `groupUuid` TEXT, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `sync_item_types` TEXT DEFAULT NULL, `updated_at` INTEGER NOT NULL)");
        // At most one config per (keepassDatabaseId, groupPath). Both columns are NOT NULL, so
        // unlike the Mivera unique indexes there is no NULL exemption. A second insert for the
        // same pair conflicts.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_keepass_group_sync_configs_keepassDatabaseId_groupPath` ON `keepass_group_sync_configs` (`keepassDatabaseId`, `groupPath`)");
        // Each custom field belongs to exactly one password entry through the non-null entry_id,
        // and it is deleted with that entry. is_protected and sort_order default to 0, so a field
        // inserted without them sorts as 0 and is stored unprotected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `is_protected` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`entry_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite does not index foreign-key child columns by itself. Without this index, each
        // delete from password_entries would scan custom_fields to find the rows to cascade.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_fields_entry_id` ON `custom_fields` (`entry_id`)");
        // item_key is a TEXT primary key with no AUTOINCREMENT id, so there is exactly one row per
        // key. A second insert with the same key conflicts unless the insert replaces. No foreign
        // key ties a key to any other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `password_page_aggregate_stack_entries` (`item_key` TEXT NOT NULL, `stack_group_id` TEXT NOT NULL, `stack_order` INTEGER NOT NULL DEFAULT 0, `updated_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`item_key`))");
        // The index on stack_group_id fetches all members of one stack group. Order within a group
        // comes from stack_order, which defaults to 0.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_page_aggregate_stack_entries_group` ON `password_page_aggregate_stack_entries` (`stack_group_id`)");
        // entry_id is both the primary key and a cascading foreign key to password_entries, so an
        // entry has zero or one meta row, and that row goes away with the entry. provider_type
        // defaults to 'LOCAL' and sync_status to 'SYNCED'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `password_archive_sync_meta` (`entry_id` INTEGER NOT NULL, `provider_type` TEXT NOT NULL DEFAULT 'LOCAL', `origin_keepass_database_id` INTEGER DEFAULT NULL, `origin_keepass_group_path` TEXT DEFAULT NULL, `origin_mivera_folder_id` TEXT DEFAULT NULL, `sync_status` TEXT NOT NULL DEFAULT 'SYNCED', `last_error` TEXT DEFAULT NULL, `updated_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`entry_id`), FOREIGN KEY(`entry_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The provider_type index here and the sync_status index on the next line let meta rows be
        // listed per provider or per status.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_archive_sync_meta_provider_type` ON `password_archive_sync_meta` (`provider_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_archive_sync_meta_sync_status` ON `password_archive_sync_meta` (`sync_status`)");
        // Unlike the archive meta table, this table keys rows by its own id, so one password entry
        // can have many history rows. All of them are deleted with the entry through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `password_history_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `password` TEXT NOT NULL, `last_used_at` INTEGER NOT NULL, FOREIGN KEY(`entry_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_history_entries_entry_id` ON `password_history_entries` (`entry_id`)");
        // The composite index returns one entry's history already ordered by last_used_at. The
        // single-column index above covers lookups by entry_id alone and serves the cascade on
        // delete.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_password_history_entries_entry_id_last_used_at` ON `password_history_entries` (`entry_id`, `last_used_at`)");
        // passkeys has no foreign key at all. bound_password_id, category_id and the keepass, mdbx
        // and mivera ids are plain values, so deleting a password entry leaves bound_password_id
        // holding an id that no longer exists. sync_status defaults to 'NONE' and passkey_mode to
        // 'LEGACY'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passkeys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `credential_id` TEXT NOT NULL, `rp_id` TEXT NOT NULL, `rp_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_display_name` TEXT NOT NULL, `public_key_algorithm` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `private_key_alias` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_used_at` INTEGER NOT NULL, `use_count` INTEGER NOT NULL, `icon_url` TEXT, `is_discoverable` INTEGER NOT NULL, `is_user_verification_required` INTEGER NOT NULL, `transports` TEXT NOT NULL, `aaguid` TEXT NOT NULL, `sign_count` INTEGER NOT NULL, `is_backed_up` INTEGER NOT NULL, `notes` TEXT NOT NULL, `bound_password_id` INTEGER DEFAULT NULL, `category_id` INTEGER DEFAULT NULL, `keepass_database_id` INTEGER DEFAULT NULL, `keepass_group_path` TEXT DEFAULT NULL, `mdbx_database_id` INTEGER DEFAULT NULL, `mdbx_folder_id` TEXT DEFAULT NULL, `mivera_vault_id` INTEGER DEFAULT NULL, `mivera_folder_id` TEXT DEFAULT NULL, `mivera_cipher_id` TEXT DEFAULT NULL, `sync_status` TEXT NOT NULL DEFAULT 'NONE', `passkey_mode` TEXT NOT NULL DEFAULT 'LEGACY')");
        // The credential_id, rp_id and user_name indexes are non-unique, so the same credential id
        // may appear on several rows, for example once per mivera scope.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_credential_id` ON `passkeys` (`credential_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_rp_id` ON `passkeys` (`rp_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_user_name` ON `passkeys` (`user_name`)");
        // This index is non-unique, unlike the vault and cipher pairs on password_entries and
        // secure_items, so many passkeys may share one vault and cipher.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_mivera_vault_cipher` ON `passkeys` (`mivera_vault_id`, `mivera_cipher_id`)");
        // A non-unique index on (mivera_vault_id, mivera_cipher_id, credential_id). Several
        // passkeys with the same credential under one cipher are allowed here. Only the
        // KeePass-scoped index below is unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_mivera_scope_credential` ON `passkeys` (`mivera_vault_id`, `mivera_cipher_id`, `credential_id`)");
        // keepass_database_id is nullable and SQLite lets NULLs differ in a unique index, so the
        // rule binds only rows whose database id is set. Two rows with database 3, mode 'LEGACY'
        // and the same credential conflict. The same credential under mode 'LEGACY' and another
        // mode, or with a NULL database id, does not.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_passkeys_keepass_scope_credential` ON `passkeys` (`keepass_database_id`, `passkey_mode`, `credential_id`)");
        // These are the same pair of mdbx indexes that password_entries and secure_items carry:
        // one on the database id, and one on the database and folder together.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_mdbx_database_id` ON `passkeys` (`mdbx_database_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_passkeys_mdbx_database_folder` ON `passkeys` (`mdbx_database_id`, `mdbx_folder_id`)");
        // No foreign key leaves mivera_vaults, but five tables point at it with ON DELETE NO
        // ACTION. With foreign keys on, deleting a vault that still has rows in mivera_folders,
        // mivera_sends, mivera_conflict_backups, mivera_pending_operations or
        // mivera_sync_raw_entry_records fails unless the checks are deferred. is_locked and
        // sync_enabled default to 1, while is_default, is_connected and tls_mtls_enabled default
        // to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mivera_vaults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `canonical_email` TEXT NOT NULL DEFAULT '', `user_id` TEXT, `account_key` TEXT NOT NULL DEFAULT '', `display_name` TEXT, `server_url` TEXT NOT NULL, `identity_url` TEXT NOT NULL, `api_url` TEXT NOT NULL, `events_url` TEXT, `tls_certificate_alias` TEXT, `tls_ca_certificate_pem` TEXT, `tls_mtls_enabled` INTEGER NOT NULL DEFAULT 0, `tls_client_cert_pkcs12` TEXT, `tls_encrypted_client_cert_password` TEXT, `encrypted_access_token` TEXT, `encrypted_refresh_token` TEXT, `access_token_expires_at` INTEGER, `encrypted_master_key` TEXT, `encrypted_enc_key` TEXT, `encrypted_mac_key` TEXT, `kdf_type` INTEGER NOT NULL, `kdf_iterations` INTEGER NOT NULL, `kdf_memory` INTEGER, `kdf_parallelism` INTEGER, `last_sync_at` INTEGER, `last_full_sync_at` INTEGER, `revision_date` TEXT, `is_default` INTEGER NOT NULL DEFAULT 0, `is_locked` INTEGER NOT NULL DEFAULT 1, `is_connected` INTEGER NOT NULL DEFAULT 0, `sync_enabled` INTEGER NOT NULL DEFAULT 1, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // account_key is NOT NULL, defaults to the empty string and is unique. So at most one
        // vault can be stored with account_key omitted: a second insert that relies on the default
        // collides on the empty string.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mivera_vaults_account_key` ON `mivera_vaults` (`account_key`)");
        // canonical_email is indexed but not unique, so two vaults may share it as long as their
        // account_key values differ.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_vaults_canonical_email` ON `mivera_vaults` (`canonical_email`)");
        // The is_default index finds default vaults quickly, but nothing in the schema limits how
        // many rows have is_default set to 1.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_vaults_is_default` ON `mivera_vaults` (`is_default`)");
        // vault_id is NOT NULL and references mivera_vaults with no cascade, so each folder
        // must point at an existing vault. local_monica_category_id has no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mivera_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `mivera_folder_id` TEXT NOT NULL, `name` TEXT NOT NULL, `encrypted_name` TEXT, `revision_date` TEXT NOT NULL, `last_synced_at` INTEGER NOT NULL, `is_local_modified` INTEGER NOT NULL DEFAULT 0, `local_monica_category_id` INTEGER, `sort_order` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The vault_id index serves lookups of a vault's folders. It also serves the NO ACTION
        // check when a vault is deleted, which must find any folder rows that still reference it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_folders_vault_id` ON `mivera_folders` (`vault_id`)");
        // Unique on mivera_folder_id alone, not per vault. A folder id already stored for one
        // vault cannot be inserted again for another.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mivera_folders_mivera_folder_id` ON `mivera_folders` (`mivera_folder_id`)");
        // vault_id must reference an existing vault. Most columns are NOT NULL without defaults,
        // including access_count, has_password, disabled, hide_email and share_url, so inserts
        // must supply them. is_dirty defaults to 0. file_size is stored as TEXT while access_count
        // is an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mivera_sends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `mivera_send_id` TEXT NOT NULL, `access_id` TEXT NOT NULL, `key_base64` TEXT, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `notes` TEXT NOT NULL, `text_content` TEXT, `is_text_hidden` INTEGER NOT NULL, `file_name` TEXT, `file_size` TEXT, `access_count` INTEGER NOT NULL, `max_access_count` INTEGER, `has_password` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `hide_email` INTEGER NOT NULL, `revision_date` TEXT NOT NULL, `expiration_date` TEXT, `deletion_date` TEXT, `share_url` TEXT NOT NULL, `last_synced_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_dirty` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_sends_vault_id` ON `mivera_sends` (`vault_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_sends_mivera_send_id` ON `mivera_sends` (`mivera_send_id`)");
        // Here uniqueness is per vault: (vault_id, mivera_send_id) is unique. The separate
        // mivera_send_id index is non-unique, so the same send id may appear under two vaults.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mivera_sends_vault_id_mivera_send_id` ON `mivera_sends` (`vault_id`, `mivera_send_id`)");
        // The updated_at index lets sends be listed by modification time without sorting the
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_sends_updated_at` ON `mivera_sends` (`updated_at`)");
        // Only vault_id has a foreign key. entry_id and mivera_cipher_id are plain nullable
        // values, so a backup remains after the password entry it names is deleted. is_resolved
        // defaults to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mivera_conflict_backups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `entry_id` INTEGER, `mivera_cipher_id` TEXT, `conflict_type` TEXT NOT NULL, `local_data_json` TEXT NOT NULL, `server_data_json` TEXT, `local_revision_date` TEXT, `server_revision_date` TEXT, `entry_title` TEXT NOT NULL, `description` TEXT, `is_resolved` INTEGER NOT NULL DEFAULT 0, `resolution` TEXT, `resolved_at` INTEGER, `created_at` INTEGER NOT NULL, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The four non-unique indexes cover vault, entry, conflict type and creation time.
        // entry_id is indexed although it is not a foreign key, so backups can still be found for
        // an entry id after that entry is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_vault_id` ON `mivera_conflict_backups` (`vault_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_entry_id` ON `mivera_conflict_backups` (`entry_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_conflict_type` ON `mivera_conflict_backups` (`conflict_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_conflict_backups_created_at` ON `mivera_conflict_backups` (`created_at`)");
        // vault_id is the only foreign key. operation_type, target_type, payload_json and status
        // must all be supplied. An insert that omits the others stores item_type 'PASSWORD',
        // retry_count 0 and max_retries 3; last_attempt_at and completed_at start NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mivera_pending_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `entry_id` INTEGER, `mivera_cipher_id` TEXT, `item_type` TEXT NOT NULL DEFAULT 'PASSWORD', `operation_type` TEXT NOT NULL, `target_type` TEXT NOT NULL, `payload_json` TEXT NOT NULL, `status` TEXT NOT NULL, `retry_count` INTEGER NOT NULL DEFAULT 0, `max_retries` INTEGER NOT NULL DEFAULT 3, `last_error` TEXT, `last_attempt_at` INTEGER, `created_at` INTEGER NOT NULL, `completed_at` INTEGER, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_vault_id` ON `mivera_pending_operations` (`vault_id`)");
        // The status, created_at and item_type indexes on this line and the next two let rows be
        // selected by status, ordered by creation time, or filtered by item type.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_status` ON `mivera_pending_operations` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_created_at` ON `mivera_pending_operations` (`created_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_pending_operations_item_type` ON `mivera_pending_operations` (`item_type`)");
        // The composite index (vault_id, mivera_cipher_id, captured_at) lets one cipher's
        // records in one vault be read in capture order. The captured_at index alone serves range
        // scans by time across all vaults. success defaults to 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mivera_sync_raw_entry_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vault_id` INTEGER NOT NULL, `mivera_cipher_id` TEXT NOT NULL, `operation` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `payload_cipher_text` TEXT NOT NULL, `payload_digest` TEXT NOT NULL, `payload_source` TEXT NOT NULL, `response_code` INTEGER, `success` INTEGER NOT NULL DEFAULT 1, `captured_at` INTEGER NOT NULL, FOREIGN KEY(`vault_id`) REFERENCES `mivera_vaults`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_sync_raw_entry_records_vault_id_mivera_cipher_id_captured_at` ON `mivera_sync_raw_entry_records` (`vault_id`, `mivera_cipher_id`, `captured_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mivera_sync_raw_entry_records_captured_at` ON `mivera_sync_raw_entry_records` (`captured_at`)");
        // parent_password_id is a cascading foreign key to password_entries, so attachments hang
        // only off password entries and disappear with them. is_deleted is NOT NULL with no
        // default, unlike the isDeleted columns of the other tables, so every insert must give it.
        // download_state must also be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_password_id` INTEGER NOT NULL, `source` TEXT NOT NULL, `file_name` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `size_bytes` INTEGER NOT NULL, `sha256_hex` TEXT, `wrapped_cek` TEXT, `local_path` TEXT, `mivera_attachment_id` TEXT, `mivera_url` TEXT, `mivera_file_key_enc` TEXT, `keepass_binary_ref` TEXT, `download_state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_at` INTEGER, FOREIGN KEY(`parent_password_id`) REFERENCES `password_entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The parent index serves both listing an entry's attachments and the cascade lookup when
        // that entry is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_parent` ON `attachments` (`parent_password_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_source` ON `attachments` (`source`)");
        // The bw_id and kp_ref index names are kept as they stand. They cover mivera_attachment_id
        // and keepass_binary_ref respectively, and neither is unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_bw_id` ON `attachments` (`mivera_attachment_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_kp_ref` ON `attachments` (`keepass_binary_ref`)");
        // source_id is a plain nullable integer with no foreign key to mdbx_remote_sources, and
        // this table has no DEFAULT clause on any column. Every NOT NULL column, tiga_mode,
        // unlock_method, kdf_profile and project_count among them, must be given on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_mdbx_databases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `storage_location` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` INTEGER, `tiga_mode` TEXT NOT NULL, `encrypted_password` TEXT, `unlock_method` TEXT NOT NULL, `kdf_profile` TEXT NOT NULL, `key_file_name` TEXT, `key_file_uri` TEXT, `key_file_fingerprint` TEXT, `description` TEXT, `created_at` INTEGER NOT NULL, `last_accessed_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `is_default` INTEGER NOT NULL, `project_count` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `working_copy_path` TEXT, `cache_copy_path` TEXT, `is_offline_available` INTEGER NOT NULL, `last_sync_status` TEXT NOT NULL, `last_sync_error` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_mdbx_databases_storage_location` ON `local_mdbx_databases` (`storage_location`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_mdbx_databases_source_type` ON `local_mdbx_databases` (`source_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_mdbx_databases_source_id` ON `local_mdbx_databases` (`source_id`)");
        // mdbx_remote_sources has no foreign keys and just one non-unique index on display_name,
        // so two sources may share a display name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mdbx_remote_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_name` TEXT NOT NULL, `remote_path` TEXT NOT NULL, `remote_parent_path` TEXT, `base_url` TEXT, `username_encrypted` TEXT, `password_encrypted` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mdbx_remote_sources_display_name` ON `mdbx_remote_sources` (`display_name`)");
        // Room keeps its identity hash in this table. It is created alongside the schema but is
        // left out of dropAllTables, clearAllTables, validation and the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, even when creation runs again.
        // The hash stored here must stay equal to the identity hash passed to RoomOpenHelper, or
        // opening the file fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2a98dee66a0fbd13cd3abd4d345193')");
      }

      // Room calls this during destructive recreation, before createAllTables runs again. Indexes
      // go with their tables, while room_master_table is kept and its row is replaced on
      // recreation.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in creation order, and each DROP uses IF EXISTS, so a file missing
        // some tables does not stop the rest from being dropped.
        db.execSQL("DROP TABLE IF EXISTS `password_entries`");
        db.execSQL("DROP TABLE IF EXISTS `secure_items`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `operation_logs`");
        db.execSQL("DROP TABLE IF EXISTS `local_keepass_databases`");
        db.execSQL("DROP TABLE IF EXISTS `keepass_remote_sources`");
        db.execSQL("DROP TABLE IF EXISTS `keepass_remote_sync_states`");
        db.execSQL("DROP TABLE IF EXISTS `keepass_group_sync_configs`");
        db.execSQL("DROP TABLE IF EXISTS `custom_fields`");
        db.execSQL("DROP TABLE IF EXISTS `password_page_aggregate_stack_entries`");
        db.execSQL("DROP TABLE IF EXISTS `password_archive_sync_meta`");
        db.execSQL("DROP TABLE IF EXISTS `password_history_entries`");
        db.execSQL("DROP TABLE IF EXISTS `passkeys`");
        db.execSQL("DROP TABLE IF EXISTS `mivera_vaults`");
        db.execSQL("DROP TABLE IF EXISTS `mivera_folders`");
        db.execSQL("DROP TABLE IF EXISTS `mivera_sends`");
        db.execSQL("DROP TABLE IF EXISTS `mivera_conflict_backups`");
        db.execSQL("DROP TABLE IF EXISTS `mivera_pending_operations`");
        db.execSQL("DROP TABLE IF EXISTS `mivera_sync_raw_entry_records`");
        db.execSQL("DROP TABLE IF EXISTS `attachments`");
        db.execSQL("DROP TABLE IF EXISTS `local_mdbx_databases`");
        db.execSQL("DROP TABLE IF EXISTS `mdbx_remote_sources`");
        // mCallbacks is read once into a local, so the null check and the loop see the same list.
        // The list stays null when the builder registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear of the destructive migration only after all 22 tables are gone, so
            // they must not expect old rows to be readable.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables, so each registered callback's onCreate
      // sees every table and index already in place and can seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after creation or migration, and before any DAO
      // query uses the database.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored in the inherited field first, because the invalidation tracker set
        // up two lines down works through the database this class holds.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection, so that later writes to the 22
        // listed tables can be reported to Room's observers.
        internalInitInvalidationTracker(db);
        // User callbacks run last, so their onOpen already has foreign keys on and change tracking
        // active.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing runs after a migration here. Checking the resulting schema is left to
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before migrations run, Room's helper removes the triggers it keeps for FTS tables. The
        // tracker here registers no FTS shadow tables, so there is nothing of that kind in this
        // schema for it to act on.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Room calls this to check the live schema, for example after migrations. For each table in
      // creation order, it builds the expected columns, foreign keys and indexes, reads the real
      // ones, and returns a failure at the first difference. Only when all 22 tables match does it
      // return a valid result.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 53 equals the number of columns put below. The maps and sets that follow
        // are sized in the same way, table by table.
        final HashMap<String, TableInfo.Column> _columnsPasswordEntries = new HashMap<String, TableInfo.Column>(53);
        // A column is described by its name, declared type, not-null flag, primary-key position
        // and default text, then one more argument that is 1 on every column. id has position 1 as
        // the only primary-key column; every other column has 0.
        _columnsPasswordEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPasswordEntries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("isGroupCover", new TableInfo.Column("isGroupCover", "INTEGER", true, 0, null, 1));
        _columnsPasswordEntries.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("addressLine", new TableInfo.Column("addressLine", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardNumber", new TableInfo.Column("creditCardNumber", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardHolder", new TableInfo.Column("creditCardHolder", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardExpiry", new TableInfo.Column("creditCardExpiry", "TEXT", true, 0, null, 1));
        _columnsPasswordEntries.put("creditCardCVV", new TableInfo.Column("creditCardCVV", "TEXT", true, 0, null, 1));
        // categoryId has null as its expected default because its CREATE text has no DEFAULT
        // clause. boundNoteId, declared DEFAULT NULL, expects the text NULL instead. Expected
        // defaults copy the SQL, not Java values.
        _columnsPasswordEntries.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsPasswordEntries.put("boundNoteId", new TableInfo.Column("boundNoteId", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepassDatabaseId", new TableInfo.Column("keepassDatabaseId", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepassGroupPath", new TableInfo.Column("keepassGroupPath", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepass_entry_uuid", new TableInfo.Column("keepass_entry_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("keepass_group_uuid", new TableInfo.Column("keepass_group_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mdbx_database_id", new TableInfo.Column("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mdbx_folder_id", new TableInfo.Column("mdbx_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("authenticatorKey", new TableInfo.Column("authenticatorKey", "TEXT", true, 0, null, 1));
        // Defaults are held as SQL text with their quotes. The empty-string default is written as
        // two single quotes, a text default as 'PASSWORD' or 'NONE', and a numeric default as bare
        // 0 or 1.
        _columnsPasswordEntries.put("passkey_bindings", new TableInfo.Column("passkey_bindings", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("ssh_key_data", new TableInfo.Column("ssh_key_data", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("loginType", new TableInfo.Column("loginType", "TEXT", true, 0, "'PASSWORD'", 1));
        _columnsPasswordEntries.put("ssoProvider", new TableInfo.Column("ssoProvider", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("ssoRefEntryId", new TableInfo.Column("ssoRefEntryId", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("wifi_metadata", new TableInfo.Column("wifi_metadata", "TEXT", true, 0, "''", 1));
        _columnsPasswordEntries.put("customIconType", new TableInfo.Column("customIconType", "TEXT", true, 0, "'NONE'", 1));
        _columnsPasswordEntries.put("customIconValue", new TableInfo.Column("customIconValue", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("customIconUpdatedAt", new TableInfo.Column("customIconUpdatedAt", "INTEGER", true, 0, "0", 1));
        _columnsPasswordEntries.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, "0", 1));
        _columnsPasswordEntries.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, "0", 1));
        _columnsPasswordEntries.put("archivedAt", new TableInfo.Column("archivedAt", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("replica_group_id", new TableInfo.Column("replica_group_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_vault_id", new TableInfo.Column("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_cipher_id", new TableInfo.Column("mivera_cipher_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_folder_id", new TableInfo.Column("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_revision_date", new TableInfo.Column("mivera_revision_date", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordEntries.put("mivera_cipher_type", new TableInfo.Column("mivera_cipher_type", "INTEGER", true, 0, "1", 1));
        _columnsPasswordEntries.put("mivera_local_modified", new TableInfo.Column("mivera_local_modified", "INTEGER", true, 0, "0", 1));
        // The set is empty because password_entries itself declares no foreign key. The four
        // tables that cascade from it record their keys in their own sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasswordEntries = new HashSet<TableInfo.ForeignKey>(0);
        // There are seven entries, one for each CREATE INDEX on this table. An index is described
        // by its name, the unique flag, its columns, and one ASC per column; ASC is used because
        // the CREATE statements give no order and SQLite defaults to ascending.
        final HashSet<TableInfo.Index> _indicesPasswordEntries = new HashSet<TableInfo.Index>(7);
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_isDeleted", false, Arrays.asList("isDeleted"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_isArchived", false, Arrays.asList("isArchived"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_replica_group_id", false, Arrays.asList("replica_group_id"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_keepass_entry_uuid", false, Arrays.asList("keepass_entry_uuid"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_mdbx_database_id", false, Arrays.asList("mdbx_database_id"), Arrays.asList("ASC")));
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_mdbx_database_folder", false, Arrays.asList("mdbx_database_id", "mdbx_folder_id"), Arrays.asList("ASC", "ASC")));
        // The unique flag here is true, matching the CREATE UNIQUE INDEX. The other six
        // password_entries indexes are non-unique and carry false.
        _indicesPasswordEntries.add(new TableInfo.Index("index_password_entries_mivera_vault_cipher_unique", true, Arrays.asList("mivera_vault_id", "mivera_cipher_id"), Arrays.asList("ASC", "ASC")));
        // The expected table bundles the name with the three collections built above. Its equals
        // is what decides whether the live table matches.
        final TableInfo _infoPasswordEntries = new TableInfo("password_entries", _columnsPasswordEntries, _foreignKeysPasswordEntries, _indicesPasswordEntries);
        final TableInfo _existingPasswordEntries = TableInfo.read(db, "password_entries");
        // Any difference in columns, foreign keys or indexes fails this table. Because the method
        // returns at once, when two tables differ only the one checked earlier in this order is
        // reported.
        if (!_infoPasswordEntries.equals(_existingPasswordEntries)) {
          // The message names the table and its entity class, then prints the expected and found
          // structures. Room puts this text into the exception it throws for a failed result, so
          // that is where a schema mismatch is diagnosed.
          return new RoomOpenHelper.ValidationResult(false, "password_entries(raltatix.ru.monica.data.PasswordEntry).\n"
                  + " Expected:\n" + _infoPasswordEntries + "\n"
                  + " Found:\n" + _existingPasswordEntries);
        }
        // There are 26 columns. Unlike password_entries, categoryId here expects the default text
        // NULL, because secure_items declares it DEFAULT NULL.
        final HashMap<String, TableInfo.Column> _columnsSecureItems = new HashMap<String, TableInfo.Column>(26);
        _columnsSecureItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSecureItems.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsSecureItems.put("itemData", new TableInfo.Column("itemData", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("imagePaths", new TableInfo.Column("imagePaths", "TEXT", true, 0, null, 1));
        _columnsSecureItems.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_database_id", new TableInfo.Column("keepass_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_group_path", new TableInfo.Column("keepass_group_path", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_entry_uuid", new TableInfo.Column("keepass_entry_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("keepass_group_uuid", new TableInfo.Column("keepass_group_uuid", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mdbx_database_id", new TableInfo.Column("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("mdbx_folder_id", new TableInfo.Column("mdbx_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, "0", 1));
        _columnsSecureItems.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("replica_group_id", new TableInfo.Column("replica_group_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_vault_id", new TableInfo.Column("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_cipher_id", new TableInfo.Column("mivera_cipher_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_folder_id", new TableInfo.Column("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_revision_date", new TableInfo.Column("mivera_revision_date", "TEXT", false, 0, "NULL", 1));
        _columnsSecureItems.put("mivera_local_modified", new TableInfo.Column("mivera_local_modified", "INTEGER", true, 0, "0", 1));
        // sync_status is the last column and is not null, with the quoted default 'NONE'.
        // mivera_local_modified just above defaults to a bare 0.
        _columnsSecureItems.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, "'NONE'", 1));
        // The set is empty because secure_items declares no foreign key, and no other table
        // references it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecureItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecureItems = new HashSet<TableInfo.Index>(6);
        _indicesSecureItems.add(new TableInfo.Index("index_secure_items_isDeleted", false, Arrays.asList("isDeleted"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new TableInfo.Index("index_secure_items_replica_group_id", false, Arrays.asList("replica_group_id"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new TableInfo.Index("index_secure_items_keepass_entry_uuid", false, Arrays.asList("keepass_entry_uuid"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new TableInfo.Index("index_secure_items_mdbx_database_id", false, Arrays.asList("mdbx_database_id"), Arrays.asList("ASC")));
        _indicesSecureItems.add(new TableInfo.Index("index_secure_items_mdbx_database_folder", false, Arrays.asList("mdbx_database_id", "mdbx_folder_id"), Arrays.asList("ASC", "ASC")));
        _indicesSecureItems.add(new TableInfo.Index("index_secure_items_mivera_vault_cipher_unique", true, Arrays.asList("mivera_vault_id", "mivera_cipher_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSecureItems = new TableInfo("secure_items", _columnsSecureItems, _foreignKeysSecureItems, _indicesSecureItems);
        final TableInfo _existingSecureItems = TableInfo.read(db, "secure_items");
        if (!_infoSecureItems.equals(_existingSecureItems)) {
          return new RoomOpenHelper.ValidationResult(false, "secure_items(raltatix.ru.monica.data.SecureItem).\n"
                  + " Expected:\n" + _infoSecureItems + "\n"
                  + " Found:\n" + _existingSecureItems);
        }
        // Seven columns. Only id, name and sortOrder are required; the other four default to NULL.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("mivera_vault_id", new TableInfo.Column("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsCategories.put("mivera_folder_id", new TableInfo.Column("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsCategories.put("mdbx_database_id", new TableInfo.Column("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsCategories.put("sync_item_types", new TableInfo.Column("sync_item_types", "TEXT", false, 0, "NULL", 1));
        // Both sets are empty because the CREATE statement for categories declares no foreign key
        // and no index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(raltatix.ru.monica.data.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Ten columns, of which id, itemType, itemId, itemTitle, operationType and timestamp have
        // no default.
        final HashMap<String, TableInfo.Column> _columnsOperationLogs = new HashMap<String, TableInfo.Column>(10);
        _columnsOperationLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOperationLogs.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsOperationLogs.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsOperationLogs.put("itemTitle", new TableInfo.Column("itemTitle", "TEXT", true, 0, null, 1));
        _columnsOperationLogs.put("operationType", new TableInfo.Column("operationType", "TEXT", true, 0, null, 1));
        // changesJson, deviceId and deviceName each expect the empty-string default, and
        // isReverted expects 0, as in the CREATE text.
        _columnsOperationLogs.put("changesJson", new TableInfo.Column("changesJson", "TEXT", true, 0, "''", 1));
        _columnsOperationLogs.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, "''", 1));
        _columnsOperationLogs.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, "''", 1));
        _columnsOperationLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsOperationLogs.put("isReverted", new TableInfo.Column("isReverted", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationLogs = new HashSet<TableInfo.Index>(2);
        _indicesOperationLogs.add(new TableInfo.Index("index_operation_logs_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        _indicesOperationLogs.add(new TableInfo.Index("index_operation_logs_itemType", false, Arrays.asList("itemType"), Arrays.asList("ASC")));
        final TableInfo _infoOperationLogs = new TableInfo("operation_logs", _columnsOperationLogs, _foreignKeysOperationLogs, _indicesOperationLogs);
        final TableInfo _existingOperationLogs = TableInfo.read(db, "operation_logs");
        if (!_infoOperationLogs.equals(_existingOperationLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "operation_logs(raltatix.ru.monica.data.OperationLog).\n"
                  + " Expected:\n" + _infoOperationLogs + "\n"
                  + " Found:\n" + _existingOperationLogs);
        }
        // 27 columns, each with null as the expected default, because no column of
        // local_keepass_databases has a DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsLocalKeepassDatabases = new HashMap<String, TableInfo.Column>(27);
        _columnsLocalKeepassDatabases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalKeepassDatabases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("keyFileUri", new TableInfo.Column("keyFileUri", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("storage_location", new TableInfo.Column("storage_location", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("source_type", new TableInfo.Column("source_type", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("source_id", new TableInfo.Column("source_id", "INTEGER", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("open_mode", new TableInfo.Column("open_mode", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("working_copy_path", new TableInfo.Column("working_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("cache_copy_path", new TableInfo.Column("cache_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("is_offline_available", new TableInfo.Column("is_offline_available", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("encrypted_password", new TableInfo.Column("encrypted_password", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_accessed_at", new TableInfo.Column("last_accessed_at", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_synced_at", new TableInfo.Column("last_synced_at", "INTEGER", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_sync_status", new TableInfo.Column("last_sync_status", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("last_sync_error", new TableInfo.Column("last_sync_error", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsLocalKeepassDatabases.put("entry_count", new TableInfo.Column("entry_count", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdbx_major_version", new TableInfo.Column("kdbx_major_version", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("cipher_algorithm", new TableInfo.Column("cipher_algorithm", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_algorithm", new TableInfo.Column("kdf_algorithm", "TEXT", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_transform_rounds", new TableInfo.Column("kdf_transform_rounds", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_memory_bytes", new TableInfo.Column("kdf_memory_bytes", "INTEGER", true, 0, null, 1));
        _columnsLocalKeepassDatabases.put("kdf_parallelism", new TableInfo.Column("kdf_parallelism", "INTEGER", true, 0, null, 1));
        // This table declares no foreign key of its own. The cascading link from
        // keepass_remote_sync_states is checked when that table is validated.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalKeepassDatabases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalKeepassDatabases = new HashSet<TableInfo.Index>(3);
        _indicesLocalKeepassDatabases.add(new TableInfo.Index("index_local_keepass_databases_storage_location", false, Arrays.asList("storage_location"), Arrays.asList("ASC")));
        _indicesLocalKeepassDatabases.add(new TableInfo.Index("index_local_keepass_databases_source_type", false, Arrays.asList("source_type"), Arrays.asList("ASC")));
        _indicesLocalKeepassDatabases.add(new TableInfo.Index("index_local_keepass_databases_source_id", false, Arrays.asList("source_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocalKeepassDatabases = new TableInfo("local_keepass_databases", _columnsLocalKeepassDatabases, _foreignKeysLocalKeepassDatabases, _indicesLocalKeepassDatabases);
        final TableInfo _existingLocalKeepassDatabases = TableInfo.read(db, "local_keepass_databases");
        if (!_infoLocalKeepassDatabases.equals(_existingLocalKeepassDatabases)) {
          return new RoomOpenHelper.ValidationResult(false, "local_keepass_databases(raltatix.ru.monica.data.LocalKeePassDatabase).\n"
                  + " Expected:\n" + _infoLocalKeepassDatabases + "\n"
                  + " Found:\n" + _existingLocalKeepassDatabases);
        }
        // 16 columns with no defaults. Only the provider, names, path, the two flags and the
        // timestamps are not null.
        final HashMap<String, TableInfo.Column> _columnsKeepassRemoteSources = new HashMap<String, TableInfo.Column>(16);
        _columnsKeepassRemoteSources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsKeepassRemoteSources.put("provider_type", new TableInfo.Column("provider_type", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("remote_path", new TableInfo.Column("remote_path", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("remote_parent_path", new TableInfo.Column("remote_parent_path", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("base_url", new TableInfo.Column("base_url", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("drive_id", new TableInfo.Column("drive_id", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("username_encrypted", new TableInfo.Column("username_encrypted", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("password_encrypted", new TableInfo.Column("password_encrypted", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("token_ref", new TableInfo.Column("token_ref", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSources.put("allow_metered_network", new TableInfo.Column("allow_metered_network", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("auto_sync_enabled", new TableInfo.Column("auto_sync_enabled", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSources.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected, matching the CREATE statement, and the two indexes cover
        // provider_type and display_name.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeepassRemoteSources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeepassRemoteSources = new HashSet<TableInfo.Index>(2);
        _indicesKeepassRemoteSources.add(new TableInfo.Index("index_keepass_remote_sources_provider_type", false, Arrays.asList("provider_type"), Arrays.asList("ASC")));
        _indicesKeepassRemoteSources.add(new TableInfo.Index("index_keepass_remote_sources_display_name", false, Arrays.asList("display_name"), Arrays.asList("ASC")));
        final TableInfo _infoKeepassRemoteSources = new TableInfo("keepass_remote_sources", _columnsKeepassRemoteSources, _foreignKeysKeepassRemoteSources, _indicesKeepassRemoteSources);
        final TableInfo _existingKeepassRemoteSources = TableInfo.read(db, "keepass_remote_sources");
        if (!_infoKeepassRemoteSources.equals(_existingKeepassRemoteSources)) {
          return new RoomOpenHelper.ValidationResult(false, "keepass_remote_sources(raltatix.ru.monica.data.KeepassRemoteSource).\n"
                  + " Expected:\n" + _infoKeepassRemoteSources + "\n"
                  + " Found:\n" + _existingKeepassRemoteSources);
        }
        final HashMap<String, TableInfo.Column> _columnsKeepassRemoteSyncStates = new HashMap<String, TableInfo.Column>(14);
        // database_id carries primary-key position 1 as the only key column. Unlike the id columns
        // elsewhere, it is not declared AUTOINCREMENT, so its value must come from the parent
        // database row.
        _columnsKeepassRemoteSyncStates.put("database_id", new TableInfo.Column("database_id", "INTEGER", true, 1, null, 1));
        _columnsKeepassRemoteSyncStates.put("remote_version_token", new TableInfo.Column("remote_version_token", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("remote_etag", new TableInfo.Column("remote_etag", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("remote_last_modified", new TableInfo.Column("remote_last_modified", "INTEGER", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("base_hash", new TableInfo.Column("base_hash", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("working_hash", new TableInfo.Column("working_hash", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("has_local_changes", new TableInfo.Column("has_local_changes", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("has_remote_changes", new TableInfo.Column("has_remote_changes", "INTEGER", true, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("sync_phase", new TableInfo.Column("sync_phase", "TEXT", true, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("last_success_at", new TableInfo.Column("last_success_at", "INTEGER", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("last_failure_at", new TableInfo.Column("last_failure_at", "INTEGER", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("failure_code", new TableInfo.Column("failure_code", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("failure_message", new TableInfo.Column("failure_message", "TEXT", false, 0, null, 1));
        _columnsKeepassRemoteSyncStates.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeepassRemoteSyncStates = new HashSet<TableInfo.ForeignKey>(1);
        // A foreign key is described by the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. CASCADE followed by NO ACTION
        // therefore mirrors ON DELETE CASCADE ON UPDATE NO ACTION.
        _foreignKeysKeepassRemoteSyncStates.add(new TableInfo.ForeignKey("local_keepass_databases", "CASCADE", "NO ACTION", Arrays.asList("database_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeepassRemoteSyncStates = new HashSet<TableInfo.Index>(2);
        _indicesKeepassRemoteSyncStates.add(new TableInfo.Index("index_keepass_remote_sync_states_sync_phase", false, Arrays.asList("sync_phase"), Arrays.asList("ASC")));
        _indicesKeepassRemoteSyncStates.add(new TableInfo.Index("index_keepass_remote_sync_states_last_failure_at", false, Arrays.asList("last_failure_at"), Arrays.asList("ASC")));
        final TableInfo _infoKeepassRemoteSyncStates = new TableInfo("keepass_remote_sync_states", _columnsKeepassRemoteSyncStates, _foreignKeysKeepassRemoteSyncStates, _indicesKeepassRemoteSyncStates);
        final TableInfo _existingKeepassRemoteSyncStates = TableInfo.read(db, "keepass_remote_sync_states");
        if (!_infoKeepassRemoteSyncStates.equals(_existingKeepassRemoteSyncStates)) {
          return new RoomOpenHelper.ValidationResult(false, "keepass_remote_sync_states(raltatix.ru.monica.data.KeepassRemoteSyncState).\n"
                  + " Expected:\n" + _infoKeepassRemoteSyncStates + "\n"
                  + " Found:\n" + _existingKeepassRemoteSyncStates);
        }
        // Eight columns. The mivera and sync_item_types columns expect the default text NULL,
        // while groupUuid, declared without a DEFAULT clause, expects null.
        final HashMap<String, TableInfo.Column> _columnsKeepassGroupSyncConfigs = new HashMap<String, TableInfo.Column>(8);
        _columnsKeepassGroupSyncConfigs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsKeepassGroupSyncConfigs.put("keepassDatabaseId", new TableInfo.Column("keepassDatabaseId", "INTEGER", true, 0, null, 1));
        _columnsKeepassGroupSyncConfigs.put("groupPath", new TableInfo.Column("groupPath", "TEXT", true, 0, null, 1));
        _columnsKeepassGroupSyncConfigs.put("groupUuid", new TableInfo.Column("groupUuid", "TEXT", false, 0, null, 1));
        _columnsKeepassGroupSyncConfigs.put("mivera_vault_id", new TableInfo.Column("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsKeepassGroupSyncConfigs.put("mivera_folder_id", new TableInfo.Column("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsKeepassGroupSyncConfigs.put("sync_item_types", new TableInfo.Column("sync_item_types", "TEXT", false, 0, "NULL", 1));
        _columnsKeepassGroupSyncConfigs.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeepassGroupSyncConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeepassGroupSyncConfigs = new HashSet<TableInfo.Index>(1);
        // This is the only index on keepass_group_sync_configs and it is unique, so removing the
        // unique flag here, or in the CREATE statement alone, would fail validation.
        _indicesKeepassGroupSyncConfigs.add(new TableInfo.Index("index_keepass_group_sync_configs_keepassDatabaseId_groupPath", true, Arrays.asList("keepassDatabaseId", "groupPath"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoKeepassGroupSyncConfigs = new TableInfo("keepass_group_sync_configs", _columnsKeepassGroupSyncConfigs, _foreignKeysKeepassGroupSyncConfigs, _indicesKeepassGroupSyncConfigs);
        final TableInfo _existingKeepassGroupSyncConfigs = TableInfo.read(db, "keepass_group_sync_configs");
        if (!_infoKeepassGroupSyncConfigs.equals(_existingKeepassGroupSyncConfigs)) {
          return new RoomOpenHelper.ValidationResult(false, "keepass_group_sync_configs(raltatix.ru.monica.data.KeepassGroupSyncConfig).\n"
                  + " Expected:\n" + _infoKeepassGroupSyncConfigs + "\n"
                  + " Found:\n" + _existingKeepassGroupSyncConfigs);
        }
        // Six columns. is_protected and sort_order expect the default 0, and the rest have none.
        final HashMap<String, TableInfo.Column> _columnsCustomFields = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCustomFields.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", true, 0, null, 1));
        _columnsCustomFields.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCustomFields.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsCustomFields.put("is_protected", new TableInfo.Column("is_protected", "INTEGER", true, 0, "0", 1));
        _columnsCustomFields.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFields = new HashSet<TableInfo.ForeignKey>(1);
        // Same shape as the sync-state key: it points entry_id at password_entries.id and cascades
        // on delete.
        _foreignKeysCustomFields.add(new TableInfo.ForeignKey("password_entries", "CASCADE", "NO ACTION", Arrays.asList("entry_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCustomFields = new HashSet<TableInfo.Index>(1);
        _indicesCustomFields.add(new TableInfo.Index("index_custom_fields_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        final TableInfo _infoCustomFields = new TableInfo("custom_fields", _columnsCustomFields, _foreignKeysCustomFields, _indicesCustomFields);
        final TableInfo _existingCustomFields = TableInfo.read(db, "custom_fields");
        if (!_infoCustomFields.equals(_existingCustomFields)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_fields(raltatix.ru.monica.data.CustomField).\n"
                  + " Expected:\n" + _infoCustomFields + "\n"
                  + " Found:\n" + _existingCustomFields);
        }
        final HashMap<String, TableInfo.Column> _columnsPasswordPageAggregateStackEntries = new HashMap<String, TableInfo.Column>(4);
        // item_key is a TEXT column at primary-key position 1, and no other column is part of the
        // key.
        _columnsPasswordPageAggregateStackEntries.put("item_key", new TableInfo.Column("item_key", "TEXT", true, 1, null, 1));
        _columnsPasswordPageAggregateStackEntries.put("stack_group_id", new TableInfo.Column("stack_group_id", "TEXT", true, 0, null, 1));
        _columnsPasswordPageAggregateStackEntries.put("stack_order", new TableInfo.Column("stack_order", "INTEGER", true, 0, "0", 1));
        _columnsPasswordPageAggregateStackEntries.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasswordPageAggregateStackEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasswordPageAggregateStackEntries = new HashSet<TableInfo.Index>(1);
        _indicesPasswordPageAggregateStackEntries.add(new TableInfo.Index("index_password_page_aggregate_stack_entries_group", false, Arrays.asList("stack_group_id"), Arrays.asList("ASC")));
        final TableInfo _infoPasswordPageAggregateStackEntries = new TableInfo("password_page_aggregate_stack_entries", _columnsPasswordPageAggregateStackEntries, _foreignKeysPasswordPageAggregateStackEntries, _indicesPasswordPageAggregateStackEntries);
        final TableInfo _existingPasswordPageAggregateStackEntries = TableInfo.read(db, "password_page_aggregate_stack_entries");
        if (!_infoPasswordPageAggregateStackEntries.equals(_existingPasswordPageAggregateStackEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "password_page_aggregate_stack_entries(raltatix.ru.monica.data.PasswordPageAggregateStackEntry).\n"
                  + " Expected:\n" + _infoPasswordPageAggregateStackEntries + "\n"
                  + " Found:\n" + _existingPasswordPageAggregateStackEntries);
        }
        final HashMap<String, TableInfo.Column> _columnsPasswordArchiveSyncMeta = new HashMap<String, TableInfo.Column>(8);
        // entry_id is both the primary-key column and the foreign-key column, so the validation
        // below expects a key and a foreign key on the same column.
        _columnsPasswordArchiveSyncMeta.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", true, 1, null, 1));
        _columnsPasswordArchiveSyncMeta.put("provider_type", new TableInfo.Column("provider_type", "TEXT", true, 0, "'LOCAL'", 1));
        _columnsPasswordArchiveSyncMeta.put("origin_keepass_database_id", new TableInfo.Column("origin_keepass_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("origin_keepass_group_path", new TableInfo.Column("origin_keepass_group_path", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("origin_mivera_folder_id", new TableInfo.Column("origin_mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, "'SYNCED'", 1));
        _columnsPasswordArchiveSyncMeta.put("last_error", new TableInfo.Column("last_error", "TEXT", false, 0, "NULL", 1));
        _columnsPasswordArchiveSyncMeta.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasswordArchiveSyncMeta = new HashSet<TableInfo.ForeignKey>(1);
        // This is the same cascading key to password_entries as the one on custom_fields and on
        // password_history_entries below.
        _foreignKeysPasswordArchiveSyncMeta.add(new TableInfo.ForeignKey("password_entries", "CASCADE", "NO ACTION", Arrays.asList("entry_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPasswordArchiveSyncMeta = new HashSet<TableInfo.Index>(2);
        _indicesPasswordArchiveSyncMeta.add(new TableInfo.Index("index_password_archive_sync_meta_provider_type", false, Arrays.asList("provider_type"), Arrays.asList("ASC")));
        _indicesPasswordArchiveSyncMeta.add(new TableInfo.Index("index_password_archive_sync_meta_sync_status", false, Arrays.asList("sync_status"), Arrays.asList("ASC")));
        final TableInfo _infoPasswordArchiveSyncMeta = new TableInfo("password_archive_sync_meta", _columnsPasswordArchiveSyncMeta, _foreignKeysPasswordArchiveSyncMeta, _indicesPasswordArchiveSyncMeta);
        final TableInfo _existingPasswordArchiveSyncMeta = TableInfo.read(db, "password_archive_sync_meta");
        if (!_infoPasswordArchiveSyncMeta.equals(_existingPasswordArchiveSyncMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "password_archive_sync_meta(raltatix.ru.monica.data.PasswordArchiveSyncMeta).\n"
                  + " Expected:\n" + _infoPasswordArchiveSyncMeta + "\n"
                  + " Found:\n" + _existingPasswordArchiveSyncMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsPasswordHistoryEntries = new HashMap<String, TableInfo.Column>(4);
        _columnsPasswordHistoryEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPasswordHistoryEntries.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", true, 0, null, 1));
        _columnsPasswordHistoryEntries.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsPasswordHistoryEntries.put("last_used_at", new TableInfo.Column("last_used_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasswordHistoryEntries = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPasswordHistoryEntries.add(new TableInfo.ForeignKey("password_entries", "CASCADE", "NO ACTION", Arrays.asList("entry_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPasswordHistoryEntries = new HashSet<TableInfo.Index>(2);
        _indicesPasswordHistoryEntries.add(new TableInfo.Index("index_password_history_entries_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        // The two-column index lists its columns in order, entry_id then last_used_at, with one
        // ASC for each.
        _indicesPasswordHistoryEntries.add(new TableInfo.Index("index_password_history_entries_entry_id_last_used_at", false, Arrays.asList("entry_id", "last_used_at"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPasswordHistoryEntries = new TableInfo("password_history_entries", _columnsPasswordHistoryEntries, _foreignKeysPasswordHistoryEntries, _indicesPasswordHistoryEntries);
        final TableInfo _existingPasswordHistoryEntries = TableInfo.read(db, "password_history_entries");
        if (!_infoPasswordHistoryEntries.equals(_existingPasswordHistoryEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "password_history_entries(raltatix.ru.monica.data.PasswordHistoryEntry).\n"
                  + " Expected:\n" + _infoPasswordHistoryEntries + "\n"
                  + " Found:\n" + _existingPasswordHistoryEntries);
        }
        // 32 columns and no foreign keys. sync_status and passkey_mode are the only not-null
        // columns with defaults.
        final HashMap<String, TableInfo.Column> _columnsPasskeys = new HashMap<String, TableInfo.Column>(32);
        _columnsPasskeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPasskeys.put("credential_id", new TableInfo.Column("credential_id", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("rp_id", new TableInfo.Column("rp_id", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("rp_name", new TableInfo.Column("rp_name", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("user_display_name", new TableInfo.Column("user_display_name", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("public_key_algorithm", new TableInfo.Column("public_key_algorithm", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("private_key_alias", new TableInfo.Column("private_key_alias", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("last_used_at", new TableInfo.Column("last_used_at", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("use_count", new TableInfo.Column("use_count", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        _columnsPasskeys.put("is_discoverable", new TableInfo.Column("is_discoverable", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("is_user_verification_required", new TableInfo.Column("is_user_verification_required", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("transports", new TableInfo.Column("transports", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("aaguid", new TableInfo.Column("aaguid", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("sign_count", new TableInfo.Column("sign_count", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("is_backed_up", new TableInfo.Column("is_backed_up", "INTEGER", true, 0, null, 1));
        _columnsPasskeys.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsPasskeys.put("bound_password_id", new TableInfo.Column("bound_password_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("keepass_database_id", new TableInfo.Column("keepass_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("keepass_group_path", new TableInfo.Column("keepass_group_path", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("mdbx_database_id", new TableInfo.Column("mdbx_database_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("mdbx_folder_id", new TableInfo.Column("mdbx_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("mivera_vault_id", new TableInfo.Column("mivera_vault_id", "INTEGER", false, 0, "NULL", 1));
        _columnsPasskeys.put("mivera_folder_id", new TableInfo.Column("mivera_folder_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("mivera_cipher_id", new TableInfo.Column("mivera_cipher_id", "TEXT", false, 0, "NULL", 1));
        _columnsPasskeys.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, "'NONE'", 1));
        // passkey_mode expects the default 'LEGACY'. It is one of the three columns in the unique
        // keepass-scope index below.
        _columnsPasskeys.put("passkey_mode", new TableInfo.Column("passkey_mode", "TEXT", true, 0, "'LEGACY'", 1));
        // The set is empty because the passkeys table declares no foreign key, even for
        // bound_password_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasskeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasskeys = new HashSet<TableInfo.Index>(8);
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_credential_id", false, Arrays.asList("credential_id"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_rp_id", false, Arrays.asList("rp_id"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_user_name", false, Arrays.asList("user_name"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_mivera_vault_cipher", false, Arrays.asList("mivera_vault_id", "mivera_cipher_id"), Arrays.asList("ASC", "ASC")));
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_mivera_scope_credential", false, Arrays.asList("mivera_vault_id", "mivera_cipher_id", "credential_id"), Arrays.asList("ASC", "ASC", "ASC")));
        // Of the eight passkey indexes, this is the only one marked unique.
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_keepass_scope_credential", true, Arrays.asList("keepass_database_id", "passkey_mode", "credential_id"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_mdbx_database_id", false, Arrays.asList("mdbx_database_id"), Arrays.asList("ASC")));
        _indicesPasskeys.add(new TableInfo.Index("index_passkeys_mdbx_database_folder", false, Arrays.asList("mdbx_database_id", "mdbx_folder_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPasskeys = new TableInfo("passkeys", _columnsPasskeys, _foreignKeysPasskeys, _indicesPasskeys);
        final TableInfo _existingPasskeys = TableInfo.read(db, "passkeys");
        if (!_infoPasskeys.equals(_existingPasskeys)) {
          return new RoomOpenHelper.ValidationResult(false, "passkeys(raltatix.ru.monica.data.PasskeyEntry).\n"
                  + " Expected:\n" + _infoPasskeys + "\n"
                  + " Found:\n" + _existingPasskeys);
        }
        // 34 columns. Only the account fields, urls, kdf_type, kdf_iterations, the flags and the
        // timestamps are not null.
        final HashMap<String, TableInfo.Column> _columnsMiveraVaults = new HashMap<String, TableInfo.Column>(34);
        _columnsMiveraVaults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraVaults.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("canonical_email", new TableInfo.Column("canonical_email", "TEXT", true, 0, "''", 1));
        _columnsMiveraVaults.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        // account_key expects the empty-string default, the value that the unique index on
        // account_key allows only once.
        _columnsMiveraVaults.put("account_key", new TableInfo.Column("account_key", "TEXT", true, 0, "''", 1));
        _columnsMiveraVaults.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("server_url", new TableInfo.Column("server_url", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("identity_url", new TableInfo.Column("identity_url", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("api_url", new TableInfo.Column("api_url", "TEXT", true, 0, null, 1));
        _columnsMiveraVaults.put("events_url", new TableInfo.Column("events_url", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_certificate_alias", new TableInfo.Column("tls_certificate_alias", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_ca_certificate_pem", new TableInfo.Column("tls_ca_certificate_pem", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_mtls_enabled", new TableInfo.Column("tls_mtls_enabled", "INTEGER", true, 0, "0", 1));
        _columnsMiveraVaults.put("tls_client_cert_pkcs12", new TableInfo.Column("tls_client_cert_pkcs12", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("tls_encrypted_client_cert_password", new TableInfo.Column("tls_encrypted_client_cert_password", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_access_token", new TableInfo.Column("encrypted_access_token", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_refresh_token", new TableInfo.Column("encrypted_refresh_token", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("access_token_expires_at", new TableInfo.Column("access_token_expires_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_master_key", new TableInfo.Column("encrypted_master_key", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_enc_key", new TableInfo.Column("encrypted_enc_key", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("encrypted_mac_key", new TableInfo.Column("encrypted_mac_key", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("kdf_type", new TableInfo.Column("kdf_type", "INTEGER", true, 0, null, 1));
        _columnsMiveraVaults.put("kdf_iterations", new TableInfo.Column("kdf_iterations", "INTEGER", true, 0, null, 1));
        _columnsMiveraVaults.put("kdf_memory", new TableInfo.Column("kdf_memory", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("kdf_parallelism", new TableInfo.Column("kdf_parallelism", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("last_sync_at", new TableInfo.Column("last_sync_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("last_full_sync_at", new TableInfo.Column("last_full_sync_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraVaults.put("revision_date", new TableInfo.Column("revision_date", "TEXT", false, 0, null, 1));
        _columnsMiveraVaults.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, "0", 1));
        _columnsMiveraVaults.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, "1", 1));
        _columnsMiveraVaults.put("is_connected", new TableInfo.Column("is_connected", "INTEGER", true, 0, "0", 1));
        _columnsMiveraVaults.put("sync_enabled", new TableInfo.Column("sync_enabled", "INTEGER", true, 0, "1", 1));
        _columnsMiveraVaults.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraVaults.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveraVaults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiveraVaults = new HashSet<TableInfo.Index>(3);
        // The account_key index is expected to be unique. The canonical_email and is_default
        // indexes are expected to be non-unique.
        _indicesMiveraVaults.add(new TableInfo.Index("index_mivera_vaults_account_key", true, Arrays.asList("account_key"), Arrays.asList("ASC")));
        _indicesMiveraVaults.add(new TableInfo.Index("index_mivera_vaults_canonical_email", false, Arrays.asList("canonical_email"), Arrays.asList("ASC")));
        _indicesMiveraVaults.add(new TableInfo.Index("index_mivera_vaults_is_default", false, Arrays.asList("is_default"), Arrays.asList("ASC")));
        final TableInfo _infoMiveraVaults = new TableInfo("mivera_vaults", _columnsMiveraVaults, _foreignKeysMiveraVaults, _indicesMiveraVaults);
        final TableInfo _existingMiveraVaults = TableInfo.read(db, "mivera_vaults");
        if (!_infoMiveraVaults.equals(_existingMiveraVaults)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_vaults(raltatix.ru.monica.data.mivera.MiveraVault).\n"
                  + " Expected:\n" + _infoMiveraVaults + "\n"
                  + " Found:\n" + _existingMiveraVaults);
        }
        // Ten columns. local_monica_category_id is nullable, has no default and carries no foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsMiveraFolders = new HashMap<String, TableInfo.Column>(10);
        _columnsMiveraFolders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraFolders.put("vault_id", new TableInfo.Column("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraFolders.put("mivera_folder_id", new TableInfo.Column("mivera_folder_id", "TEXT", true, 0, null, 1));
        _columnsMiveraFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMiveraFolders.put("encrypted_name", new TableInfo.Column("encrypted_name", "TEXT", false, 0, null, 1));
        _columnsMiveraFolders.put("revision_date", new TableInfo.Column("revision_date", "TEXT", true, 0, null, 1));
        _columnsMiveraFolders.put("last_synced_at", new TableInfo.Column("last_synced_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraFolders.put("is_local_modified", new TableInfo.Column("is_local_modified", "INTEGER", true, 0, "0", 1));
        _columnsMiveraFolders.put("local_monica_category_id", new TableInfo.Column("local_monica_category_id", "INTEGER", false, 0, null, 1));
        _columnsMiveraFolders.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveraFolders = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, so a folder row blocks the deletion of its vault while
        // foreign keys are enabled.
        _foreignKeysMiveraFolders.add(new TableInfo.ForeignKey("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMiveraFolders = new HashSet<TableInfo.Index>(2);
        _indicesMiveraFolders.add(new TableInfo.Index("index_mivera_folders_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        // The mivera_folder_id index is expected to be unique on its own, matching the CREATE
        // statement, rather than paired with vault_id.
        _indicesMiveraFolders.add(new TableInfo.Index("index_mivera_folders_mivera_folder_id", true, Arrays.asList("mivera_folder_id"), Arrays.asList("ASC")));
        final TableInfo _infoMiveraFolders = new TableInfo("mivera_folders", _columnsMiveraFolders, _foreignKeysMiveraFolders, _indicesMiveraFolders);
        final TableInfo _existingMiveraFolders = TableInfo.read(db, "mivera_folders");
        if (!_infoMiveraFolders.equals(_existingMiveraFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_folders(raltatix.ru.monica.data.mivera.MiveraFolder).\n"
                  + " Expected:\n" + _infoMiveraFolders + "\n"
                  + " Found:\n" + _existingMiveraFolders);
        }
        // 25 columns, of which only is_dirty has a default.
        final HashMap<String, TableInfo.Column> _columnsMiveraSends = new HashMap<String, TableInfo.Column>(25);
        _columnsMiveraSends.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraSends.put("vault_id", new TableInfo.Column("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("mivera_send_id", new TableInfo.Column("mivera_send_id", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("access_id", new TableInfo.Column("access_id", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("key_base64", new TableInfo.Column("key_base64", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("text_content", new TableInfo.Column("text_content", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("is_text_hidden", new TableInfo.Column("is_text_hidden", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("file_size", new TableInfo.Column("file_size", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("access_count", new TableInfo.Column("access_count", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("max_access_count", new TableInfo.Column("max_access_count", "INTEGER", false, 0, null, 1));
        _columnsMiveraSends.put("has_password", new TableInfo.Column("has_password", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("hide_email", new TableInfo.Column("hide_email", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("revision_date", new TableInfo.Column("revision_date", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("deletion_date", new TableInfo.Column("deletion_date", "TEXT", false, 0, null, 1));
        _columnsMiveraSends.put("share_url", new TableInfo.Column("share_url", "TEXT", true, 0, null, 1));
        _columnsMiveraSends.put("last_synced_at", new TableInfo.Column("last_synced_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraSends.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveraSends = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMiveraSends.add(new TableInfo.ForeignKey("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMiveraSends = new HashSet<TableInfo.Index>(4);
        _indicesMiveraSends.add(new TableInfo.Index("index_mivera_sends_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraSends.add(new TableInfo.Index("index_mivera_sends_mivera_send_id", false, Arrays.asList("mivera_send_id"), Arrays.asList("ASC")));
        // The vault and send pair is expected to be unique, while the two single-column indexes
        // beside it are not.
        _indicesMiveraSends.add(new TableInfo.Index("index_mivera_sends_vault_id_mivera_send_id", true, Arrays.asList("vault_id", "mivera_send_id"), Arrays.asList("ASC", "ASC")));
        _indicesMiveraSends.add(new TableInfo.Index("index_mivera_sends_updated_at", false, Arrays.asList("updated_at"), Arrays.asList("ASC")));
        final TableInfo _infoMiveraSends = new TableInfo("mivera_sends", _columnsMiveraSends, _foreignKeysMiveraSends, _indicesMiveraSends);
        final TableInfo _existingMiveraSends = TableInfo.read(db, "mivera_sends");
        if (!_infoMiveraSends.equals(_existingMiveraSends)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_sends(raltatix.ru.monica.data.mivera.MiveraSend).\n"
                  + " Expected:\n" + _infoMiveraSends + "\n"
                  + " Found:\n" + _existingMiveraSends);
        }
        // 15 columns. entry_id and mivera_cipher_id are nullable, and is_resolved expects the
        // default 0.
        final HashMap<String, TableInfo.Column> _columnsMiveraConflictBackups = new HashMap<String, TableInfo.Column>(15);
        _columnsMiveraConflictBackups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraConflictBackups.put("vault_id", new TableInfo.Column("vault_id", "INTEGER", true, 0, null, 1));
        // entry_id is nullable and has no foreign key, so a backup row can exist without any
        // entry.
        _columnsMiveraConflictBackups.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("mivera_cipher_id", new TableInfo.Column("mivera_cipher_id", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("conflict_type", new TableInfo.Column("conflict_type", "TEXT", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("local_data_json", new TableInfo.Column("local_data_json", "TEXT", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("server_data_json", new TableInfo.Column("server_data_json", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("local_revision_date", new TableInfo.Column("local_revision_date", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("server_revision_date", new TableInfo.Column("server_revision_date", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("entry_title", new TableInfo.Column("entry_title", "TEXT", true, 0, null, 1));
        _columnsMiveraConflictBackups.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("is_resolved", new TableInfo.Column("is_resolved", "INTEGER", true, 0, "0", 1));
        _columnsMiveraConflictBackups.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("resolved_at", new TableInfo.Column("resolved_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraConflictBackups.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveraConflictBackups = new HashSet<TableInfo.ForeignKey>(1);
        // The only key is vault_id to mivera_vaults with NO ACTION on both delete and update, as
        // for the other mivera child tables.
        _foreignKeysMiveraConflictBackups.add(new TableInfo.ForeignKey("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMiveraConflictBackups = new HashSet<TableInfo.Index>(4);
        _indicesMiveraConflictBackups.add(new TableInfo.Index("index_mivera_conflict_backups_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraConflictBackups.add(new TableInfo.Index("index_mivera_conflict_backups_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        _indicesMiveraConflictBackups.add(new TableInfo.Index("index_mivera_conflict_backups_conflict_type", false, Arrays.asList("conflict_type"), Arrays.asList("ASC")));
        _indicesMiveraConflictBackups.add(new TableInfo.Index("index_mivera_conflict_backups_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        final TableInfo _infoMiveraConflictBackups = new TableInfo("mivera_conflict_backups", _columnsMiveraConflictBackups, _foreignKeysMiveraConflictBackups, _indicesMiveraConflictBackups);
        final TableInfo _existingMiveraConflictBackups = TableInfo.read(db, "mivera_conflict_backups");
        if (!_infoMiveraConflictBackups.equals(_existingMiveraConflictBackups)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_conflict_backups(raltatix.ru.monica.data.mivera.MiveraConflictBackup).\n"
                  + " Expected:\n" + _infoMiveraConflictBackups + "\n"
                  + " Found:\n" + _existingMiveraConflictBackups);
        }
        // 15 columns. item_type expects 'PASSWORD', retry_count 0 and max_retries 3.
        final HashMap<String, TableInfo.Column> _columnsMiveraPendingOperations = new HashMap<String, TableInfo.Column>(15);
        _columnsMiveraPendingOperations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraPendingOperations.put("vault_id", new TableInfo.Column("vault_id", "INTEGER", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("mivera_cipher_id", new TableInfo.Column("mivera_cipher_id", "TEXT", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("item_type", new TableInfo.Column("item_type", "TEXT", true, 0, "'PASSWORD'", 1));
        _columnsMiveraPendingOperations.put("operation_type", new TableInfo.Column("operation_type", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("target_type", new TableInfo.Column("target_type", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("payload_json", new TableInfo.Column("payload_json", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, "0", 1));
        // max_retries expects the default text 3, exactly as declared in the CREATE statement.
        _columnsMiveraPendingOperations.put("max_retries", new TableInfo.Column("max_retries", "INTEGER", true, 0, "3", 1));
        _columnsMiveraPendingOperations.put("last_error", new TableInfo.Column("last_error", "TEXT", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("last_attempt_at", new TableInfo.Column("last_attempt_at", "INTEGER", false, 0, null, 1));
        _columnsMiveraPendingOperations.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMiveraPendingOperations.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveraPendingOperations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMiveraPendingOperations.add(new TableInfo.ForeignKey("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMiveraPendingOperations = new HashSet<TableInfo.Index>(4);
        _indicesMiveraPendingOperations.add(new TableInfo.Index("index_mivera_pending_operations_vault_id", false, Arrays.asList("vault_id"), Arrays.asList("ASC")));
        _indicesMiveraPendingOperations.add(new TableInfo.Index("index_mivera_pending_operations_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesMiveraPendingOperations.add(new TableInfo.Index("index_mivera_pending_operations_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        _indicesMiveraPendingOperations.add(new TableInfo.Index("index_mivera_pending_operations_item_type", false, Arrays.asList("item_type"), Arrays.asList("ASC")));
        final TableInfo _infoMiveraPendingOperations = new TableInfo("mivera_pending_operations", _columnsMiveraPendingOperations, _foreignKeysMiveraPendingOperations, _indicesMiveraPendingOperations);
        final TableInfo _existingMiveraPendingOperations = TableInfo.read(db, "mivera_pending_operations");
        if (!_infoMiveraPendingOperations.equals(_existingMiveraPendingOperations)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_pending_operations(raltatix.ru.monica.data.mivera.MiveraPendingOperation).\n"
                  + " Expected:\n" + _infoMiveraPendingOperations + "\n"
                  + " Found:\n" + _existingMiveraPendingOperations);
        }
        // 11 columns. response_code is the only nullable one, and success expects the default 1.
        final HashMap<String, TableInfo.Column> _columnsMiveraSyncRawEntryRecords = new HashMap<String, TableInfo.Column>(11);
        _columnsMiveraSyncRawEntryRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("vault_id", new TableInfo.Column("vault_id", "INTEGER", true, 0, null, 1));
        // mivera_cipher_id is not null here, unlike the other mivera tables, so every raw record
        // must name a cipher.
        _columnsMiveraSyncRawEntryRecords.put("mivera_cipher_id", new TableInfo.Column("mivera_cipher_id", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("payload_cipher_text", new TableInfo.Column("payload_cipher_text", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("payload_digest", new TableInfo.Column("payload_digest", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("payload_source", new TableInfo.Column("payload_source", "TEXT", true, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("response_code", new TableInfo.Column("response_code", "INTEGER", false, 0, null, 1));
        _columnsMiveraSyncRawEntryRecords.put("success", new TableInfo.Column("success", "INTEGER", true, 0, "1", 1));
        _columnsMiveraSyncRawEntryRecords.put("captured_at", new TableInfo.Column("captured_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveraSyncRawEntryRecords = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMiveraSyncRawEntryRecords.add(new TableInfo.ForeignKey("mivera_vaults", "NO ACTION", "NO ACTION", Arrays.asList("vault_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMiveraSyncRawEntryRecords = new HashSet<TableInfo.Index>(2);
        _indicesMiveraSyncRawEntryRecords.add(new TableInfo.Index("index_mivera_sync_raw_entry_records_vault_id_mivera_cipher_id_captured_at", false, Arrays.asList("vault_id", "mivera_cipher_id", "captured_at"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesMiveraSyncRawEntryRecords.add(new TableInfo.Index("index_mivera_sync_raw_entry_records_captured_at", false, Arrays.asList("captured_at"), Arrays.asList("ASC")));
        final TableInfo _infoMiveraSyncRawEntryRecords = new TableInfo("mivera_sync_raw_entry_records", _columnsMiveraSyncRawEntryRecords, _foreignKeysMiveraSyncRawEntryRecords, _indicesMiveraSyncRawEntryRecords);
        final TableInfo _existingMiveraSyncRawEntryRecords = TableInfo.read(db, "mivera_sync_raw_entry_records");
        if (!_infoMiveraSyncRawEntryRecords.equals(_existingMiveraSyncRawEntryRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "mivera_sync_raw_entry_records(raltatix.ru.monica.data.mivera.MiveraSyncRawEntryRecord).\n"
                  + " Expected:\n" + _infoMiveraSyncRawEntryRecords + "\n"
                  + " Found:\n" + _existingMiveraSyncRawEntryRecords);
        }
        // 18 columns. None has a default, so every expected default is null.
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(18);
        _columnsAttachments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAttachments.put("parent_password_id", new TableInfo.Column("parent_password_id", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("size_bytes", new TableInfo.Column("size_bytes", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("sha256_hex", new TableInfo.Column("sha256_hex", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("wrapped_cek", new TableInfo.Column("wrapped_cek", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("mivera_attachment_id", new TableInfo.Column("mivera_attachment_id", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("mivera_url", new TableInfo.Column("mivera_url", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("mivera_file_key_enc", new TableInfo.Column("mivera_file_key_enc", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("keepass_binary_ref", new TableInfo.Column("keepass_binary_ref", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("download_state", new TableInfo.Column("download_state", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        // is_deleted is not null yet has no expected default, matching the CREATE statement.
        _columnsAttachments.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(1);
        // The cascade from password_entries is expected on parent_password_id.
        _foreignKeysAttachments.add(new TableInfo.ForeignKey("password_entries", "CASCADE", "NO ACTION", Arrays.asList("parent_password_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(4);
        _indicesAttachments.add(new TableInfo.Index("index_attachments_parent", false, Arrays.asList("parent_password_id"), Arrays.asList("ASC")));
        _indicesAttachments.add(new TableInfo.Index("index_attachments_source", false, Arrays.asList("source"), Arrays.asList("ASC")));
        _indicesAttachments.add(new TableInfo.Index("index_attachments_bw_id", false, Arrays.asList("mivera_attachment_id"), Arrays.asList("ASC")));
        _indicesAttachments.add(new TableInfo.Index("index_attachments_kp_ref", false, Arrays.asList("keepass_binary_ref"), Arrays.asList("ASC")));
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(db, "attachments");
        if (!_infoAttachments.equals(_existingAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "attachments(raltatix.ru.monica.attachments.model.Attachment).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // 25 columns. tiga_mode, unlock_method and kdf_profile are not null and have no default.
        final HashMap<String, TableInfo.Column> _columnsLocalMdbxDatabases = new HashMap<String, TableInfo.Column>(25);
        _columnsLocalMdbxDatabases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalMdbxDatabases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("storage_location", new TableInfo.Column("storage_location", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("source_type", new TableInfo.Column("source_type", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("source_id", new TableInfo.Column("source_id", "INTEGER", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("tiga_mode", new TableInfo.Column("tiga_mode", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("encrypted_password", new TableInfo.Column("encrypted_password", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("unlock_method", new TableInfo.Column("unlock_method", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("kdf_profile", new TableInfo.Column("kdf_profile", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("key_file_name", new TableInfo.Column("key_file_name", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("key_file_uri", new TableInfo.Column("key_file_uri", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("key_file_fingerprint", new TableInfo.Column("key_file_fingerprint", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_accessed_at", new TableInfo.Column("last_accessed_at", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_synced_at", new TableInfo.Column("last_synced_at", "INTEGER", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("project_count", new TableInfo.Column("project_count", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("working_copy_path", new TableInfo.Column("working_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("cache_copy_path", new TableInfo.Column("cache_copy_path", "TEXT", false, 0, null, 1));
        _columnsLocalMdbxDatabases.put("is_offline_available", new TableInfo.Column("is_offline_available", "INTEGER", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_sync_status", new TableInfo.Column("last_sync_status", "TEXT", true, 0, null, 1));
        _columnsLocalMdbxDatabases.put("last_sync_error", new TableInfo.Column("last_sync_error", "TEXT", false, 0, null, 1));
        // The set is empty because local_mdbx_databases has no foreign key, even on source_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMdbxDatabases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalMdbxDatabases = new HashSet<TableInfo.Index>(3);
        _indicesLocalMdbxDatabases.add(new TableInfo.Index("index_local_mdbx_databases_storage_location", false, Arrays.asList("storage_location"), Arrays.asList("ASC")));
        _indicesLocalMdbxDatabases.add(new TableInfo.Index("index_local_mdbx_databases_source_type", false, Arrays.asList("source_type"), Arrays.asList("ASC")));
        _indicesLocalMdbxDatabases.add(new TableInfo.Index("index_local_mdbx_databases_source_id", false, Arrays.asList("source_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocalMdbxDatabases = new TableInfo("local_mdbx_databases", _columnsLocalMdbxDatabases, _foreignKeysLocalMdbxDatabases, _indicesLocalMdbxDatabases);
        final TableInfo _existingLocalMdbxDatabases = TableInfo.read(db, "local_mdbx_databases");
        if (!_infoLocalMdbxDatabases.equals(_existingLocalMdbxDatabases)) {
          return new RoomOpenHelper.ValidationResult(false, "local_mdbx_databases(raltatix.ru.monica.data.LocalMdbxDatabase).\n"
                  + " Expected:\n" + _infoLocalMdbxDatabases + "\n"
                  + " Found:\n" + _existingLocalMdbxDatabases);
        }
        // Nine columns. Display name, remote path and the two timestamps are not null.
        final HashMap<String, TableInfo.Column> _columnsMdbxRemoteSources = new HashMap<String, TableInfo.Column>(9);
        _columnsMdbxRemoteSources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMdbxRemoteSources.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsMdbxRemoteSources.put("remote_path", new TableInfo.Column("remote_path", "TEXT", true, 0, null, 1));
        _columnsMdbxRemoteSources.put("remote_parent_path", new TableInfo.Column("remote_parent_path", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("base_url", new TableInfo.Column("base_url", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("username_encrypted", new TableInfo.Column("username_encrypted", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("password_encrypted", new TableInfo.Column("password_encrypted", "TEXT", false, 0, null, 1));
        _columnsMdbxRemoteSources.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMdbxRemoteSources.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMdbxRemoteSources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMdbxRemoteSources = new HashSet<TableInfo.Index>(1);
        // This is the only index mdbx_remote_sources has: display_name, non-unique.
        _indicesMdbxRemoteSources.add(new TableInfo.Index("index_mdbx_remote_sources_display_name", false, Arrays.asList("display_name"), Arrays.asList("ASC")));
        final TableInfo _infoMdbxRemoteSources = new TableInfo("mdbx_remote_sources", _columnsMdbxRemoteSources, _foreignKeysMdbxRemoteSources, _indicesMdbxRemoteSources);
        final TableInfo _existingMdbxRemoteSources = TableInfo.read(db, "mdbx_remote_sources");
        if (!_infoMdbxRemoteSources.equals(_existingMdbxRemoteSources)) {
          return new RoomOpenHelper.ValidationResult(false, "mdbx_remote_sources(raltatix.ru.monica.data.MdbxRemoteSource).\n"
                  + " Expected:\n" + _infoMdbxRemoteSources + "\n"
                  + " Found:\n" + _existingMdbxRemoteSources);
        }
        // This point is reached only after all 22 tables have matched. The message is null because
        // there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2a98dee66a0fbd13cd3abd4d345193", "9929abd45d8935d275652bb21ef3be22");
    // The SQLite helper is configured with the application context and the file name from the
    // builder, and uses the RoomOpenHelper above as its callback. That is how the delegate's
    // methods get called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory comes from the builder configuration, so the concrete SQLite
    // implementation is chosen there and not in this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Room builds its invalidation tracker here. Queries and observers can only watch the table
  // names passed to it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 22 names match the tables created in createAllTables. A table added to the schema must
    // also be listed here, or changes to it are not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "password_entries","secure_items","categories","operation_logs","local_keepass_databases","keepass_remote_sources","keepass_remote_sync_states","keepass_group_sync_configs","custom_fields","password_page_aggregate_stack_entries","password_archive_sync_meta","password_history_entries","passkeys","mivera_vaults","mivera_folders","mivera_sends","mivera_conflict_backups","mivera_pending_operations","mivera_sync_raw_entry_records","attachments","local_mdbx_databases","mdbx_remote_sources");
  }

  // Empties all 22 tables in one transaction. Foreign keys are checked only at commit, when every
  // table is empty, so the order of the deletes does not matter.
  @Override
  public void clearAllTables() {
    // Room's guard against running this heavy rewrite on the main thread.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed. Creation or migration and onOpen run
    // first, so foreign keys are already on before the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own transaction start is used rather than the raw handle's. The paired
      // endTransaction in the finally then lets the invalidation tracker notice the deletes.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deferral delays only constraint checks, not actions, so deleting password_entries cascades
      // at once. By the time custom_fields, password_archive_sync_meta, password_history_entries
      // and attachments are reached, they are already empty.
      _db.execSQL("DELETE FROM `password_entries`");
      _db.execSQL("DELETE FROM `secure_items`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `operation_logs`");
      _db.execSQL("DELETE FROM `local_keepass_databases`");
      _db.execSQL("DELETE FROM `keepass_remote_sources`");
      _db.execSQL("DELETE FROM `keepass_remote_sync_states`");
      _db.execSQL("DELETE FROM `keepass_group_sync_configs`");
      _db.execSQL("DELETE FROM `custom_fields`");
      _db.execSQL("DELETE FROM `password_page_aggregate_stack_entries`");
      _db.execSQL("DELETE FROM `password_archive_sync_meta`");
      _db.execSQL("DELETE FROM `password_history_entries`");
      _db.execSQL("DELETE FROM `passkeys`");
      // The vaults go before mivera_folders, mivera_sends and the other children. This passes only
      // because the NO ACTION checks wait until commit, when those children are gone too.
      _db.execSQL("DELETE FROM `mivera_vaults`");
      _db.execSQL("DELETE FROM `mivera_folders`");
      _db.execSQL("DELETE FROM `mivera_sends`");
      _db.execSQL("DELETE FROM `mivera_conflict_backups`");
      _db.execSQL("DELETE FROM `mivera_pending_operations`");
      _db.execSQL("DELETE FROM `mivera_sync_raw_entry_records`");
      _db.execSQL("DELETE FROM `attachments`");
      _db.execSQL("DELETE FROM `local_mdbx_databases`");
      _db.execSQL("DELETE FROM `mdbx_remote_sources`");
      // If any DELETE throws, this line is skipped and endTransaction rolls every delete back. The
      // exception then propagates after the finally block has run.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction begun above, whether it commits or rolls back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, the inner end did not commit, so the file is not rebuilt and the freed pages
      // stay in it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The keys are the DAO interfaces, and the values come from the implementation classes the
  // getters below construct. Room uses this map to know which converter classes each DAO needs.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // When a DAO's implementation class changes, it must change both here and in its getter, or
    // the converter list and the instance in use come from different classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PasswordDao.class, PasswordEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SecureItemDao.class, SecureItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OperationLogDao.class, OperationLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeepassDatabaseDao.class, LocalKeePassDatabaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeepassRemoteSourceDao.class, KeepassRemoteSourceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeepassRemoteSyncStateDao.class, KeepassRemoteSyncStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeepassGroupSyncConfigDao.class, KeepassGroupSyncConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MdbxDatabaseDao.class, LocalMdbxDatabaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MdbxRemoteSourceDao.class, MdbxRemoteSourceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomFieldDao.class, CustomFieldDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PasswordPageAggregateStackDao.class, PasswordPageAggregateStackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PasswordArchiveSyncDao.class, PasswordArchiveSyncDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PasswordHistoryDao.class, PasswordHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PasskeyDao.class, PasskeyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MiveraVaultDao.class, MiveraVaultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MiveraFolderDao.class, MiveraFolderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MiveraSendDao.class, MiveraSendDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MiveraConflictBackupDao.class, MiveraConflictBackupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MiveraPendingOperationDao.class, MiveraPendingOperationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MiveraSyncRawEntryDao.class, MiveraSyncRawEntryDaoImpl.getRequiredConverters());
    // AttachmentDao is registered like the DAOs from this package, with AttachmentDaoImpl
    // supplying its converter list.
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so an empty set is returned.
  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared either; the map of specs passed in is ignored and an empty
  // list is returned.
  @Override
  @NonNull
  public List getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  // Returns one shared instance per database. Once the field is set, the volatile read skips the
  // lock. Otherwise the lock on this database and a second null check ensure that two threads
  // racing here build only one PasswordEntryDaoImpl. The DAO is given this database, so it uses
  // the same open helper and tracker as every other DAO.
  @Override
  public PasswordDao passwordEntryDao() {
    if (_passwordEntryDao != null) {
      return _passwordEntryDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have built the DAO while this one
        // waited for the lock.
        if(_passwordEntryDao == null) {
          _passwordEntryDao = new PasswordEntryDaoImpl(this);
        }
        // Returning inside the lock gives the value this thread just wrote or found, without a
        // further volatile read.
        return _passwordEntryDao;
      }
    }
  }

  // Same cached pattern; SecureItemDaoImpl is also the class whose converters are registered under
  // SecureItemDao.
  @Override
  public SecureItemDao secureItemDao() {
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

  // Same cached pattern, building CategoryDaoImpl once. All getters lock on this database object,
  // so concurrent first calls to different getters wait for one another briefly.
  @Override
  public CategoryDao categoryDao() {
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

  // Same cached pattern for the OperationLogDao, built as OperationLogDaoImpl.
  @Override
  public OperationLogDao operationLogDao() {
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

  // The getter name and field say LocalKeePass while the return type is KeepassDatabaseDao. The
  // instance is LocalKeePassDatabaseDaoImpl, the class also named in the converter map.
  @Override
  public KeepassDatabaseDao localKeePassDatabaseDao() {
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

  // Same cached pattern, building KeepassRemoteSourceDaoImpl on first use.
  @Override
  public KeepassRemoteSourceDao keepassRemoteSourceDao() {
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

  // Same cached pattern, building KeepassRemoteSyncStateDaoImpl on first use.
  @Override
  public KeepassRemoteSyncStateDao keepassRemoteSyncStateDao() {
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

  // Same lazy pattern for the keepass_group_sync_configs DAO.
  @Override
  public KeepassGroupSyncConfigDao keepassGroupSyncConfigDao() {
    if (_keepassGroupSyncConfigDao != null) {
      return _keepassGroupSyncConfigDao;
    } else {
      synchronized(this) {
        if(_keepassGroupSyncConfigDao == null) {
          // KeepassGroupSyncConfigDaoImpl is built with this database and stored before the lock
          // is released.
          _keepassGroupSyncConfigDao = new KeepassGroupSyncConfigDaoImpl(this);
        }
        return _keepassGroupSyncConfigDao;
      }
    }
  }

  // Returns MdbxDatabaseDao and builds LocalMdbxDatabaseDaoImpl, the class listed under
  // MdbxDatabaseDao in the converter map.
  @Override
  public MdbxDatabaseDao localMdbxDatabaseDao() {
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

  // Same cached pattern, building MdbxRemoteSourceDaoImpl on first use.
  @Override
  public MdbxRemoteSourceDao mdbxRemoteSourceDao() {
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

  // Same cached pattern, building CustomFieldDaoImpl on first use.
  @Override
  public CustomFieldDao customFieldDao() {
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

  // Same cached pattern, building PasswordPageAggregateStackDaoImpl on first use.
  @Override
  public PasswordPageAggregateStackDao passwordPageAggregateStackDao() {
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

  // The getter is named passwordArchiveSyncMetaDao but returns PasswordArchiveSyncDao, built as
  // PasswordArchiveSyncDaoImpl.
  @Override
  public PasswordArchiveSyncDao passwordArchiveSyncMetaDao() {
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

  // Same cached pattern, building PasswordHistoryDaoImpl on first use.
  @Override
  public PasswordHistoryDao passwordHistoryDao() {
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

  // Same cached pattern, building PasskeyDaoImpl on first use.
  @Override
  public PasskeyDao passkeyDao() {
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
  public MiveraVaultDao miveraVaultDao() {
    if (_miveraVaultDao != null) {
      return _miveraVaultDao;
    } else {
      synchronized(this) {
        if(_miveraVaultDao == null) {
          // The vault DAO shares this database's connection, so any vault delete issued through it
          // runs under the foreign keys enabled in onOpen and is checked against the five mivera
          // child tables.
          _miveraVaultDao = new MiveraVaultDaoImpl(this);
        }
        return _miveraVaultDao;
      }
    }
  }

  // Same lazy pattern for the mivera_folders DAO.
  @Override
  public MiveraFolderDao miveraFolderDao() {
    if (_miveraFolderDao != null) {
      return _miveraFolderDao;
    } else {
      synchronized(this) {
        if(_miveraFolderDao == null) {
          // MiveraFolderDaoImpl is built with this database and cached for later calls.
          _miveraFolderDao = new MiveraFolderDaoImpl(this);
        }
        return _miveraFolderDao;
      }
    }
  }

  // Same lazy pattern for the mivera_sends DAO.
  @Override
  public MiveraSendDao miveraSendDao() {
    if (_miveraSendDao != null) {
      return _miveraSendDao;
    } else {
      synchronized(this) {
        if(_miveraSendDao == null) {
          // MiveraSendDaoImpl is built with this database and cached for later calls.
          _miveraSendDao = new MiveraSendDaoImpl(this);
        }
        return _miveraSendDao;
      }
    }
  }

  // Same cached pattern, building MiveraConflictBackupDaoImpl on first use.
  @Override
  public MiveraConflictBackupDao miveraConflictBackupDao() {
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

  // Same cached pattern, building MiveraPendingOperationDaoImpl on first use.
  @Override
  public MiveraPendingOperationDao miveraPendingOperationDao() {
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
  public MiveraSyncRawEntryDao miveraSyncRawEntryRecordDao() {
    if (_miveraSyncRawEntryRecordDao != null) {
      return _miveraSyncRawEntryRecordDao;
    } else {
      synchronized(this) {
        if(_miveraSyncRawEntryRecordDao == null) {
          // MiveraSyncRawEntryDaoImpl is built with this database and cached for later calls.
          _miveraSyncRawEntryRecordDao = new MiveraSyncRawEntryDaoImpl(this);
        }
        return _miveraSyncRawEntryRecordDao;
      }
    }
  }

  // Same cached pattern for AttachmentDao. It is the last of the 22 getters, and each of them
  // follows the same null-check, lock and recheck steps.
  @Override
  public AttachmentDao attachmentDao() {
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
