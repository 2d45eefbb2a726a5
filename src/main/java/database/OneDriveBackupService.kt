package database

import android.app.Activity
import android.content.Context
import backup.BackupManager
import java.io.File
import java.util.Date
import raltatix.ru.monica.data.ZipBackupPreferences

typealias OneDriveRepository = OneDriveBackupService
typealias OneDriveBackupRepository = OneDriveBackupService

/**
 * ZIP backups in a OneDrive folder, through OneDriveUploader. The account and folder chosen last
 * are kept in the "onedrive_backup" preferences; each backup written here also keeps a local
 * copy, which a restore reads before going to the drive.
 */
class OneDriveBackupService(private val context: Context) {
    private val uploader = OneDriveUploader(context)
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val localDir: File get() = File(context.filesDir, LOCAL_DIR)

    fun currentAccountName(): OneDriveBackupConfig? = prefs.getString(KEY_ACCOUNT, null)?.let {
        OneDriveBackupConfig(it, prefs.getString(KEY_NAME, null).orEmpty(), prefs.getString(KEY_USER, null).orEmpty(), prefs.getString(KEY_FOLDER, null) ?: DEFAULT_FOLDER)
    }

    fun saveConfig(config: OneDriveBackupConfig) {
        prefs.edit()
            .putString(KEY_ACCOUNT, config.accountId)
            .putString(KEY_NAME, config.displayName)
            .putString(KEY_USER, config.username)
            .putString(KEY_FOLDER, WebDavClient.normalizeHref(config.folderPath))
            .apply()
    }

    /** Signs in; an account other than the stored one starts in the default folder. */
    suspend fun signIn(activity: Activity): OneDriveAccountSession {
        val session = uploader.signIn(activity)
        val folder = currentAccountName()?.takeIf { it.accountId == session.accountId }?.folderPath ?: DEFAULT_FOLDER
        saveConfig(OneDriveBackupConfig(session.accountId, session.displayName, session.email, folder))
        return session
    }

    /** Backs up everything into folder, sealed with password when one is given. */
    suspend fun uploadBackup(accountId: String, folder: String, password: String): BackupFile {
        val manager = BackupManager(context)
        val name = manager.backupFileName(password.isNotEmpty())
        val bytes = manager.createBackup(manager.loadPasswords(), manager.loadSecureItems(), ZipBackupPreferences(), password)
        val entry = uploader.upload(accountId, WebDavClient.joinPath(WebDavClient.normalizeHref(folder), name), bytes)
        File(localDir, name).apply { parentFile?.mkdirs(); writeBytes(bytes) }
        runCatching { BackupRetentionPolicy.selectExpiredBackups(listBackups(accountId, folder)).forEach { deleteBackup(it) } }
        return BackupFile(entry.name, entry.path, entry.size ?: bytes.size.toLong(), Date(entry.lastModified ?: System.currentTimeMillis()))
    }

    /** The backups in folder, newest first. */
    suspend fun listBackups(accountId: String, folder: String): List<BackupFile> =
        uploader.listFolder(accountId, folder)
            .filter { !it.isDirectory && it.name.endsWith(".zip") }
            .map { BackupFile(it.name, it.path, it.size ?: 0L, Date(it.lastModified ?: 0L)) }
            .sortedByDescending { it.modified }

    /** Whether the signed-in account still reaches the folder the backup is in. */
    suspend fun checkConnection(file: BackupFile): Result<Unit> = runCatching {
        uploader.listFolder(accountId(), WebDavClient.parentPath(file.path))
        Unit
    }

    suspend fun deleteBackup(file: BackupFile): Result<Unit> = runCatching {
        uploader.delete(accountId(), file.path)
        File(localDir, file.name).delete()
        Unit
    }

    suspend fun removeLocalCopy(file: BackupFile): Result<Unit> = runCatching {
        File(localDir, file.name).delete()
        Unit
    }

    internal suspend fun restoreBackup(file: BackupFile, password: String?): RestoreResult {
        val local = File(localDir, file.name).takeIf { it.isFile }?.readBytes()
        return BackupManager(context).restoreBackup(local ?: uploader.download(accountId(), file.path), password)
    }

    private fun accountId(): String = currentAccountName()?.accountId ?: error("OneDrive 账户未登录")

    private companion object {
        const val PREFS_NAME = "onedrive_backup"
        const val KEY_ACCOUNT = "account_id"
        const val KEY_NAME = "display_name"
        const val KEY_USER = "username"
        const val KEY_FOLDER = "folder_path"
        const val LOCAL_DIR = "onedrive_backups"
        const val DEFAULT_FOLDER = "Monica"
    }
}
