/*
 * Each database is a .kdbx file under filesDir/keepass plus a Room row; create, import and the
 * WebDAV add all write the file through insertLocal, which records the format options read back
 * from the bytes. Opening a database, or adding one from WebDAV, puts its password and key file
 * bytes into the in-memory sessions map, and saveEntry and sync refuse to run without that entry.
 * Each write reads the file, reopens it, changes it, saves it with the file's own creation options
 * and publishes the entries outside the recycle bin to the entries flow. Sync compares SHA-256
 * hashes with the base hash stored after the last successful sync.
 */
package app.vault2

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import crypto2.CryptoManager
import database.FileSourceEntry
import database.KeePassEntryData
import database.KeepassDatabaseService
import database.WebDavClient
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import raltatix.ru.monica.R
import raltatix.ru.monica.data.CloudProvider
import raltatix.ru.monica.data.EntrySyncState
import raltatix.ru.monica.data.KeePassDatabaseCreationOptions
import raltatix.ru.monica.data.KeepassRemoteSource
import raltatix.ru.monica.data.KeepassRemoteSyncState
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.StorageLocation

data class RemoteKdbxFileListResult(val path: String, val entries: List<FileSourceEntry>)

/**
 * The app's local .kdbx databases: created, imported and kept in the app's files, opened with a
 * password and optional key file, exported to a document, and synced with a copy on WebDAV.
 */
