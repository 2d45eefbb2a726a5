/*
 * Stores vaults in local SQLite files whose names and payloads are AES-GCM ciphertext under an
 * Argon2id key, and mirrors each vault's live password projects into password_entries. Writes go
 * through writeVault, which holds a per-file mutex, runs the change in one transaction, then
 * refreshes the row's count, queues an upload for copies with a remote source, and re-mirrors.
 * Each object change goes through writeObject: a commit row, an updated object row, and an
 * object_versions row. Merging an incoming copy compares each object's head against the other
 * copy's versions, to decide between keeping the local row, taking the incoming one, or recording
 * a conflict. Keys unlocked in this process stay in a companion map shared by all instances until
 * lockVault drops them.
 */
package app.vault

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import app.sync.AppLogger
import app.vault2.MdbxConflictRecord
import app.vault2.MdbxDeltaCommitRecord
import app.vault2.MdbxExchangeRecord
import app.vault2.MdbxFieldChange
import app.vault2.MdbxVaultSnapshotRecord
import crypto2.CryptoManager
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Normalizer
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.bouncycastle.crypto.generators.Argon2BytesGenerator
import org.bouncycastle.crypto.params.Argon2Parameters
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.CustomFieldDao
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxDatabaseDao
import raltatix.ru.monica.data.MdbxRemoteSourceDao
import raltatix.ru.monica.data.PasswordDao
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItemDao
import raltatix.ru.monica.data.UnlockMethod
import raltatix.ru.monica.workers.MdbxAutoSyncWorker

/**
 * The local vault ("MDBX") file: an SQLite database whose names and payloads are AES-GCM
 * ciphertext under a vault key, derived with Argon2id from the password and/or key file and the
 * salt in vault_meta. Every change is a commit; object_versions keeps each object's versions, so
 * two copies of one vault merge object by object, and an object changed in both since their last
 * common version becomes a conflict. Items of a vault are mirrored into password_entries
 * (mdbx_database_id set, replica_group_id holding the vault's project id), where the app's lists
 * read them; a row's "password:{id}" placeholder names its project until then, and stands for the
 * password the vault already holds.
 */
