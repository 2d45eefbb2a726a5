/*
 * Runs one action on a backup file, then either calls the success callback or shows a long toast
 * with the failure message.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import database.BackupFile
import database.OneDriveBackupService
import database.OneDriveErrors

private class BackupActionCoroutine(private val backupFile: BackupFile, private val service: OneDriveBackupService, private val onSuccess: () -> Unit, private val context: Context) {
    suspend operator fun invoke() {
        // Permanent backups are deleted through the service; any other backup only loses its local
        // copy.
        val result = if (backupFile.isPermanent()) service.deleteBackup(backupFile) else service.removeLocalCopy(backupFile)
        result.onSuccess {
            onSuccess()
        }.onFailure { error ->
            Toast.makeText(context, context.getString(ResourceIds.backup_action_failed, OneDriveErrors.messageOf(error, "")), Toast.LENGTH_LONG).show()
        }
    }
}
