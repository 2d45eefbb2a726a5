/*
 * Runs an interactive sign-in through the uploader and writes the outcome into the shared Compose
 * states. On success it clears the busy flag, stores the session and the service's current account
 * config, marks the connection as connected, empties the backup list and hands the rest to
 * completeSignIn. On failure it clears busy, folders and backups, marks the connection failed,
 * stores an error message and logs a warning.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import database.BackupFile
import database.OneDriveBackupService
import database.OneDriveErrors
import database.OneDriveSession
import database.OneDriveUploader
import database.SyncConfig

private class InteractiveSignInCoroutine(private val uploader: OneDriveUploader, private val activity: Activity, private val busyState: MutableState<Boolean>, private val service: OneDriveBackupService, private val sessionState: MutableState<OneDriveSession?>, private val configState: MutableState<SyncConfig?>, private val connectionState: MutableState<ConnectionState>, private val backupFilesState: MutableState<List<BackupFile>>, private val fileState: MutableState<String?>, private val errorState: MutableState<String?>, private val foldersState: MutableState<List<String>>, private val accountsState: MutableState<List<SyncConfig>>, private val context: Context) {
    suspend operator fun invoke() {
        // runCatching sends any exception from signIn to the failure branch, so busyState is reset
        // on both paths.
        runCatching {
            uploader.signIn(activity)
        }.onSuccess { session ->
            busyState.value = false
            sessionState.value = session
            configState.value = service.currentAccountName()
            connectionState.value = ConnectionState.Connected
            backupFilesState.value = emptyList()
            val sessionDescription = describeSession(session)
            // A null config makes this false.
            val configMatches = configState.value?.accountId == session.accountId
            // the sign-in summary is built but not logged
            "OneDrive interactive sign-in succeeded, session=$sessionDescription, configMatches=$configMatches"
            // The saved folder path is reused only when the config belongs to the signed-in
            // account; otherwise, or with no config, the default is an empty string.
            val folderDefault = configState.value?.takeIf { it.accountId == session.accountId }?.folderPath.orEmpty()
            completeSignIn(
                sessionState = sessionState,
                fileState = fileState,
                errorState = errorState,
                service = service,
                foldersState = foldersState,
                accountsState = accountsState,
                connectionState = connectionState,
                context = context,
                folderPathDefault = folderDefault
            )
        }.onFailure { error ->
            busyState.value = false
            foldersState.value = emptyList()
            backupFilesState.value = emptyList()
            connectionState.value = ConnectionState.Failed
            // The sign_in_failed text is passed to messageOf as the fallback.
            errorState.value = OneDriveErrors.messageOf(error, context.getString(ResourceIds.sign_in_failed))
            Log.w("OneDriveBackupScreen", "OneDrive interactive sign-in failed, temporaryAuth=${OneDriveErrors.temporaryAuthInfo(error)}", error)
        }
    }
}