class MdbxVaultService(
    val context: Context,
    private val mdbxDatabaseDao: MdbxDatabaseDao,
    val cryptoManager: CryptoManager,
    private val mdbxFileSourceDao: MdbxRemoteSourceDao,
    private val legacyPasswordDao: PasswordDao,
    private val legacySecureItemDao: SecureItemDao,
    private val legacyCustomFieldDao: CustomFieldDao
) : RemoteSyncService {
    /**
     * The result of merging one incoming row, returned by mergeRow and mergeAttachment.
     */
    enum class MergeOutcome { Applied, KeptLocal, Conflict }

    /**
     * A row of an incoming copy: folders sort by path, so parents come before their children.
     */
    class SortableRecord(
        val table: String,
        val idColumn: String,
        val objectType: String,
        val values: ContentValues
    ) {
        /**
         * Read from whichever column idColumn names, so one class serves projects, folders and
         * attachments.
         */
        val id: String get() = values.getAsString(idColumn)

        /**
         * Only the folders table has a path_key column, so projects and attachments sort by id.
         * Example: "/a" sorts before "/a/b", so a parent folder is merged before its child.
         */
        fun sortKey(): String = values.getAsString("path_key") ?: id
    }

    /**
     * The vault_meta columns that deriveKey and keyMatches need. A null keyCheck means no key has
     * been checked against this file yet.
     */
    private class VaultMeta(
        val preset: Argon2Preset,
        val unlockMethod: UnlockMethod,
        val salt: ByteArray,
        val keyCheck: ByteArray?
    )

    /**
     * One row of object_versions, with ciphertext title and payload. Versions built in memory
     * (toVersion, mergeInto) carry an empty commitId and createdAt 0, because writeObject supplies
     * the real commit id and time.
     */
    private class ObjectVersion(
        val objectType: String,
        val objectId: String,
        val commitId: String,
        val projectId: String?,
        val entryType: String?,
        val titleCt: ByteArray?,
        val payloadCt: ByteArray?,
        val deleted: Boolean,
        val createdAt: Long
    )

    fun mdbxDatabaseDao(): MdbxDatabaseDao = mdbxDatabaseDao

    // ---- files and schema ----

    fun openDatabase(file: File, writable: Boolean = true): SQLiteDatabase =
        if (writable) {
            // Creates the file if it is missing.
            SQLiteDatabase.openOrCreateDatabase(file, null)
        } else {
            // Opening read-only does not create anything; a missing file makes SQLite throw.
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        }

    /**
     * Prefers the working copy over the original path, and returns null unless that path is an
     * existing regular file.
     */
    fun resolveLocalFile(database: LocalMdbxDatabase): File? =
        File(database.workingCopyPath ?: database.filePath).takeIf { it.isFile }

    /** Writes to one local copy (and a sync of it) run one at a time. */
    suspend fun <T> withLocalCopyWrite(file: File, block: suspend () -> T): T =
        fileLocks.getOrPut(file.absolutePath) { Mutex() }.withLock { block() }

    /** Changes a vault's row from its current state, one change at a time, so no change undoes another's column. */
    suspend fun updateRow(databaseId: Long, change: (LocalMdbxDatabase) -> LocalMdbxDatabase) = rowLock.withLock {
        // The row is re-read inside rowLock, so change sees the latest columns. The call does
        // nothing if the row is gone.
        mdbxDatabaseDao.getMdbxById(databaseId)?.let { mdbxDatabaseDao.updateMdbxDatabase(change(it)) }
    }

    fun applyPragmas(db: SQLiteDatabase) {
        // Refuses only a file whose user_version is newer than SCHEMA_VERSION; version 0 (a fresh
        // file) and older versions pass.
        check(db.version <= SCHEMA_VERSION) { "Unsupported MDBX schema version: ${db.version}" }
    }

    fun ensureMetaTables(db: SQLiteDatabase) {
        // Creates vault_meta and commits only if they are missing, so calling it on an existing
        // file changes nothing.
        META_TABLES.forEach(db::execSQL)
    }

    fun ensureSchema(db: SQLiteDatabase) {
        // The meta tables come before the object tables, as both lists are created in order.
        ensureMetaTables(db)
        OBJECT_TABLES.forEach(db::execSQL)
        // INSERT OR IGNORE keeps one root folder no matter how often the schema is ensured. Root's
        // path_key "/" sorts ahead of any child path.
        db.execSQL(
            "INSERT OR IGNORE INTO folders (folder_id, parent_folder_id, name_ct, path_key, object_clock, deleted, created_at, updated_at) " +
                "VALUES ('root', NULL, NULL, '/', 1, 0, 0, 0)"
        )
        // The version is only ever raised, so a file already at SCHEMA_VERSION is not rewritten.
        if (db.version < SCHEMA_VERSION) db.version = SCHEMA_VERSION
    }

    fun missingTables(db: SQLiteDatabase): List<String> {
        // Lists the tables sqlite_master knows; anything named in REQUIRED_TABLES but absent is
        // reported, in that list's order.
        val present = db.rows("SELECT name FROM sqlite_master WHERE type = 'table'") { it.getString(0) }.toSet()
        return REQUIRED_TABLES.filterNot { it in present }
    }

    fun checkSchema(db: SQLiteDatabase, label: String) {
        // The label only names the file in the error, e.g. "Unsupported source schema version: 2".
        check(db.version <= SCHEMA_VERSION) { "Unsupported $label schema version: ${db.version}" }
        check(metaExists(db)) { "$label has no vault_meta row" }
    }

    /**
     * True when vault_meta has at least one row; queryScalar gives COUNT(*) as text, and a null
     * result counts as 0.
     */
    fun metaExists(db: SQLiteDatabase): Boolean =
        (db.queryScalar("SELECT COUNT(*) FROM vault_meta")?.toInt() ?: 0) > 0

    /**
     * Gives the vault a random id and a fresh 16-byte salt. key_check and name_ct are left empty,
     * because the key can only be derived once this salt is stored; createVaultFile fills them
     * right after.
     */
    fun seedVaultMeta(db: SQLiteDatabase, flags: CategoryMenuFlags, argon2Preset: Argon2Preset, now: Long) {
        db.execSQL(
            """
            INSERT INTO vault_meta (
                vault_id, release_label, capability_flags, argon2_preset, unlock_method,
                key_file_name, key_file_fingerprint, kdf_salt, created_at, updated_at
            ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimIndent(),
            arrayOf(
                UUID.randomUUID().toString(), RELEASE_LABEL, CAPABILITY_FLAGS, argon2Preset.name,
                flags.unlockMethod.storedValue, flags.keyFileName, flags.keyFileFingerprint,
                ByteArray(SALT_SIZE).also(random::nextBytes), now, now
            )
        )
    }

    /** Rewrites the file without free pages; it must run outside a transaction. */
    fun finalizeVaultMeta(db: SQLiteDatabase) {
        // SQLite rejects VACUUM inside an open transaction, which is why compact runs it on a
        // plain connection.
        db.execSQL("VACUUM")
    }

    /**
     * Schema creation runs in one transaction, so a failure leaves no half-built tables behind.
     */
    suspend fun prepareFile(file: File) {
        validateMdbxFile(file)
        // validateMdbxFile runs before the file is opened for writing.
        openDatabase(file).use { db ->
            db.beginTransaction()
            try {
                applyPragmas(db)
                ensureSchema(db)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Opened read-only, so reading the preset cannot create or change the file.
     */
    fun readArgon2Preset(file: File): Argon2Preset = openDatabase(file, false).use { readMeta(it).preset }

    fun readUnlockMethod(file: File): UnlockMethod = openDatabase(file, false).use { readMeta(it).unlockMethod }

    /**
     * Rewrites every vault_meta row with the new method and key file details. Salt, key_check and
     * head are left as they are.
     */
    fun storeKeyInfo(file: File, keyInfo: CategoryMenuFlags) {
        openDatabase(file).use { db ->
            db.execSQL(
                "UPDATE vault_meta SET unlock_method = ?, key_file_name = ?, key_file_fingerprint = ?, updated_at = ?",
                arrayOf(keyInfo.unlockMethod.storedValue, keyInfo.keyFileName, keyInfo.keyFileFingerprint, currentTimestamp())
            )
        }
    }

    /** A new vault file in the app's mdbx folder, its key check made from the credentials. */
    suspend fun createVaultFile(
        databaseName: String,
        argon2PresetName: String,
        unlockMethod: UnlockMethod,
        credentials: MdbxCredentials
    ): File = withContext(Dispatchers.IO) {
        // mkdirs is harmless if the folder already exists.
        val dir = File(context.filesDir, "mdbx").apply { mkdirs() }
        // A random UUID in the name, so a new vault never reuses another's file.
        val file = File(dir, "local_${UUID.randomUUID()}.mdbx")
        openDatabase(file).use { db ->
            db.beginTransaction()
            try {
                ensureSchema(db)
                // The unlockMethod argument overrides the one in credentials; the key file name
                // and fingerprint still come from credentials.
                seedVaultMeta(db, credentials.keyInfo().copy(unlockMethod = unlockMethod), Argon2Preset.fromName(argon2PresetName), currentTimestamp())
                // readMeta sees the salt just seeded, because it reads inside the same
                // transaction.
                val key = deriveKey(readMeta(db), credentials.secret, credentials.keyFile)
                // The key check is the fixed KEY_CHECK bytes sealed under the new key, so later
                // keyMatches calls can test a key without touching vault data.
                db.execSQL("UPDATE vault_meta SET key_check = ?, name_ct = ?", arrayOf(seal(key, KEY_CHECK), encryptName(databaseName, key)))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Only the file is created here; no row in the app's database is made for it.
        file
    }

    // ---- keys and names ----

    /**
     * The vault key of a copy: the one unlocked in this process, else derived from the row's
     * stored password and key file. A key that fails the file's key check is refused.
     */
    fun readKey(db: SQLiteDatabase, localDatabase: LocalMdbxDatabase): ByteArray {
        // readMeta throws if vault_meta is empty, so this copy must have been seeded.
        val meta = readMeta(db)
        // A cached key is reused only while it still opens this file's key check. A copy replaced
        // by one with another salt falls through to a fresh derivation.
        vaultKeys[localDatabase.id]?.let { if (keyMatches(meta, it)) return it }
        // Derived from the row's stored password and key file; a row without them can still derive
        // a key, but requireKey then refuses a wrong one.
        val key = deriveKey(meta, storedSecret(localDatabase), storedKeyFile(localDatabase))
        // Throws WRONG_KEY_MESSAGE on a mismatch, and may write key_check into a file that lacks
        // one.
        requireKey(db, meta, key)
        // Only a key that passed is cached, for later reads and writes.
        vaultKeys[localDatabase.id] = key
        return key
    }

    /** The incoming copy's key: the destination key when both copies share it. */
    fun mergeKey(dst: SQLiteDatabase, src: SQLiteDatabase, localDatabase: LocalMdbxDatabase, destinationKey: ByteArray): ByteArray {
        // The incoming copy has its own salt, preset and method, which is what the key has to be
        // derived from.
        val incoming = readMeta(src)
        // The same salt plus a key that opens the incoming check means both copies share the key,
        // so the Argon2 run is skipped.
        if (incoming.salt.contentEquals(readMeta(dst).salt) && keyMatches(incoming, destinationKey)) {
            return destinationKey
        }
        // Otherwise the destination row's stored password and key file are tried against the
        // incoming copy's own salt and parameters.
        val key = deriveKey(incoming, storedSecret(localDatabase), storedKeyFile(localDatabase))
        require(keyMatches(incoming, key)) { WRONG_KEY_MESSAGE }
        return key
    }

    /**
     * Derives the key from the credentials the caller gives, not the stored ones, and caches it
     * only when requireKey accepts it.
     */
    suspend fun unlockVault(databaseId: Long, password: String?, keyFile: ByteArray?) = withContext(Dispatchers.IO) {
        val database = requireDatabase(databaseId)
        // The file is opened writable, so requireKey can store a key check the file still lacks.
        openDatabase(requireFile(database)).use { db ->
            val meta = readMeta(db)
            val key = deriveKey(meta, password, keyFile)
            requireKey(db, meta, key)
            vaultKeys[databaseId] = key
        }
    }

    /**
     * Later reads derive the key again from the row's stored credentials.
     */
    fun lockVault(databaseId: Long) {
        vaultKeys.remove(databaseId)
    }

    /**
     * Seals the name's UTF-8 bytes with a fresh random IV, so the same name encrypts differently
     * each time.
     */
    fun encryptName(name: String, key: ByteArray): ByteArray = seal(key, name.toByteArray())

    /**
     * Throws when the key is wrong or the blob was altered, since GCM checks the tag before
     * returning text.
     */
    fun decryptName(blob: ByteArray, key: ByteArray): String = String(open(key, blob))

    /**
     * A random UUID made on the first call and kept in shared preferences; later calls return that
     * id. apply() saves it in the background.
     */
    fun deviceId(): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
    }

    fun currentTimestamp(): Long = System.currentTimeMillis()

    // ---- commits ----

    fun commitObject(db: SQLiteDatabase, tableName: String, entityId: String, encodedPayload: ByteArray): String {
        // A fresh UUID per change, so commit ids never collide between devices.
        val commitId = UUID.randomUUID().toString()
        val now = currentTimestamp()
        // The parent is the vault head at the time of the insert, so commits form a chain in write
        // order.
        db.execSQL(
            "INSERT INTO commits (commit_id, parent_commit_id, object_type, object_id, created_at, device_id) " +
                "VALUES (?, (SELECT head_commit_id FROM vault_meta LIMIT 1), ?, ?, ?, ?)",
            arrayOf(commitId, tableName, entityId, now, deviceId())
        )
        // Moves the head to the new commit; the next commit in the file takes this one as its
        // parent.
        db.execSQL("UPDATE vault_meta SET head_commit_id = ?, updated_at = ?", arrayOf(commitId, now))
        return commitId
    }

    /**
     * Fills in parent_id, kind and deleted on the commit row that commitObject inserted, so it
     * must run after that insert.
     */
    fun appendOperation(
        db: SQLiteDatabase,
        objectType: String,
        objectId: String,
        parentId: String?,
        label: String,
        kind: String,
        commitId: String,
        deleted: Boolean
    ) {
        db.execSQL(
            "UPDATE commits SET parent_id = ?, kind = ?, deleted = ? WHERE commit_id = ? AND object_type = ? AND object_id = ?",
            arrayOf(parentId, kind, if (deleted) 1 else 0, commitId, objectType, objectId)
        )
    }

    /**
     * Recounts each project's live attachments from the attachments table, so attachment_count
     * matches the rows.
     */
    fun refreshIndexes(db: SQLiteDatabase, key: ByteArray) {
        db.execSQL(
            "UPDATE projects SET attachment_count = (SELECT COUNT(*) FROM attachments a " +
                "WHERE a.project_id = projects.project_id AND a.deleted = 0)"
        )
    }

    fun queryPathKey(db: SQLiteDatabase, sql: String, args: Array<String>): String? = db.queryScalar(sql, args)

    /**
     * Example: storage key "store" and attachment id 7 give "store/attachment:7".
     */
    fun buildAttachmentId(storageKey: String, attachment: Attachment): String =
        "$storageKey/attachment:${attachment.id}"

    // ---- items ----

    fun vaultIdOf(entry: MiveraSyncEntry): Long = entry.vaultId

    /**
     * Writes the entries into their vaults (a new entry gets a project id in replica_group_id)
     * and stores them in password_entries.
     */
    suspend fun saveEntries(entries: List<PasswordEntry>): List<PasswordEntry> {
        // Entries without a vault are dropped here and do not appear in the result. The project id
        // is the existing replicaGroupId, then a placeholder password such as "password:abc", then
        // a new "password:<uuid>".
        val stamped = entries.filter { it.mdbxDatabaseId != null }.map {
            it.copy(replicaGroupId = it.replicaGroupId ?: it.password.takeIf(::isPlaceholder) ?: "password:${UUID.randomUUID()}")
        }
        // Rows the app already has learn their project id first, so the mirror keeps them.
        stamped.filter { it.id != 0L }.forEach { legacyPasswordDao.update(it) }
        // Each entry gets a new commit in its vault.
        writeEntries(stamped)
        // Each affected vault is reloaded once, so its new projects show up in password_entries.
        stamped.mapNotNull { it.mdbxDatabaseId }.distinct().forEach { loadVault(it) }
        // New entries (id 0) take the id of the row the mirror made for their project. If no such
        // row is found, they are returned with id 0.
        return stamped.map { entry ->
            if (entry.id != 0L) return@map entry
            // The !! holds because stamped kept only entries with a vault id.
            val mirrored = legacyPasswordDao.getByMdbxDatabase(entry.mdbxDatabaseId!!)
                .firstOrNull { it.replicaGroupId == entry.replicaGroupId } ?: return@map entry
            // The caller's values overwrite the mirrored row under its new id.
            entry.copy(id = mirrored.id).also { legacyPasswordDao.update(it) }
        }
    }

    /**
     * A single entry goes through the same stamping, writing and mirroring as a batch.
     */
    override suspend fun syncEntry(entry: PasswordEntry) {
        saveEntries(listOf(entry))
    }

    override suspend fun syncEntries(entries: List<PasswordEntry>) {
        saveEntries(entries)
    }

    /** Deletes the vault copies; the rows stay for the caller to move or delete. */
    override suspend fun pushEntries(entries: List<PasswordEntry>) {
        // Entries without a vault or a project id are skipped. The rest are written as deleted
        // versions, so the vault keeps a tombstone commit for each.
        writeEntries(entries.filter { it.mdbxDatabaseId != null && projectIdOf(it) != null }.map { it.copy(isDeleted = true) })
    }

    /**
     * Removal is the same tombstone write as pushEntries.
     */
    override suspend fun removeEntry(entry: PasswordEntry) = pushEntries(listOf(entry))

    /**
     * Mirrors the vault file first, so the rows returned match it.
     */
    override suspend fun loadRemote(vaultId: Long): List<PasswordEntry> {
        loadVault(vaultId)
        return legacyPasswordDao.getByMdbxDatabase(vaultId)
    }

    /** The folder that holds the project remoteId (or localId) of the vault; null for the root. */
    override suspend fun findRemoteEntry(vaultId: Long, remoteId: String, localId: String): CategoryRecord? {
        // Matches either id, and takes the first project found.
        val folderId = readVault(vaultId) { db, _ ->
            db.queryScalar("SELECT folder_id FROM projects WHERE project_id IN (?, ?) LIMIT 1", arrayOf(remoteId, localId))
        }
        // listFolders leaves out root and deleted folders, so a project in root, or no project at
        // all, gives null.
        return listFolders(vaultId).firstOrNull { it.id == folderId }
    }

    private suspend fun writeEntries(entries: List<PasswordEntry>) {
        // An empty list returns before any vault is opened.
        if (entries.isEmpty()) return
        // Each entry is written with its stored password filled in, into its folder or root. The
        // title serves as the commit label.
        groupAndWriteMdbxEntries(entries.map(::toSyncEntry)) { db, list, key ->
            list.forEach { writeObject(db, key, it.withStoredPassword(db, key).toVersion(key), it.folderId ?: "root", it.title) }
        }
    }

    /**
     * The project id, or else a placeholder password; null when neither exists.
     */
    private fun projectIdOf(entry: PasswordEntry): String? = entry.replicaGroupId ?: entry.password.takeIf(::isPlaceholder)

    /**
     * Example: "password:" alone is not a placeholder, "password:x" is.
     */
    private fun isPlaceholder(password: String) = password.startsWith("password:") && password.length > "password:".length

    /** A placeholder password stands for the one the vault holds already. */
    private fun MiveraSyncEntry.withStoredPassword(db: SQLiteDatabase, key: ByteArray): MiveraSyncEntry {
        // parseFields throws on a payload that is not a flat JSON object.
        val fields = parseFields(payload)
        // Entries that carry a real password are written as they are.
        if (!isPlaceholder(fields["password"].orEmpty())) return this
        // Reads the password already stored for this project. A project with no payload yields
        // none, and the placeholder then becomes an empty password.
        val stored = db.rows("SELECT payload_ct FROM projects WHERE project_id = ? AND payload_ct IS NOT NULL", arrayOf(objectId)) {
            parseFields(decryptName(it.getBlob(0), key))["password"]
        }.firstOrNull()
        // Rebuilds the payload with the stored password. Every field becomes a JSON string.
        return copy(payload = JsonObject((fields + ("password" to stored.orEmpty())).mapValues { JsonPrimitive(it.value) }).toString())
    }

    /**
     * Returns every project, deleted ones included, with titles and fields decrypted.
     */
    suspend fun loadExchangeRecords(databaseId: Long): List<MdbxExchangeRecord> =
        readVault(databaseId) { db, key -> readProjects(db, key) }

    /** Reads the vault and brings its entries into password_entries; null once the row is gone. */
    suspend fun loadVault(databaseId: Long): LocalMdbxDatabase? = withContext(Dispatchers.IO) {
        // Null only when the row is gone; a row whose file is missing is returned as it was,
        // without mirroring.
        val database = mdbxDatabaseDao.getMdbxById(databaseId) ?: return@withContext null
        val file = resolveLocalFile(database) ?: return@withContext database
        // The mirror changes the row's count and access time, hence the re-read.
        mirror(database, file)
        mdbxDatabaseDao.getMdbxById(databaseId)
    }

    /**
     * Root and deleted folders are left out, and the path order puts parents before children.
     */
    suspend fun listFolders(databaseId: Long): List<CategoryRecord> = readVault(databaseId) { db, key ->
        db.rows(
            "SELECT folder_id, parent_folder_id, name_ct, path_key, object_clock FROM folders " +
                "WHERE deleted = 0 AND folder_id != 'root' ORDER BY path_key"
        ) { CategoryRecord(it.getString(0), it.getString(1), decryptName(it.getBlob(2), key), it.getString(3), it.getLong(4)) }
    }

    /**
     * Both lookups throw when the row is gone or has no local file.
     */
    suspend fun createFolder(databaseId: Long, parentId: String?, name: String): CategoryRecord {
        val database = requireDatabase(databaseId)
        val file = requireFile(database)
        // Runs under the file lock, so it cannot interleave with other writes to the same copy.
        return withLocalCopyWrite(file) { CreateMdbxFolderJob(this, file, database, parentId, name)() }
    }

    /**
     * Counts live projects of one entry_type; a null COUNT becomes 0.
     */
    suspend fun countByType(databaseId: Long, type: String): Int = readVault(databaseId) { db, _ ->
        db.queryScalar("SELECT COUNT(*) FROM projects WHERE entry_type = ? AND deleted = 0", arrayOf(type))?.toInt() ?: 0
    }

    // ---- local copy upkeep ----

    /** After a local write: the row's count follows the file, and a remote copy is due an upload. */
    suspend fun syncLocalCopy(database: LocalMdbxDatabase, file: File) {
        // Only live password projects count, matching what mirror puts into password_entries.
        val count = openDatabase(file, false).use {
            it.queryScalar("SELECT COUNT(*) FROM projects WHERE deleted = 0 AND entry_type = ?", arrayOf(ENTRY_TYPE_PASSWORD))?.toInt() ?: 0
        }
        // Only a vault with a remote source is marked PENDING_UPLOAD; a vault kept only here keeps
        // its status.
        updateRow(database.id) { current ->
            current.copy(projectCount = count, lastSyncStatus = if (database.sourceId != null) "PENDING_UPLOAD" else current.lastSyncStatus)
        }
        // Queues the worker that uploads the changed copy.
        if (database.sourceId != null) MdbxAutoSyncWorker.startSync(context, database.id)
    }

    /**
     * Only mirrors the target into password_entries; nothing is written to the vault file.
     */
    suspend fun recordImport(localDatabase: LocalMdbxDatabase, target: File) {
        mirror(localDatabase, target)
    }

    suspend fun performImport(database: LocalMdbxDatabase, sourceFile: File): ImportState {
        // Unlike resolveLocalFile, the target is not checked to exist.
        val target = File(database.workingCopyPath ?: database.filePath)
        return MdbxImportJob(this, target, sourceFile, database)()
    }

    suspend fun refreshLastAccessed(databaseId: Long) = mdbxDatabaseDao.updateLastAccessedTime(databaseId)

    /**
     * Mirrors the new vault, so its entries appear in the lists.
     */
    suspend fun notifyVaultCreated(vaultId: Long) {
        loadVault(vaultId)
    }

    /**
     * Throws first if the row is gone. The sealed name in the file changes before the row's plain
     * name.
     */
    suspend fun renameVault(databaseId: Long, name: String) {
        requireDatabase(databaseId)
        writeVault(databaseId) { db, key -> db.execSQL("UPDATE vault_meta SET name_ct = ?", arrayOf(encryptName(name, key))) }
        updateRow(databaseId) { it.copy(name = name) }
    }

    suspend fun clearDefault() {
        // Clears the flag on each row that has it.
        mdbxDatabaseDao.getAllMdbxDatabases().filter { it.isDefault }
            .forEach { mdbxDatabaseDao.updateMdbxDatabase(it.copy(isDefault = false)) }
    }

    suspend fun setDefault(databaseId: Long) {
        // Only sets this row's flag; other rows keep theirs, so clearDefault has to run first to
        // leave a single default.
        mdbxDatabaseDao.getMdbxById(databaseId)?.let { mdbxDatabaseDao.updateMdbxDatabase(it.copy(isDefault = true)) }
    }

    /** Drops what this device keeps of a vault: its entries in password_entries and its key. */
    suspend fun clearLocalState(databaseId: Long) {
        // Custom fields go first, while the entries that own them can still be found.
        legacyPasswordDao.getByMdbxDatabase(databaseId).forEach { legacyCustomFieldDao.deleteFieldsForItem(it.id) }
        legacyPasswordDao.deleteByMdbxDatabase(databaseId)
        // The cached key goes too, so the vault needs unlocking again.
        lockVault(databaseId)
    }

    /** Removes the vault's row, its remote source row, its entries and the copies in app storage. */
    suspend fun deleteVault(databaseId: Long, name: String) {
        // An unknown id returns without touching anything.
        val database = mdbxDatabaseDao.getMdbxById(databaseId) ?: return
        clearLocalState(databaseId)
        mdbxDatabaseDao.deleteMdbxDatabase(databaseId)
        database.sourceId?.let { mdbxFileSourceDao.deleteById(it) }
        // Only paths whose canonical form lies under the app's files folder are deleted; canonical
        // paths resolve ".." and links, and files elsewhere stay.
        listOfNotNull(database.filePath, database.workingCopyPath, database.cacheCopyPath)
            .map(::File)
            .filter { it.canonicalPath.startsWith(context.filesDir.canonicalPath) }
            .forEach { it.delete() }
        AppLogger.info("[MDBX][delete] id=$databaseId name=$name")
    }

    suspend fun compact(databaseId: Long) {
        // Throws when the row or its local file is missing.
        val file = requireFile(requireDatabase(databaseId))
        // Runs under the file lock but outside any transaction, as VACUUM requires.
        withLocalCopyWrite(file) { openDatabase(file).use(::finalizeVaultMeta) }
    }

    suspend fun applyImport(databaseId: Long, password: String, conflictResolution: ConflictResolution) {
        // The given password and the row's stored key file unlock the vault before any conflict is
        // touched.
        val database = requireDatabase(databaseId)
        unlockVault(databaseId, password, storedKeyFile(database))
        // Every open conflict is settled the same way; each resolveConflict is its own write and
        // mirror.
        loadConflicts(databaseId).forEach { resolveConflict(databaseId, it.conflictId, conflictResolution) }
        // A last mirror after all conflicts are settled.
        loadVault(databaseId)
    }

    // ---- history, conflicts and snapshots ----

    suspend fun loadCommits(databaseId: Long): List<MdbxDeltaCommitRecord> = readVault(databaseId) { db, key ->
        db.rows(
            "SELECT commit_id, parent_commit_id, object_type, object_id, device_id, created_at, deleted " +
                "FROM commits ORDER BY created_at DESC, commit_id DESC"
        ) { c ->
            val versions = versionsOf(db, c.getString(2), c.getString(3))
            // versionsOf lists versions oldest first, so the entry just before the commit's own is
            // the version it replaced. Example: versions [v1, v2, v3] and commit v2 give changes
            // from v1 to v2.
            val index = versions.indexOfFirst { it.commitId == c.getString(0) }
            // A commit without a version row gives index -1, so current is null and the commit
            // shows no field changes.
            val current = versions.getOrNull(index)
            MdbxDeltaCommitRecord(
                commitId = c.getString(0),
                parentCommitId = c.getString(1),
                objectType = c.getString(2),
                objectId = c.getString(3),
                title = current?.titleCt?.let { decryptName(it, key) }.orEmpty(),
                deviceId = c.getString(4),
                createdAt = c.getLong(5),
                deleted = c.getInt(6) != 0,
                fieldChanges = if (current == null) emptyList() else diff(fieldsOf(versions.getOrNull(index - 1), key), fieldsOf(current, key))
            )
        }
    }

    /**
     * The newest commit, since loadCommits sorts newest first; null for a vault with no commits.
     */
    suspend fun loadDelta(databaseId: Long): MdbxDeltaCommitRecord? = loadCommits(databaseId).firstOrNull()

    /**
     * Only open conflicts, oldest first.
     */
    suspend fun loadConflicts(databaseId: Long): List<MdbxConflictRecord> = readVault(databaseId) { db, key ->
        db.rows(
            "SELECT conflict_id, object_type, object_id, local_commit_id, remote_commit_id, created_at " +
                "FROM conflicts WHERE resolved = 0 ORDER BY created_at"
        ) { c ->
            val versions = versionsOf(db, c.getString(1), c.getString(2))
            // A version missing from the file gives a null side, whose fields read as empty, so
            // every field of the other side shows as changed.
            val local = versions.firstOrNull { it.commitId == c.getString(3) }
            val remote = versions.firstOrNull { it.commitId == c.getString(4) }
            MdbxConflictRecord(
                conflictId = c.getString(0),
                objectType = c.getString(1),
                objectId = c.getString(2),
                localTitle = local?.titleCt?.let { decryptName(it, key) }.orEmpty(),
                remoteTitle = remote?.titleCt?.let { decryptName(it, key) }.orEmpty(),
                changes = diff(fieldsOf(local, key), fieldsOf(remote, key)),
                createdAt = c.getLong(5)
            )
        }
    }

    /**
     * single() throws when the conflict id is unknown.
     */
    suspend fun resolveConflict(databaseId: Long, conflictId: String, resolution: ConflictResolution) =
        writeVault(databaseId) { db, key ->
            val (target, localCommit, remoteCommit) = db.rows(
                "SELECT object_type, object_id, local_commit_id, remote_commit_id FROM conflicts WHERE conflict_id = ?", arrayOf(conflictId)
            ) { Triple(it.getString(0) to it.getString(1), it.getString(2), it.getString(3)) }.single()
            when (resolution) {
                // Keeping the local version writes nothing; only the resolved flag changes below.
                ConflictResolution.KEEP_LOCAL -> Unit
                // The incoming version becomes a new commit on top of the head.
                ConflictResolution.KEEP_REMOTE -> restore(db, key, target.first, target.second, remoteCommit)
                // The incoming changes are merged against the version before the older of the two
                // conflicting commits.
                ConflictResolution.MERGE -> mergeInto(db, key, target.first, target.second, remoteCommit, localCommit)
            }
            // Marked resolved in the same transaction, so a failed restore or merge leaves the
            // conflict open.
            db.execSQL("UPDATE conflicts SET resolved = 1 WHERE conflict_id = ?", arrayOf(conflictId))
        }

    /** Brings the object a commit changed back to its version at that commit, as a new commit. */
    suspend fun applyCommit(databaseId: Long, commitId: String) = writeVault(databaseId) { db, key ->
        val (objectType, objectId) = commitTarget(db, commitId)
        // History is not rewritten: the old version is written again as the newest commit.
        restore(db, key, objectType, objectId, commitId)
    }

    /** Applies the fields a commit changed onto the object's current version, as a new commit. */
    suspend fun mergeCommit(databaseId: Long, commitId: String) = writeVault(databaseId) { db, key ->
        val (objectType, objectId) = commitTarget(db, commitId)
        // Three-way with the commit itself as base limit: only fields the commit changed against
        // its predecessor override the head.
        mergeInto(db, key, objectType, objectId, commitId)
    }

    /**
     * The snapshot points at the current head commit; the label is stored sealed.
     */
    suspend fun createSnapshot(databaseId: Long, label: String, pinned: Boolean): String = writeVault(databaseId) { db, key ->
        UUID.randomUUID().toString().also {
            db.execSQL(
                "INSERT INTO snapshots (snapshot_id, label_ct, commit_id, pinned, created_at, device_id) " +
                    "VALUES (?, ?, (SELECT head_commit_id FROM vault_meta LIMIT 1), ?, ?, ?)",
                arrayOf(it, encryptName(label, key), if (pinned) 1 else 0, currentTimestamp(), deviceId())
            )
        }
    }

    /**
     * Deletes only the snapshot row; commits and versions stay.
     */
    suspend fun deleteSnapshot(databaseId: Long, snapshotId: String) = writeVault(databaseId) { db, _ ->
        db.execSQL("DELETE FROM snapshots WHERE snapshot_id = ?", arrayOf(snapshotId))
    }

    /**
     * Pinned snapshots come first, then newest first.
     */
    suspend fun loadSnapshots(databaseId: Long): List<MdbxVaultSnapshotRecord> = readVault(databaseId) { db, key ->
        snapshotRows(db, key, null)
    }

    suspend fun loadSnapshotStructure(databaseId: Long, snapshotId: String): MdbxVaultSnapshotRecord =
        readVault(databaseId) { db, key ->
            val snapshot = snapshotRows(db, key, snapshotId).single()
            // The items are rebuilt from versions by the snapshot's creation time, not from its
            // commit id.
            snapshot.copy(items = stateAt(db, key, snapshot.createdAt).filterNot { it.deleted })
        }

    /** The vault as it stands now. */
    suspend fun loadSnapshot(databaseId: Long): MdbxVaultSnapshotRecord? {
        // Null when the row is gone, and a read failure when the file is missing.
        val database = mdbxDatabaseDao.getMdbxById(databaseId) ?: return null
        // The record stands for the current head, with the row's name as label and the current
        // time as its time.
        return readVault(databaseId) { db, key ->
            MdbxVaultSnapshotRecord(
                snapshotId = "HEAD",
                label = database.name,
                commitId = db.queryScalar("SELECT head_commit_id FROM vault_meta LIMIT 1"),
                pinned = false,
                createdAt = currentTimestamp(),
                items = readProjects(db, key).filterNot { it.deleted }
            )
        }
    }

    /** Brings every object back to its version at the snapshot's time, as new commits. */
    suspend fun checkoutSnapshot(databaseId: Long, snapshotId: String) = writeVault(databaseId) { db, key ->
        val cutoff = db.queryScalar("SELECT created_at FROM snapshots WHERE snapshot_id = ?", arrayOf(snapshotId))!!.toLong()
        // Deleted objects and root are included, so deleted ones can come back.
        allObjects(db).forEach { (objectType, objectId, head, deleted) ->
            val target = versionsOf(db, objectType, objectId).lastOrNull { it.createdAt <= cutoff }
            when {
                // The newest version at or before the cutoff is written back when it is not
                // already the head. Example: versions at 10, 20 and 30 with a cutoff of 25 restore
                // the one at 20.
                target != null && target.commitId != head -> restore(db, key, objectType, objectId, target.commitId)
                // Objects created after the snapshot get a deleted version; root and objects
                // already deleted are left alone.
                target == null && !deleted && objectId != "root" ->
                    versionsOf(db, objectType, objectId).lastOrNull()?.let { writeObject(db, key, it.copyDeleted(), null, "") }
            }
        }
    }

    suspend fun loadDiagnostics(databaseId: Long): MdbxVaultDiagnostics? = withContext(Dispatchers.IO) {
        // Null only when the row is gone.
        val database = mdbxDatabaseDao.getMdbxById(databaseId) ?: return@withContext null
        // A missing file is reported as unreadable without opening anything.
        val file = resolveLocalFile(database)
            ?: return@withContext MdbxVaultDiagnostics(database.filePath, readable = false, unavailableReason = "MDBX file is missing")
        // Any exception while opening or querying, such as a missing table, turns into an
        // unreadable result carrying the exception's message.
        runCatching {
            openDatabase(file, false).use { db ->
                fun count(sql: String) = db.queryScalar(sql)?.toInt() ?: 0
                // queryScalar reads only the first row, which SQLite sets to "ok" when no problem
                // was found.
                val integrity = db.queryScalar("PRAGMA integrity_check")
                // Each count runs its own query on the read-only connection.
                MdbxVaultDiagnostics(
                    filePath = file.absolutePath,
                    readable = true,
                    integrityIssueList = listOfNotNull(integrity?.takeIf { it != "ok" }) +
                        missingTables(db).map { "missing table $it" },
                    entryCount = count("SELECT COUNT(*) FROM projects WHERE deleted = 0"),
                    folderCount = count("SELECT COUNT(*) FROM folders WHERE deleted = 0 AND folder_id != 'root'"),
                    attachmentCount = count("SELECT COUNT(*) FROM attachments WHERE deleted = 0"),
                    tombstoneCount = count("SELECT (SELECT COUNT(*) FROM projects WHERE deleted = 1) + (SELECT COUNT(*) FROM folders WHERE deleted = 1)"),
                    commitCount = count("SELECT COUNT(*) FROM commits"),
                    snapshotCount = count("SELECT COUNT(*) FROM snapshots"),
                    deviceCount = count("SELECT COUNT(DISTINCT device_id) FROM commits"),
                    unresolvedConflictCount = count("SELECT COUNT(*) FROM conflicts WHERE resolved = 0"),
                    pendingSyncCount = if (database.sourceId == null) 0 else
                        db.queryScalar("SELECT COUNT(*) FROM commits WHERE created_at > ?", arrayOf((database.lastSyncedAt ?: 0L).toString()))?.toInt() ?: 0,
                    storedAttachmentBytes = db.queryScalar("SELECT COALESCE(SUM(stored_size), 0) FROM attachments WHERE deleted = 0")?.toLong() ?: 0L,
                    branchCount = count("SELECT COUNT(*) FROM commits c WHERE NOT EXISTS (SELECT 1 FROM commits d WHERE d.parent_commit_id = c.commit_id)"),
                    indexedObjectCount = count("SELECT (SELECT COUNT(*) FROM projects) + (SELECT COUNT(*) FROM folders) + (SELECT COUNT(*) FROM attachments)"),
                    externalAttachmentCount = count(
                        "SELECT COUNT(*) FROM attachments a WHERE a.deleted = 0 AND EXISTS " +
                            "(SELECT 1 FROM attachment_chunks c WHERE c.attachment_id = a.attachment_id AND c.external_uri_ct IS NOT NULL)"
                    ),
                    originalAttachmentBytes = db.queryScalar("SELECT COALESCE(SUM(original_size), 0) FROM attachments WHERE deleted = 0")?.toLong() ?: 0L,
                    attachmentChunkMismatchCount = count(
                        "SELECT COUNT(*) FROM attachments a WHERE a.deleted = 0 AND COALESCE(a.chunk_count, 0) != " +
                            "(SELECT COUNT(*) FROM attachment_chunks c WHERE c.attachment_id = a.attachment_id)"
                    ),
                    danglingParentCount = count(
                        "SELECT COUNT(*) FROM commits c WHERE c.parent_commit_id IS NOT NULL AND NOT EXISTS " +
                            "(SELECT 1 FROM commits p WHERE p.commit_id = c.parent_commit_id)"
                    ),
                    danglingBranchHeadCount = count(
                        "SELECT COUNT(*) FROM vault_meta m WHERE m.head_commit_id IS NOT NULL AND NOT EXISTS " +
                            "(SELECT 1 FROM commits c WHERE c.commit_id = m.head_commit_id)"
                    ),
                    revisionLabel = db.queryScalar("SELECT release_label FROM vault_meta LIMIT 1"),
                    updatedAt = db.queryScalar("SELECT updated_at FROM vault_meta LIMIT 1")?.toLong()
                )
            }
        }.getOrElse { MdbxVaultDiagnostics(file.absolutePath, readable = false, unavailableReason = it.message) }
    }

    // ---- merge of an incoming copy ----

    fun sourceRecords(src: SQLiteDatabase): List<SortableRecord> = records(src, "projects", "project_id", "project")

    /**
     * Folders sort by path_key, so parents come before children.
     */
    fun folderRows(src: SQLiteDatabase): List<SortableRecord> = records(src, "folders", "folder_id", "folder")

    /**
     * Attachments have no path_key column, so they sort by id.
     */
    fun attachmentRows(src: SQLiteDatabase): List<SortableRecord> = records(src, "attachments", "attachment_id", "attachment")

    /** Incoming folders this copy lacks get a bare row first; mergeFolder fills it. */
    fun mergeFolders(dst: SQLiteDatabase, src: SQLiteDatabase) {
        // Rows already here are left alone. New ones get a null name and clock 0, and no head, so
        // mergeRow sees them as existing and with no local head, and fills them from the incoming
        // row.
        folderRows(src).forEach {
            dst.execSQL(
                "INSERT OR IGNORE INTO folders (folder_id, parent_folder_id, path_key, object_clock, deleted, created_at, updated_at) " +
                    "VALUES (?, ?, ?, 0, 0, ?, ?)",
                arrayOf(it.id, it.values.getAsString("parent_folder_id"), it.values.getAsString("path_key"),
                    it.values.getAsLong("created_at"), it.values.getAsLong("updated_at"))
            )
        }
    }

    /** Chunks hold content sealed by the attachment's own key, so they copy as they are. */
    fun mergeAttachments(dst: SQLiteDatabase, src: SQLiteDatabase) {
        // Duplicate (attachment_id, chunk_index) pairs are skipped, so chunks already here stay as
        // they are.
        src.rows("SELECT * FROM attachment_chunks") { it.toValues() }
            .forEach { dst.insertWithOnConflict("attachment_chunks", null, it, SQLiteDatabase.CONFLICT_IGNORE) }
    }

    /** Incoming deletions of projects this copy never had; they are kept as bare tombstones. */
    fun mergeTrash(dst: SQLiteDatabase, src: SQLiteDatabase): Int {
        // Counts only tombstones whose project id is absent here; deletions of projects this copy
        // has go through the normal merge.
        var skipped = 0
        // Only these columns are copied, so the tombstone has no title or payload.
        src.rows("SELECT project_id, entry_type, folder_id, head_commit_id, created_at, updated_at FROM projects WHERE deleted = 1") { it.toValues() }
            .forEach {
                val id = it.getAsString("project_id")
                // queryScalar returns COUNT(*) as text, hence the comparison with "0".
                if (dst.queryScalar("SELECT COUNT(*) FROM projects WHERE project_id = ?", arrayOf(id)) == "0") {
                    // The deleted flag is set explicitly, since the insert carries only the
                    // columns selected above.
                    dst.insert("projects", null, it.apply { put("deleted", 1) })
                    skipped++
                }
            }
        return skipped
    }

    /**
     * Projects and folders share the versioned merge in mergeRow.
     */
    fun mergeRecord(dst: SQLiteDatabase, src: SQLiteDatabase, record: SortableRecord, destinationKey: ByteArray, sourceKey: ByteArray) =
        mergeRow(dst, src, record, destinationKey, sourceKey)

    fun mergeFolder(dst: SQLiteDatabase, src: SQLiteDatabase, folder: SortableRecord, destinationKey: ByteArray, sourceKey: ByteArray) =
        mergeRow(dst, src, folder, destinationKey, sourceKey)

    /** Attachments have no versions: the later one wins. */
    fun mergeAttachment(dst: SQLiteDatabase, src: SQLiteDatabase, attachment: SortableRecord, destinationKey: ByteArray, sourceKey: ByteArray): MergeOutcome {
        // Re-sealing covers the row's *_ct blobs, the wrapped content key included, so the chunks
        // stay readable without re-sealing them.
        val incoming = reencrypt(attachment.values, sourceKey, destinationKey)
        // Commits for the attachment are copied whether or not the incoming row wins.
        copyCommits(dst, src, attachment.objectType, attachment.id)
        val localUpdated = dst.queryScalar("SELECT updated_at FROM attachments WHERE attachment_id = ?", arrayOf(attachment.id))
        // No local row, or a null local updated_at, lets the incoming row in. Example: local 100,
        // incoming 200 is applied, while equal stamps keep the local row.
        return if (localUpdated == null || localUpdated.toLong() < (incoming.getAsLong("updated_at") ?: 0L)) {
            // REPLACE overwrites the whole local row with the incoming columns.
            dst.insertWithOnConflict("attachments", null, incoming, SQLiteDatabase.CONFLICT_REPLACE)
            MergeOutcome.Applied
        } else {
            MergeOutcome.KeptLocal
        }
    }

    // ---- internals ----

    private fun mergeRow(dst: SQLiteDatabase, src: SQLiteDatabase, record: SortableRecord, destinationKey: ByteArray, sourceKey: ByteArray): MergeOutcome {
        val id = record.id
        // The incoming ciphertext is re-sealed under this copy's key before anything is compared
        // or stored.
        val incoming = reencrypt(record.values, sourceKey, destinationKey)
        val incomingHead = incoming.getAsString("head_commit_id")
        val where = "${record.idColumn} = ?"
        // Existence and head are read before anything is copied in.
        val exists = dst.queryScalar("SELECT COUNT(*) FROM ${record.table} WHERE $where", arrayOf(id)) != "0"
        val localHead = dst.queryScalar("SELECT head_commit_id FROM ${record.table} WHERE $where", arrayOf(id))
        // Decided before the incoming versions are copied in.
        val localKnowsIncoming = incomingHead == null || hasVersion(dst, record.objectType, id, incomingHead)
        // A copy whose local row has no head, like a bare folder row from mergeFolders, counts as
        // known, so the incoming row wins.
        val incomingKnowsLocal = localHead == null || hasVersion(src, record.objectType, id, localHead)
        // Incoming versions are copied in, re-sealed, whatever the outcome; versions already here
        // are left as they are.
        src.rows("SELECT * FROM object_versions WHERE object_type = ? AND object_id = ?", arrayOf(record.objectType, id)) { it.toValues() }
            .forEach { dst.insertWithOnConflict("object_versions", null, reencrypt(it, sourceKey, destinationKey), SQLiteDatabase.CONFLICT_IGNORE) }
        copyCommits(dst, src, record.objectType, id)
        // Example: local head A, incoming head B. If this copy already holds B, the local row
        // stays; if only the incoming copy holds A, B is taken; if neither holds the other's head,
        // both changed and a conflict is recorded.
        return when {
            !exists -> {
                dst.insert(record.table, null, incoming)
                MergeOutcome.Applied
            }
            // Equal heads, both null included, change nothing.
            localHead == incomingHead || localKnowsIncoming -> MergeOutcome.KeptLocal
            // The incoming copy has seen the local head, so its row is newer and replaces the
            // local one.
            incomingKnowsLocal -> {
                dst.update(record.table, incoming, where, arrayOf(id))
                MergeOutcome.Applied
            }
            else -> {
                // The UNIQUE key on object and both commits turns a repeated import of the same
                // conflict into a no-op despite the new conflict id.
                dst.execSQL(
                    "INSERT OR IGNORE INTO conflicts (conflict_id, object_type, object_id, local_commit_id, remote_commit_id, created_at, resolved) " +
                        "VALUES (?, ?, ?, ?, ?, ?, 0)",
                    arrayOf(UUID.randomUUID().toString(), record.objectType, id, localHead, incomingHead, currentTimestamp())
                )
                MergeOutcome.Conflict
            }
        }
    }

    private fun copyCommits(dst: SQLiteDatabase, src: SQLiteDatabase, objectType: String, objectId: String) {
        // Commits already here are skipped by commit_id, so re-importing does not duplicate
        // history.
        src.rows("SELECT * FROM commits WHERE object_type = ? AND object_id = ?", arrayOf(objectType, objectId)) { it.toValues() }
            .forEach { dst.insertWithOnConflict("commits", null, it, SQLiteDatabase.CONFLICT_IGNORE) }
    }

    /**
     * Each row keeps SQLite's storage types through toValues, so blobs stay blobs for reencrypt.
     */
    private fun records(src: SQLiteDatabase, table: String, idColumn: String, objectType: String): List<SortableRecord> =
        src.rows("SELECT * FROM $table") { SortableRecord(table, idColumn, objectType, it.toValues()) }
            .sortedBy { it.sortKey() }

    private fun hasVersion(db: SQLiteDatabase, objectType: String, objectId: String, commitId: String): Boolean =
        db.queryScalar(
            "SELECT COUNT(*) FROM object_versions WHERE object_type = ? AND object_id = ? AND commit_id = ?",
            arrayOf(objectType, objectId, commitId)
        ) != "0"

    private fun reencrypt(values: ContentValues, sourceKey: ByteArray, destinationKey: ByteArray): ContentValues {
        // With equal keys, the values are copied and not decrypted at all.
        if (sourceKey.contentEquals(destinationKey)) return ContentValues(values)
        return ContentValues(values).apply {
            // Only blob columns ending in _ct are re-sealed; null ones and plain columns pass
            // through. A wrong source key makes open throw here.
            keySet().filter { it.endsWith("_ct") && get(it) is ByteArray }
                .forEach { put(it, seal(destinationKey, open(sourceKey, getAsByteArray(it)))) }
        }
    }

    /** Writes a new version of a project or folder as a new commit. */
    private fun writeObject(db: SQLiteDatabase, key: ByteArray, version: ObjectVersion, folderId: String?, label: String): String {
        // The commit comes first, because the object row and version below point at its id.
        val commitId = commitObject(db, version.objectType, version.objectId, key)
        val now = currentTimestamp()
        val deleted = if (version.deleted) 1 else 0
        // Folders are only updated, so the folder row must already exist, as root and mergeFolders
        // rows do.
        if (version.objectType == "folder") {
            db.execSQL(
                "UPDATE folders SET name_ct = ?, deleted = ?, head_commit_id = ?, object_clock = object_clock + 1, " +
                    "updated_at = ?, updated_by_device_id = ? WHERE folder_id = ?",
                arrayOf(version.titleCt, deleted, commitId, now, deviceId(), version.objectId)
            )
        } else {
            // Inserts a bare row only for a new project; together with the update below, this
            // makes an insert-or-update.
            db.execSQL(
                "INSERT OR IGNORE INTO projects (project_id, folder_id, entry_type, object_clock, deleted, attachment_count, " +
                    "created_at, updated_at, created_by_device_id, updated_by_device_id) VALUES (?, ?, ?, 0, 0, 0, ?, ?, ?, ?)",
                arrayOf(version.objectId, folderId ?: "root", version.entryType, now, now, deviceId(), deviceId())
            )
            // A null folderId keeps the project's current folder, which is how restore and merge
            // keep it in place.
            db.execSQL(
                "UPDATE projects SET folder_id = COALESCE(?, folder_id), entry_type = ?, title_ct = ?, payload_ct = ?, deleted = ?, " +
                    "head_commit_id = ?, object_clock = object_clock + 1, updated_at = ?, updated_by_device_id = ? WHERE project_id = ?",
                arrayOf(folderId, version.entryType, version.titleCt, version.payloadCt, deleted, commitId, now, deviceId(), version.objectId)
            )
        }
        // The version takes the new commit id and time; version.commitId and createdAt are
        // ignored.
        db.execSQL(
            """
            INSERT INTO object_versions (
                object_type, object_id, commit_id, project_id, entry_type,
                title_ct, payload_ct, deleted, created_at, created_by_device_id
            ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimIndent(),
            arrayOf(version.objectType, version.objectId, commitId, version.projectId, version.entryType,
                version.titleCt, version.payloadCt, deleted, now, deviceId())
        )
        // kind is the entry type, or the object type when there is none.
        appendOperation(db, version.objectType, version.objectId, folderId, label, version.entryType ?: version.objectType, commitId, version.deleted)
        // The new commit, now the object's head.
        return commitId
    }

    private fun restore(db: SQLiteDatabase, key: ByteArray, objectType: String, objectId: String, commitId: String) {
        // Throws NoSuchElementException when the commit has no version of this object.
        val version = versionsOf(db, objectType, objectId).first { it.commitId == commitId }
        writeObject(db, key, version, null, "")
    }

    /**
     * Three-way: the fields the commit changed against the base win over the head's. The base is
     * the version before the commit, or before baseBefore when that one is older.
     */
    private fun mergeInto(db: SQLiteDatabase, key: ByteArray, objectType: String, objectId: String, commitId: String, baseBefore: String = commitId) {
        val versions = versionsOf(db, objectType, objectId)
        val index = versions.indexOfFirst { it.commitId == commitId }
        // Example: versions [v0, v1, v2], commit v2 and baseBefore v1 give min(2, 1) − 1 = 0, so
        // v0 is the base. A missing baseBefore falls back to the commit's own index.
        val baseIndex = minOf(index, versions.indexOfFirst { it.commitId == baseBefore }.takeIf { it >= 0 } ?: index) - 1
        val theirs = versions[index]
        // Folders are not merged field by field; the commit's version is written back whole.
        if (objectType == "folder") return restore(db, key, objectType, objectId, commitId)
        val headCommit = db.queryScalar("SELECT head_commit_id FROM projects WHERE project_id = ?", arrayOf(objectId))
        // Throws when the project's head has no version row.
        val ours = fieldsOf(versions.first { it.commitId == headCommit }, key)
        // A base index of -1 means no base, so every field of the commit's version wins.
        val base = fieldsOf(versions.getOrNull(baseIndex), key)
        // Fields the commit's version left as in the base keep the head's value. Example: base
        // title "a", head "b", commit "a" keeps "b"; commit "c" gives "c".
        val merged = ours + fieldsOf(theirs, key).filter { (field, value) -> base[field] != value }
        val title = merged["title"].orEmpty()
        // The payload holds every merged field but "deleted", which goes in the version's flag
        // instead.
        val payload = JsonObject((merged - "deleted").mapValues { JsonPrimitive(it.value) }).toString()
        writeObject(
            db, key,
            ObjectVersion(objectType, objectId, "", objectId, theirs.entryType, encryptName(title, key), encryptName(payload, key), merged["deleted"] == "true", 0),
            null, title
        )
    }

    /**
     * single() throws when no commit, or more than one, has this id.
     */
    private fun commitTarget(db: SQLiteDatabase, commitId: String): Pair<String, String> =
        db.rows("SELECT object_type, object_id FROM commits WHERE commit_id = ?", arrayOf(commitId)) { it.getString(0) to it.getString(1) }.single()

    /**
     * Oldest first, with commit id breaking ties between versions made in the same millisecond.
     */
    private fun versionsOf(db: SQLiteDatabase, objectType: String, objectId: String): List<ObjectVersion> =
        db.rows(
            "SELECT commit_id, project_id, entry_type, title_ct, payload_ct, deleted, created_at FROM object_versions " +
                "WHERE object_type = ? AND object_id = ? ORDER BY created_at, commit_id",
            arrayOf(objectType, objectId)
        ) {
            ObjectVersion(objectType, objectId, it.getString(0), it.getString(1), it.getString(2),
                it.getBlob(3), it.getBlob(4), it.getInt(5) != 0, it.getLong(6))
        }

    /**
     * Keeps the version's ciphertext and only sets the deleted flag, for writing as a tombstone.
     */
    private fun ObjectVersion.copyDeleted() =
        ObjectVersion(objectType, objectId, commitId, projectId, entryType, titleCt, payloadCt, true, createdAt)

    private data class ObjectHead(val objectType: String, val objectId: String, val head: String?, val deleted: Boolean)

    /**
     * Both tables, deleted rows and root included, each tagged with its object type.
     */
    private fun allObjects(db: SQLiteDatabase): List<ObjectHead> =
        db.rows("SELECT 'project', project_id, head_commit_id, deleted FROM projects UNION ALL SELECT 'folder', folder_id, head_commit_id, deleted FROM folders") {
            ObjectHead(it.getString(0), it.getString(1), it.getString(2), it.getInt(3) != 0)
        }

    /**
     * A missing version reads as no fields.
     */
    private fun fieldsOf(version: ObjectVersion?, key: ByteArray): Map<String, String> {
        if (version == null) return emptyMap()
        // Without a payload, only the title is known, under "name" for folders and "title"
        // otherwise.
        val fields = version.payloadCt?.let { parseFields(decryptName(it, key)) }
            ?: mapOf((if (version.objectType == "folder") "name" else "title") to (version.titleCt?.let { decryptName(it, key) }.orEmpty()))
        // The deleted flag is added as a field, so deleting or restoring shows up in diffs.
        return fields + ("deleted" to version.deleted.toString())
    }

    /**
     * Keys on one side only show null for the other side. Example: {a=1} against {a=2, b=3} gives
     * a 1→2 and b null→3.
     */
    private fun diff(old: Map<String, String>, new: Map<String, String>): List<MdbxFieldChange> =
        (old.keys + new.keys).filter { old[it] != new[it] }.map { MdbxFieldChange(it, old[it], new[it]) }

    /**
     * Root is left out, as are objects with no version by the cutoff; folder placement is not
     * rebuilt.
     */
    private fun stateAt(db: SQLiteDatabase, key: ByteArray, cutoff: Long): List<MdbxExchangeRecord> =
        allObjects(db).filter { it.objectId != "root" }.mapNotNull { head ->
            versionsOf(db, head.objectType, head.objectId).lastOrNull { it.createdAt <= cutoff }?.let { version ->
                val fields = fieldsOf(version, key)
                MdbxExchangeRecord(
                    objectId = head.objectId,
                    entryType = version.entryType ?: head.objectType,
                    folderId = null,
                    title = fields["title"] ?: fields["name"].orEmpty(),
                    fields = fields - "deleted",
                    deleted = version.deleted,
                    headCommitId = version.commitId,
                    updatedAt = version.createdAt
                )
            }
        }

    /**
     * A null id matches every row through the second test, and a given id only its own row.
     */
    private fun snapshotRows(db: SQLiteDatabase, key: ByteArray, snapshotId: String?): List<MdbxVaultSnapshotRecord> =
        db.rows(
            "SELECT snapshot_id, label_ct, commit_id, pinned, created_at FROM snapshots " +
                "WHERE snapshot_id = ? OR ? = '' ORDER BY pinned DESC, created_at DESC",
            arrayOf(snapshotId.orEmpty(), snapshotId.orEmpty())
        ) { MdbxVaultSnapshotRecord(it.getString(0), decryptName(it.getBlob(1), key), it.getString(2), it.getInt(3) != 0, it.getLong(4)) }

    /**
     * Returns every project, deleted ones included; callers filter.
     */
    private fun readProjects(db: SQLiteDatabase, key: ByteArray): List<MdbxExchangeRecord> =
        db.rows("SELECT project_id, entry_type, folder_id, title_ct, payload_ct, deleted, head_commit_id, updated_at FROM projects") {
            val deleted = it.getInt(5) != 0
            MdbxExchangeRecord(
                objectId = it.getString(0),
                entryType = it.getString(1).orEmpty(),
                folderId = it.getString(2),
                title = it.getBlob(3)?.let { blob -> decryptName(blob, key) }.orEmpty(),
                fields = it.getBlob(4)?.let { blob -> parseFields(decryptName(blob, key)) }.orEmpty(),
                deleted = deleted,
                headCommitId = it.getString(6),
                updatedAt = it.getLong(7)
            )
        }

    /** The vault's password entries become password_entries rows; the rest of its rows go. */
    private suspend fun mirror(database: LocalMdbxDatabase, file: File) {
        // Opened writable, because readKey may store a key check in a file that lacks one.
        val records = openDatabase(file).use { db -> readProjects(db, readKey(db, database)) }
        val existing = legacyPasswordDao.getByMdbxDatabase(database.id)
        // Only live password projects become rows; other entry types stay only in the vault.
        val live = records.filter { !it.deleted && it.entryType == ENTRY_TYPE_PASSWORD }
        // Rows are matched by project id: placeholder-only rows are found through their password,
        // the rest through replicaGroupId.
        live.forEach { record ->
            val current = existing.firstOrNull { projectIdOf(it) == record.objectId }
            val entry = toPasswordEntry(record, database.id, current)
            when {
                current == null -> legacyPasswordDao.insert(entry)
                // toPasswordEntry returns current itself when nothing changed, so unchanged rows
                // are not written.
                entry != current -> legacyPasswordDao.update(entry)
            }
        }
        val liveIds = live.map { it.objectId }.toSet()
        // Rows whose project is deleted or gone lose their custom fields first, then the row.
        existing.filter { projectIdOf(it) !in liveIds }.forEach {
            legacyCustomFieldDao.deleteFieldsForItem(it.id)
            legacyPasswordDao.deleteById(it.id)
        }
        // The row's count follows the live password projects just mirrored.
        updateRow(database.id) { it.copy(projectCount = live.size, lastAccessedAt = currentTimestamp()) }
    }

    private fun toPasswordEntry(record: MdbxExchangeRecord, databaseId: Long, current: PasswordEntry?): PasswordEntry {
        val f = record.fields
        val password = f["password"].orEmpty()
        // The row's password stays when it is a placeholder or already decrypts to the vault's
        // password; so re-mirroring does not re-encrypt an unchanged password.
        val keptPassword = current?.password?.takeIf { isPlaceholder(it) || cryptoManager.decryptDataIfMonicaCiphertext(it) == password }
        // A new row starts with the vault id and project id set, and the fields below fill it.
        val entry = (current ?: PasswordEntry(title = record.title, mdbxDatabaseId = databaseId, replicaGroupId = record.objectId)).copy(
            title = record.title,
            website = f["website"].orEmpty(),
            username = f["username"].orEmpty(),
            password = keptPassword ?: if (password.isEmpty()) "" else cryptoManager.encryptData(password),
            notes = f["notes"].orEmpty(),
            email = f["email"].orEmpty(),
            phone = f["phone"].orEmpty(),
            authenticatorKey = f["authenticatorKey"].orEmpty(),
            appPackageName = f["appPackageName"].orEmpty(),
            appName = f["appName"].orEmpty(),
            loginType = f["loginType"] ?: "PASSWORD",
            isFavorite = f["isFavorite"] == "true",
            mdbxFolderId = record.folderId,
            replicaGroupId = record.objectId
        )
        // updatedAt moves to the project's time only when some field changed.
        return if (current != null && entry == current) current else entry.copy(updatedAt = Date(record.updatedAt))
    }

    private fun toSyncEntry(entry: PasswordEntry): MiveraSyncEntry {
        val decrypt = DecryptIfMonicaRef(cryptoManager)
        // Field values are strings, isFavorite written as "true" or "false", matching how
        // toPasswordEntry reads them back.
        val fields = linkedMapOf(
            "title" to entry.title, "website" to entry.website, "username" to entry.username,
            "password" to entry.password, "notes" to entry.notes, "email" to entry.email, "phone" to entry.phone,
            "authenticatorKey" to entry.authenticatorKey, "appPackageName" to entry.appPackageName,
            "appName" to entry.appName, "loginType" to entry.loginType, "isFavorite" to entry.isFavorite.toString()
        ).mapValues { JsonPrimitive(MiveraSyncEntry.rewriteSensitiveRefs(it.value, decrypt)) }
        // !! throws unless the entry has a vault id and a replicaGroupId.
        return MiveraSyncEntry(
            vaultId = entry.mdbxDatabaseId!!,
            objectId = entry.replicaGroupId!!,
            entryType = ENTRY_TYPE_PASSWORD,
            folderId = entry.mdbxFolderId,
            title = entry.title,
            payload = JsonObject(fields).toString(),
            deleted = entry.isDeleted
        )
    }

    /**
     * Title and payload are sealed here; writeObject fills in the commit id and time.
     */
    private fun MiveraSyncEntry.toVersion(key: ByteArray) =
        ObjectVersion("project", objectId, "", objectId, entryType, encryptName(title, key), encryptName(payload, key), deleted, 0)

    /**
     * No file lock is taken. The connection is writable, because readKey may store a key check.
     */
    private suspend fun <T> readVault(databaseId: Long, block: (SQLiteDatabase, ByteArray) -> T): T = withContext(Dispatchers.IO) {
        val database = requireDatabase(databaseId)
        // Throws when the row or its file is missing, or when the key fails the check.
        openDatabase(requireFile(database)).use { db -> block(db, readKey(db, database)) }
    }

    private suspend fun <T> writeVault(databaseId: Long, block: (SQLiteDatabase, ByteArray) -> T): T = withContext(Dispatchers.IO) {
        val database = requireDatabase(databaseId)
        val file = requireFile(database)
        // The whole write, count refresh and mirror hold this file's lock.
        withLocalCopyWrite(file) {
            val result = openDatabase(file).use { db ->
                db.beginTransaction()
                try {
                    applyPragmas(db)
                    ensureSchema(db)
                    // The transaction commits only if block returns; if it throws, everything
                    // rolls back and the sync and mirror below are skipped.
                    block(db, readKey(db, database)).also { db.setTransactionSuccessful() }
                } finally {
                    db.endTransaction()
                }
            }
            // These run after the connection closes, so they read the committed file.
            syncLocalCopy(database, file)
            // password_entries is brought in line with the change just made.
            mirror(database, file)
            result
        }
    }

    /**
     * Throws IllegalStateException naming the id when the row is gone.
     */
    private suspend fun requireDatabase(databaseId: Long): LocalMdbxDatabase =
        checkNotNull(mdbxDatabaseDao.getMdbxById(databaseId)) { "MDBX vault not found: $databaseId" }

    /**
     * Throws unless the working copy or original path is an existing file.
     */
    private fun requireFile(database: LocalMdbxDatabase): File =
        checkNotNull(resolveLocalFile(database)) { "MDBX vault has no writable local copy: ${database.name}" }

    private fun readMeta(db: SQLiteDatabase): VaultMeta =
        db.rows("SELECT argon2_preset, unlock_method, kdf_salt, key_check FROM vault_meta LIMIT 1") {
            VaultMeta(Argon2Preset.fromName(it.getString(0).orEmpty()), UnlockMethod.fromStoredValue(it.getString(1)), it.getBlob(2), it.getBlob(3))
        }.firstOrNull() ?: throw IllegalStateException("MDBX vault_meta is missing")

    /**
     * A file without a key check accepts any key; otherwise the key must open the sealed check.
     */
    private fun keyMatches(meta: VaultMeta, key: ByteArray): Boolean =
        meta.keyCheck == null || runCatching { open(key, meta.keyCheck) }.isSuccess

    /**
     * Throws WRONG_KEY_MESSAGE on a mismatch.
     */
    private fun requireKey(db: SQLiteDatabase, meta: VaultMeta, key: ByteArray) {
        require(keyMatches(meta, key)) { WRONG_KEY_MESSAGE }
        // The first key accepted for a file without a check, on a writable connection, has its
        // check stored, and from then on that check is the one keys are tested against.
        if (meta.keyCheck == null && !db.isReadOnly) {
            db.execSQL("UPDATE vault_meta SET key_check = ?", arrayOf(seal(key, KEY_CHECK)))
        }
    }

    private fun deriveKey(meta: VaultMeta, password: String?, keyFile: ByteArray?): ByteArray {
        // NFC makes composed and decomposed spellings of the same text give the same bytes; a null
        // password counts as an empty one.
        val passwordBytes = Normalizer.normalize(password.orEmpty(), Normalizer.Form.NFC).toByteArray()
        // A lambda, so a missing key file only throws for methods that use one.
        val keyFileBytes = { sha256(requireNotNull(keyFile) { "MDBX key file is required" }) }
        val secret = when (meta.unlockMethod) {
            UnlockMethod.KEY_FILE -> keyFileBytes()
            // The password bytes followed by the key file's 32-byte SHA-256.
            UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE -> passwordBytes + keyFileBytes()
            else -> passwordBytes
        }
        val parameters = Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
            .withSalt(meta.salt)
            .withMemoryAsKB(meta.preset.memoryMb * 1024)
            .withIterations(ARGON2_ITERATIONS)
            .withParallelism(ARGON2_LANES)
            .build()
        // 32 bytes, an AES-256 key for seal and open.
        return ByteArray(KEY_SIZE).also { Argon2BytesGenerator().apply { init(parameters) }.generateBytes(secret, it) }
    }

    /**
     * Null when the row holds no encrypted password.
     */
    private fun storedSecret(database: LocalMdbxDatabase): String? =
        database.encryptedPassword?.let(cryptoManager::decryptData)

    private fun storedKeyFile(database: LocalMdbxDatabase): ByteArray? {
        // Methods without a key file return null before the URI is read.
        if (!CategoryMenuFlags(UnlockMethod.fromStoredValue(database.unlockMethod)).requiresKeyFile()) return null
        val uri = database.keyFileUri ?: return null
        // Null when there is no stored URI or the resolver gives no stream; the stream is closed
        // after reading.
        return context.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() }
    }

    private fun seal(key: ByteArray, data: ByteArray): ByteArray {
        // A fresh 12-byte IV for each seal, as GCM needs a distinct IV per key.
        val iv = ByteArray(IV_SIZE).also(random::nextBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, iv))
        // The layout is the IV, then the ciphertext with the 16-byte tag at its end. Example: 5
        // bytes of plaintext seal to 12 + 5 + 16 = 33 bytes.
        return iv + cipher.doFinal(data)
    }

    private fun open(key: ByteArray, sealed: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first 12 bytes are read back as the IV.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, sealed, 0, IV_SIZE))
        // A wrong key or changed bytes fail the tag check and throw, which keyMatches relies on.
        return cipher.doFinal(sealed, IV_SIZE, sealed.size - IV_SIZE)
    }

    /**
     * Companion state is shared by every instance in the process.
     */
    companion object {
        /**
         * The message of the IllegalArgumentException that requireKey and mergeKey throw.
         */
        const val WRONG_KEY_MESSAGE = "MDBX 密码或密钥文件错误"
        const val ENTRY_TYPE_PASSWORD = "password"
        /**
         * The newest schema this code writes; files with a higher user_version are refused.
         */
        private const val SCHEMA_VERSION = 1
        private const val RELEASE_LABEL = "MDBX-1.0"
        private const val CAPABILITY_FLAGS = "android-official-1.0,sky-portable,tiga-selectable,legacy-test-compatible"
        private const val PREFS_NAME = "mdbx_vault"
        private const val KEY_DEVICE_ID = "device_id"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * IV length in bytes and tag length in bits for AES-GCM.
         */
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128
        private const val KEY_SIZE = 32
        private const val SALT_SIZE = 16
        private const val ARGON2_ITERATIONS = 3
        private const val ARGON2_LANES = 1
        /**
         * Fixed plaintext sealed into key_check; opening it proves a key right without decrypting
         * vault data.
         */
        private val KEY_CHECK = "MDBX-KEY-CHECK".toByteArray()

        private val random = SecureRandom()
        /**
         * Unlocked vault keys by database id, shared by all instances; lockVault removes one.
         */
        private val vaultKeys = ConcurrentHashMap<Long, ByteArray>()
        /**
         * One mutex per absolute file path. Entries are added on first use and not removed here.
         */
        private val fileLocks = ConcurrentHashMap<String, Mutex>()
        /**
         * A single lock for all rows, so updateRow calls run one at a time.
         */
        private val rowLock = Mutex()
        /**
         * Used here only through parseToJsonElement.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * The tables missingTables expects a complete vault to have.
         */
        private val REQUIRED_TABLES = listOf(
            "vault_meta", "commits", "folders", "projects", "attachments", "attachment_chunks",
            "object_versions", "conflicts", "snapshots"
        )

        /**
         * IF NOT EXISTS lets these run on every write; existing tables are never altered.
         */
        private val META_TABLES = listOf(
            """
            CREATE TABLE IF NOT EXISTS vault_meta (
                vault_id TEXT PRIMARY KEY, name_ct BLOB, release_label TEXT, capability_flags TEXT,
                argon2_preset TEXT NOT NULL, unlock_method TEXT NOT NULL, key_file_name TEXT,
                key_file_fingerprint TEXT, kdf_salt BLOB NOT NULL, key_check BLOB, head_commit_id TEXT,
                created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS commits (
                commit_id TEXT PRIMARY KEY, parent_commit_id TEXT, object_type TEXT NOT NULL,
                object_id TEXT NOT NULL, parent_id TEXT, kind TEXT, deleted INTEGER NOT NULL DEFAULT 0,
                created_at INTEGER NOT NULL, device_id TEXT
            )
            """
        )

        /**
         * Created after META_TABLES, also only when missing.
         */
        private val OBJECT_TABLES = listOf(
            """
            CREATE TABLE IF NOT EXISTS folders (
                folder_id TEXT PRIMARY KEY, parent_folder_id TEXT, name_ct BLOB, path_key TEXT NOT NULL,
                object_clock INTEGER NOT NULL DEFAULT 1, head_commit_id TEXT, deleted INTEGER NOT NULL DEFAULT 0,
                created_at INTEGER, updated_at INTEGER, created_by_device_id TEXT, updated_by_device_id TEXT
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS projects (
                project_id TEXT PRIMARY KEY, folder_id TEXT, entry_type TEXT, title_ct BLOB, payload_ct BLOB,
                object_clock INTEGER NOT NULL DEFAULT 1, head_commit_id TEXT, deleted INTEGER NOT NULL DEFAULT 0,
                attachment_count INTEGER NOT NULL DEFAULT 0, created_at INTEGER, updated_at INTEGER,
                created_by_device_id TEXT, updated_by_device_id TEXT
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS attachments (
                attachment_id TEXT PRIMARY KEY, project_id TEXT, entry_id TEXT, file_name_ct BLOB,
                media_type_ct BLOB, storage_mode TEXT, content_hash TEXT, original_size INTEGER,
                stored_size INTEGER, chunk_count INTEGER, head_commit_id TEXT, deleted INTEGER NOT NULL DEFAULT 0,
                created_at INTEGER, updated_at INTEGER, created_by_device_id TEXT, updated_by_device_id TEXT,
                wrapped_cek_ct BLOB, attachment_created_at INTEGER, attachment_updated_at INTEGER
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS attachment_chunks (
                attachment_id TEXT NOT NULL, chunk_index INTEGER NOT NULL, chunk_hash TEXT, chunk_ct BLOB,
                external_uri_ct BLOB, stored_size INTEGER, created_at INTEGER,
                PRIMARY KEY (attachment_id, chunk_index)
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS object_versions (
                object_type TEXT NOT NULL, object_id TEXT NOT NULL, commit_id TEXT NOT NULL, project_id TEXT,
                entry_type TEXT, title_ct BLOB, payload_ct BLOB, deleted INTEGER NOT NULL DEFAULT 0,
                created_at INTEGER NOT NULL, created_by_device_id TEXT,
                PRIMARY KEY (object_type, object_id, commit_id)
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS conflicts (
                conflict_id TEXT PRIMARY KEY, object_type TEXT NOT NULL, object_id TEXT NOT NULL,
                local_commit_id TEXT, remote_commit_id TEXT, created_at INTEGER NOT NULL,
                resolved INTEGER NOT NULL DEFAULT 0,
                UNIQUE (object_type, object_id, local_commit_id, remote_commit_id)
            )
            """,
            """
            CREATE TABLE IF NOT EXISTS snapshots (
                snapshot_id TEXT PRIMARY KEY, label_ct BLOB, commit_id TEXT, pinned INTEGER NOT NULL DEFAULT 0,
                created_at INTEGER NOT NULL, device_id TEXT
            )
            """
        )

        private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

        /**
         * The text must be a JSON object whose values are all primitives; a nested value throws. A
         * JSON null comes back as "null".
         */
        private fun parseFields(text: String): Map<String, String> =
            json.parseToJsonElement(text).jsonObject.mapValues { it.value.jsonPrimitive.content }
    }
}

