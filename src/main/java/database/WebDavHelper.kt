package database

import android.content.Context
import backup.BackupManager
import com.github.sardine.impl.SardineException
import crypto2.CryptoManager
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import raltatix.ru.monica.data.BackupReport
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.ZipBackupPreferences
import webdav.WebDavClientFactory
import webdav.WebDavCredentials

/**
 * WebDAV backups: the server the backup screen was connected to (kept in the "webdav_backup"
 * preferences, its password under the device key), ZIP backups written into the backup folder
 * there and read back, and the retention that removes old ones after each backup.
 */
class WebDavHelper(private val context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val crypto by lazy { CryptoManager(context) }

    val serverUrl: String get() = prefs.getString(KEY_URL, null).orEmpty()
    val username: String get() = prefs.getString(KEY_USERNAME, null).orEmpty()
    private val password: String get() = secret(KEY_PASSWORD).orEmpty()
    val backupFolder: String get() = prefs.getString(KEY_FOLDER, null) ?: DEFAULT_FOLDER

    fun isConfigured(): Boolean = serverUrl.isNotBlank()

    /** Keeps the server the connect button was pressed for. */
    fun backup(serverUrl: String, username: String, password: String) {
        prefs.edit()
            .putString(KEY_URL, serverUrl.trim())
            .putString(KEY_USERNAME, username.trim())
            .putString(KEY_PASSWORD, crypto.encryptLegacy(password))
            .apply()
    }

    fun reset() {
        prefs.edit().clear().apply()
    }

    fun setAutoBackup(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_BACKUP, enabled).apply()
    }

    fun isAutoBackupEnabled(): Boolean = prefs.getBoolean(KEY_AUTO_BACKUP, false)

    fun setBackupFolder(folder: String) {
        prefs.edit().putString(KEY_FOLDER, WebDavClient.normalizeHref(folder)).apply()
    }

    /** A password here seals the backups written with encrypt set (*.enc.zip). */
    fun setEncryptionPassword(value: String?) {
        prefs.edit().putString(KEY_ENCRYPTION, value?.takeIf { it.isNotEmpty() }?.let(crypto::encryptLegacy)).apply()
    }

    fun lastBackupTime(): Long = prefs.getLong(KEY_LAST_BACKUP, 0L)

    private fun secret(key: String): String? =
        prefs.getString(key, null)?.let { crypto.decryptData(it) }

    private fun client() = WebDavClient2(serverUrl, username, password)

    suspend fun testConnection(): Result<Unit> = client().testConnection()

    suspend fun getFolders(): List<String> = client().listFiles("").filter { it.isDirectory }.map { it.name }

    /**
     * Writes a backup of the given passwords (plain text) and items into the backup folder; with
     * applyRetention the backups BackupRetentionPolicy picks are removed afterwards. A failed
     * removal doesn't fail the backup: it is named in the report's issues.
     */
    suspend fun createBackup(
        passwords: List<PasswordEntry>,
        secureItems: List<SecureItem>,
        preferences: ZipBackupPreferences,
        encrypt: Boolean = true,
        applyRetention: Boolean = true,
        sourceMode: BackupSourceMode = BackupSourceMode.ALL
    ): BackupReport {
        val manager = BackupManager(context)
        val kept = passwords.filter {
            sourceMode == BackupSourceMode.ALL || (it.keepassDatabaseId == null && it.mdbxDatabaseId == null && it.miveraVaultId == null)
        }
        val sealWith = secret(KEY_ENCRYPTION).takeIf { encrypt }
        val name = manager.backupFileName(sealWith != null)
        client().createFile(backupFolder, name, manager.createBackup(kept, secureItems, preferences, sealWith))
        prefs.edit().putLong(KEY_LAST_BACKUP, System.currentTimeMillis()).apply()
        val issues = if (applyRetention) {
            runCatching { BackupRetentionPolicy.selectExpiredBackups(listBackups()).forEach { deleteBackup(it) } }
                .exceptionOrNull()?.let { listOf("清理旧备份失败: ${it.message}") }.orEmpty()
        } else emptyList()
        return BackupReport(name, kept.count(preferences::includes), secureItems.count { preferences.includes(it.itemType) }, issues)
    }

    /** The backups in the backup folder, newest first; none while the folder doesn't exist. */
    suspend fun listBackups(): List<BackupFile> = try {
        client().listFiles(backupFolder)
            .filter { !it.isDirectory && it.name.endsWith(".zip") }
            .map { BackupFile(it.name, it.path, it.size ?: 0L, Date(it.lastModified ?: 0L)) }
            .sortedByDescending { it.modified }
    } catch (e: SardineException) {
        if (e.statusCode == 404) emptyList() else throw e
    }

    suspend fun deleteBackup(file: BackupFile) = withContext(Dispatchers.IO) {
        WebDavClientFactory.create(WebDavCredentials(username, password))
            .delete(WebDavClient.buildUrl(serverUrl, file.path).toHttpUrl().toString())
    }

    suspend fun downloadBackup(file: BackupFile): ByteArray = client().readFile(file.path)

    /**
     * Restores a backup; a sealed one opens with the given password or the encryption password. An
     * encryption password that can't be read counts as none, as an unsealed backup needs no password.
     */
    internal suspend fun restoreBackup(file: BackupFile, password: String? = null): RestoreResult =
        BackupManager(context).restoreBackup(downloadBackup(file), password ?: runCatching { secret(KEY_ENCRYPTION) }.getOrNull())

    private companion object {
        const val PREFS_NAME = "webdav_backup"
        const val KEY_URL = "server_url"
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"
        const val KEY_FOLDER = "backup_folder"
        const val KEY_ENCRYPTION = "encryption_password"
        const val KEY_AUTO_BACKUP = "auto_backup"
        const val KEY_LAST_BACKUP = "last_backup"
        const val DEFAULT_FOLDER = "Monica"
    }
}