class LocalKeePassViewModel @JvmOverloads constructor(
    application: Application,
    private val database: PasswordDatabase = PasswordDatabase.getDatabase(application)
) : AndroidViewModel(application) {

    /**
     * uploaded is true when the merged bytes differ from the remote file, and downloaded when they
     * differ from the local file. entryCount leaves out recycle-bin entries.
     */
    data class SyncResult(val uploaded: Boolean, val downloaded: Boolean, val entryCount: Int)

    val context: Context get() = getApplication()
    val dao get() = database.localKeePassDatabaseDao()
    /**
     * Lazy, so the CryptoManager is built only when a password or credential is first sealed or
     * decrypted.
     */
    private val crypto by lazy { CryptoManager(context) }

    /** Password and key file of each database opened in this session. */
    private val sessions = mutableMapOf<Long, Pair<String?, ByteArray?>>()

    /**
     * Eagerly collected from construction, so the value stays current; it is empty until Room
     * first emits.
     */
    val databases: StateFlow<List<LocalKeePassDatabase>> = dao.observeDatabases()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _entries = MutableStateFlow<List<KeePassEntryData>>(emptyList())
    val entries: StateFlow<List<KeePassEntryData>> = _entries

    fun buildKdbxBytes(password: String?, keyFileBytes: ByteArray?, options: KeePassDatabaseCreationOptions, name: String): ByteArray =
        KeepassDatabaseService.buildKdbxBytes(password, keyFileBytes, options, name)

    /**
     * Reads the whole document into memory and throws when the resolver gives no stream.
     */
    fun readUriBytes(uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IllegalStateException("无法读取文件")

    suspend fun createDatabase(
        name: String,
        password: String,
        keyFileUri: Uri?,
        options: KeePassDatabaseCreationOptions
    ): Result<Long> = withContext(Dispatchers.IO) {
        runCatching {
            // The name is trimmed before it goes into the file and the row. The entry count starts
            // at 0 because the database is new.
            val bytes = buildKdbxBytes(password, keyFileUri?.let(::readUriBytes), options, name.trim())
            insertLocal(name.trim(), bytes, keyFileUri, 0, password)
        }
    }

    /** Copies a .kdbx the user picked into the app once it opens with the given password and key file. */
    suspend fun importDatabase(uri: Uri, name: String, password: String, keyFileUri: Uri?): Result<Long> =
        withContext(Dispatchers.IO) {
            runCatching {
                val bytes = readUriBytes(uri)
                val entries = unlock(bytes, password, keyFileUri?.let(::readUriBytes))
                // unlock runs before anything is written, so a wrong password leaves no file and
                // no row behind. A blank name becomes "KeePass".
                insertLocal(name.trim().ifBlank { "KeePass" }, bytes, keyFileUri, entries.size, password)
            }
        }

    private suspend fun insertLocal(name: String, bytes: ByteArray, keyFileUri: Uri?, entryCount: Int, password: String): Long {
        // A random UUID file name keeps databases with the same display name apart; mkdirs does
        // nothing when the folder exists.
        val file = File(File(context.filesDir, "keepass").apply { mkdirs() }, "${UUID.randomUUID()}.kdbx")
        file.writeBytes(bytes)
        return dao.insertDatabase(withOptions(LocalKeePassDatabase(name = name, filePath = file.path, keyFileUri = keyFileUri?.toString(), encryptedPassword = sealPassword(password), entryCount = entryCount), bytes))
    }

    /** The database password as kept for writing into the file later: under the master key while the vault is open. */
    private fun sealPassword(password: String): String =
        if (crypto.isLocked) crypto.encryptLegacy(password) else crypto.encryptData(password)

    /**
     * Reads the options from the bytes, so the row shows the file's real format version, cipher
     * and KDF settings.
     */
    private fun withOptions(database: LocalKeePassDatabase, bytes: ByteArray): LocalKeePassDatabase {
        val options = KeepassDatabaseService.readCreationOptions(bytes)
        return database.copy(
            kdbxMajorVersion = options.formatVersion.majorVersion,
            cipherAlgorithm = options.cipherAlgorithm,
            kdfAlgorithm = options.kdfAlgorithm,
            kdfTransformRounds = options.transformRounds,
            kdfMemoryBytes = options.memoryBytes,
            kdfParallelism = options.parallelism
        )
    }

    /**
     * Any failure to open is reported as the wrong-password message, with the original exception
     * kept as the cause. Recycle-bin entries are left out of lists and counts.
     */
    private fun unlock(bytes: ByteArray, password: String?, keyFileBytes: ByteArray?): List<KeePassEntryData> {
        val opened = try {
            KeepassDatabaseService.openKdbx(bytes, password, keyFileBytes)
        } catch (e: Exception) {
            throw IllegalArgumentException(context.getString(R.string.wrong_password), e)
        }
        return KeepassDatabaseService.readEntries(opened).filterNot { it.isInRecycleBin }
    }

    /** Opens the database and lists its entries; a wrong password or key file is refused. */
    suspend fun openDatabase(databaseId: Long, password: String, keyFileUri: Uri?): Result<List<KeePassEntryData>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val db = dao.getDatabaseById(databaseId) ?: throw Exception("数据库不存在")
                // A key file passed in now wins over the stored URI; with neither, the file opens
                // with the password alone.
                val keyFileBytes = (keyFileUri ?: db.keyFileUri?.let(Uri::parse))?.let(::readUriBytes)
                val entries = unlock(File(db.filePath).readBytes(), password, keyFileBytes)
                // The session is stored only after unlock succeeds, so a failed attempt keeps any
                // earlier session.
                sessions[databaseId] = password to keyFileBytes
                // The key file URI stays as before when none is given. The password is sealed
                // again on each open.
                dao.updateDatabase(db.copy(lastAccessedAt = System.currentTimeMillis(), entryCount = entries.size, encryptedPassword = sealPassword(password), keyFileUri = keyFileUri?.toString() ?: db.keyFileUri))
                _entries.value = entries
                entries
            }
        }

    /** Adds or updates [entry] in an opened database and writes the file back. */
    suspend fun saveEntry(databaseId: Long, entry: KeePassEntryData): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val db = dao.getDatabaseById(databaseId) ?: throw Exception("数据库不存在")
            // Requires an earlier openDatabase or addWebDavDatabase in this ViewModel; otherwise
            // this fails as not unlocked.
            val (password, keyFileBytes) = sessions[databaseId] ?: throw IllegalStateException("数据库未解锁")
            val file = File(db.filePath)
            val bytes = file.readBytes()
            val opened = KeepassDatabaseService.openKdbx(bytes, password, keyFileBytes)
            val uuid = KeepassDatabaseService.upsertEntry(opened, entry)
            // Saves with the creation options read from the bytes before the change, so format,
            // cipher and KDF stay as they were.
            file.writeBytes(KeepassDatabaseService.saveKdbx(opened, password, keyFileBytes, KeepassDatabaseService.readCreationOptions(bytes)))
            val entries = KeepassDatabaseService.readEntries(opened).filterNot { it.isInRecycleBin }
            // A database with a remote source is marked pending upload; a local-only one keeps its
            // status.
            dao.updateDatabase(db.copy(entryCount = entries.size, lastSyncStatus = if (db.sourceId != null) EntrySyncState.PENDING_UPLOAD else db.lastSyncStatus))
            _entries.value = entries
            uuid
        }
    }

    /**
     * Copies the file bytes as they are, still encrypted. use closes the stream even when the
     * write fails.
     */
    suspend fun exportDatabase(databaseId: Long, target: Uri): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val db = dao.getDatabaseById(databaseId) ?: throw Exception("数据库不存在")
            val output = context.contentResolver.openOutputStream(target) ?: throw IllegalStateException("无法写入文件")
            output.use { it.write(File(db.filePath).readBytes()) }
        }
    }

    fun webDavClient(serverUrl: String, username: String, password: String) = WebDavClient(serverUrl, username, password, null)

    suspend fun loginWebDav(serverUrl: String, username: String, password: String): Result<Unit> =
        webDavClient(serverUrl, username, password).validateRoot()

    suspend fun createFolder(serverUrl: String, username: String, password: String, path: String, folderName: String) =
        listKdbxFiles(this, serverUrl, username, password, path, folderName)

    /**
     * Adds the .kdbx at [remotePath] on the WebDAV server as a database kept in a working copy;
     * it must open with [dbPassword].
     */
    suspend fun addWebDavDatabase(
        serverUrl: String,
        username: String,
        password: String,
        remotePath: String,
        name: String,
        dbPassword: String
    ): Result<Long> = withContext(Dispatchers.IO) {
        runCatching {
            // The normalized path feeds the client, the stored remote path and the derived parent
            // path.
            val path = WebDavClient.normalizeFilePath(remotePath)
            val client = WebDavClient(serverUrl, username, password, path)
            val info = client.getFileInfo()
            val bytes = client.readFile()
            // Opened before any row is written, so a wrong password stores neither a source nor a
            // database.
            val entries = unlock(bytes, dbPassword, null)
            val sourceId = database.keepassRemoteSourceDao().insertSource(
                KeepassRemoteSource(
                    providerType = CloudProvider.WEBDAV,
                    displayName = name,
                    remotePath = path,
                    remoteParentPath = WebDavClient.parentPath(path),
                    baseUrl = serverUrl,
                    usernameEncrypted = crypto.encryptLegacy(username),
                    passwordEncrypted = crypto.encryptLegacy(password)
                )
            )
            // The row is fetched back by the id just returned and given the WebDAV source and the
            // in-sync status.
            val id = insertLocal(name, bytes, null, entries.size, dbPassword)
            dao.updateDatabase(dao.getDatabaseById(id)!!.copy(
                sourceType = StorageLocation.REMOTE_WEBDAV,
                sourceId = sourceId,
                lastSyncedAt = System.currentTimeMillis(),
                lastSyncStatus = EntrySyncState.IN_SYNC
            ))
            // The base hash is the hash of the downloaded bytes, so the next sync sees a change
            // only on a side whose bytes differ from them. The state is keyed by the database id.
            database.keepassRemoteSyncStateDao().insertSyncState(
                KeepassRemoteSyncState(id, remoteVersionToken = info.versionToken, baseHash = sha256(bytes), lastSuccessAt = System.currentTimeMillis())
            )
            // Sessions have no key file here, so saveEntry and sync work right away without
            // openDatabase.
            sessions[id] = dbPassword to null
            id
        }
    }

    /**
     * Brings the working copy and the WebDAV copy together: a side that changed since the last
     * sync wins; when both changed, the remote file takes the local entries that are new or
     * modified later, and the result is written to both sides.
     */
    suspend fun syncDatabase(databaseId: Long): Result<SyncResult> = withContext(Dispatchers.IO) {
        // Any failure, with non-Exception throwables wrapped, is written to the row as FAILED with
        // its message and still returned as a failure.
        runCatching { reloadDatabase(databaseId) }.onFailure { handleFailure(databaseId, it as? Exception ?: Exception(it)) }
    }

    suspend fun reloadDatabase(databaseId: Long): SyncResult {
        val db = dao.getDatabaseById(databaseId) ?: throw Exception("数据库不存在")
        val source = db.sourceId?.let { database.keepassRemoteSourceDao().getSourceById(it) } ?: throw IllegalStateException("数据库没有远程来源")
        val (password, keyFileBytes) = sessions[databaseId] ?: throw IllegalStateException("数据库未解锁")
        val client = WebDavClient(
            source.baseUrl.orEmpty(),
            source.usernameEncrypted?.let(crypto::decryptData).orEmpty(),
            source.passwordEncrypted?.let(crypto::decryptData).orEmpty(),
            source.remotePath
        )
        // Looked up by the database id, the same key insertSyncState used. With no state the base
        // hash is null, so both sides count as changed and merge runs.
        val state = database.keepassRemoteSyncStateDao().getSyncStateBySourceId(databaseId)
        val file = File(db.filePath)
        val local = file.readBytes()
        val info = client.getFileInfo()
        val remote = client.readFile()
        val localChanged = sha256(local) != state?.baseHash
        val remoteChanged = sha256(remote) != state?.baseHash
        // Example: the local hash equals the base and the remote one doesn't, so the remote bytes
        // are taken. If neither side changed, the local bytes are kept.
        val merged = when {
            !remoteChanged -> local
            !localChanged -> remote
            else -> merge(remote, local, password, keyFileBytes)
        }
        // Only local changed gives merged = local, which differs from remote, so it uploads. Only
        // remote changed gives merged = remote, so there is no upload and the version token read
        // earlier is kept.
        val uploaded = !merged.contentEquals(remote)
        // The upload is conditional on the token read before the download. The local file is
        // written only after it, so a failed upload leaves the working copy untouched.
        val versionToken = if (uploaded) client.uploadIfUnchanged(merged, info.versionToken).versionToken else info.versionToken
        file.writeBytes(merged)
        val now = System.currentTimeMillis()
        // Base and working hash are both set to the merged bytes, and the next sync compares
        // against them.
        database.keepassRemoteSyncStateDao().insertSyncState(
            KeepassRemoteSyncState(databaseId, remoteVersionToken = versionToken, baseHash = sha256(merged), workingHash = sha256(merged), lastSuccessAt = now)
        )
        // Reopened to refresh the entry list and count from the bytes now on both sides.
        val entries = unlock(merged, password, keyFileBytes)
        dao.updateDatabase(db.copy(entryCount = entries.size, lastSyncedAt = now, lastSyncStatus = EntrySyncState.IN_SYNC, lastSyncError = null))
        _entries.value = entries
        return SyncResult(uploaded, !merged.contentEquals(local), entries.size)
    }

    /**
     * The remote database is the base. A local entry it lacks is added with its UUID cleared. A
     * local entry it has replaces the remote one only when its last modification time is strictly
     * later. Entries found only in the remote file stay as they are.
     */
    private fun merge(remote: ByteArray, local: ByteArray, password: String?, keyFileBytes: ByteArray?): ByteArray {
        val remoteDb = KeepassDatabaseService.openKdbx(remote, password, keyFileBytes)
        val localDb = KeepassDatabaseService.openKdbx(local, password, keyFileBytes)
        for (entry in KeepassDatabaseService.readEntries(localDb).filterNot { it.isInRecycleBin }) {
            val uuid = UUID.fromString(entry.entryUuid)
            val theirs = remoteDb.findEntry(uuid)
            if (theirs == null) {
                KeepassDatabaseService.upsertEntry(remoteDb, entry.copy(entryUuid = null))
            } else if (localDb.findEntry(uuid)!!.lastModificationTime.after(theirs.lastModificationTime)) {
                KeepassDatabaseService.upsertEntry(remoteDb, entry)
            }
        }
        // Saved with the local file's creation options and the session credentials.
        return KeepassDatabaseService.saveKdbx(remoteDb, password, keyFileBytes, KeepassDatabaseService.readCreationOptions(local))
    }

    suspend fun handleFailure(databaseId: Long, failure: Exception) {
        dao.updateDatabaseStatus(databaseId, EntrySyncState.FAILED, failure.message, null)
    }

    /**
     * Lowercase hex, two digits per byte, so 64 characters.
     */
    private fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