/**
 * Example: any input gives 64 lowercase hex digits; negative bytes format as two digits.
 */
internal fun ByteArray.sha256HexSafe(): String =
    MessageDigest.getInstance("SHA-256").digest(this).joinToString("") { "%02x".format(it) }

/**
 * First column of the first row as text; null for no rows or a NULL value, so COUNT results arrive
 * as strings such as "0".
 */
internal fun SQLiteDatabase.queryScalar(sql: String, args: Array<out String?>? = null): String? =
    rawQuery(sql, args).use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }

/**
 * The cursor is closed once every row is mapped.
 */
private inline fun <T> SQLiteDatabase.rows(sql: String, args: Array<out String?>? = null, map: (Cursor) -> T): List<T> =
    rawQuery(sql, args).use { cursor -> buildList { while (cursor.moveToNext()) add(map(cursor)) } }

/**
 * Copies each column under its own name, keeping SQLite's storage type per cell.
 */
private fun Cursor.toValues(): ContentValues = ContentValues().also { values ->
    for (i in 0 until columnCount) {
        val name = getColumnName(i)
        // The type is checked per cell, so a column holding mixed types copies each value as
        // stored.
        when (getType(i)) {
            Cursor.FIELD_TYPE_NULL -> values.putNull(name)
            Cursor.FIELD_TYPE_INTEGER -> values.put(name, getLong(i))
            Cursor.FIELD_TYPE_FLOAT -> values.put(name, getDouble(i))
            Cursor.FIELD_TYPE_BLOB -> values.put(name, getBlob(i))
            else -> values.put(name, getString(i))
        }
    }
}
