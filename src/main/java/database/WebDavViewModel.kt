package database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import backup.BackupManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import raltatix.ru.monica.R
import raltatix.ru.monica.data.ZipBackupPreferences

/**
 * State of the WebDAV backup screen: the backups on the server and the last message, which every
 * action below leaves as its result (success or the error it met).
 */
class WebDavViewModel(application: Application) : AndroidViewModel(application) {
    val helper = WebDavHelper(application)
    private val manager = BackupManager(application)
    private val mutableBackups = MutableStateFlow<List<BackupFile>>(emptyList())
    private val mutableMessage = MutableStateFlow<String?>(null)
    val backups: StateFlow<List<BackupFile>> = mutableBackups
    val message: StateFlow<String?> = mutableMessage

    private fun text(id: Int, vararg args: Any): String = getApplication<Application>().getString(id, *args)

    /** The time of the last backup this device wrote. */
    fun currentTimestamp(): Long = helper.lastBackupTime()

    /** Keeps the server and checks it answers; on success the backups there are listed. */
    suspend fun connect(serverUrl: String, username: String, password: String): Boolean {
        helper.backup(serverUrl, username, password)
        val connected = helper.testConnection().isSuccess
        mutableMessage.value = text(if (connected) R.string.connectionSucceeded else R.string.connectionFailed)
        if (connected) refresh()
        return connected
    }

    suspend fun refresh() {
        runCatching { helper.listBackups() }
            .onSuccess { mutableBackups.value = it }
            .onFailure { mutableMessage.value = text(R.string.connectionError, it.message.orEmpty()) }
    }

    suspend fun backupNow(preferences: ZipBackupPreferences = ZipBackupPreferences()) {
        runCatching { helper.createBackup(manager.loadPasswords(), manager.loadSecureItems(), preferences) }
            .onSuccess { mutableMessage.value = text(R.string.backupCompleted); refresh() }
            .onFailure { mutableMessage.value = text(R.string.backupFailedFormat, it.message ?: text(R.string.backupErrorUnknown)) }
    }

    suspend fun restore(file: BackupFile, password: String? = null) {
        runCatching { helper.restoreBackup(file, password) }
            .onSuccess { mutableMessage.value = text(R.string.restore_result, it.report.totalRestored, it.report.skipped) }
            .onFailure { mutableMessage.value = text(R.string.restore_failed, it.message ?: text(R.string.unknownError)) }
    }

    suspend fun delete(file: BackupFile) {
        runCatching { helper.deleteBackup(file) }
            .onSuccess { refresh() }
            .onFailure { mutableMessage.value = text(R.string.operation_failed) }
    }
}
