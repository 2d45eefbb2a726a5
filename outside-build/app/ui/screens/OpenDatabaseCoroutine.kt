/*
 * Signs in to OneDrive from an activity and then loads the database listing, or records why
 * sign-in failed. Only the signIn call is wrapped by runCatching. On success the session is stored
 * in keyFile, rootFolder is cleared and refreshOneDriveDatabase runs with the same states. On
 * failure the loading flag, connection state and error text are set so the screen can show what
 * went wrong.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import app.vault2.LocalKeePassViewModel
import database.OneDriveAccountSession
import database.OneDriveUploader
import kotlinx.coroutines.CoroutineScope

private suspend fun connectOneDrive(
    uploader: OneDriveUploader,
    activity: Activity,
    keyFile: MutableState<OneDriveAccountSession?>,
    rootFolder: MutableState<String>,
    databaseInfo: CoroutineScope,
    databaseLoaded: LocalKeePassViewModel,
    errorMessage: MutableState<String>,
    connectionStatus: MutableState<String>,
    selectedDatabase: MutableState<String>,
    selectedFilePath: MutableState<ConnectionState>,
    context: Context,
    errorTitle: MutableState<Boolean>
) {
    // An exception thrown inside onSuccess, including one from refreshOneDriveDatabase, is not
    // caught here and reaches the caller.
    runCatching { uploader.signIn(activity) }
        .onSuccess { info ->
            setDatabaseInfo(keyFile, info)
            setRootFolderName(rootFolder, "")
            refreshOneDriveDatabase(
                databaseInfo,
                rootFolder,
                keyFile,
                databaseLoaded,
                errorMessage,
                connectionStatus,
                selectedDatabase,
                selectedFilePath,
                context,
                errorTitle,
                ""
            )
        }
        .onFailure { error ->
            setDatabaseLoaded(errorTitle, false)
            setConnectionStatus(selectedFilePath, ConnectionState.Failed)
            setErrorMessage(
                connectionStatus,
                describeFailure(
                    throwable = error,
                    successMessage = context.getString(ResourceIds.connectFailedMessage)
                )
            )
        }
}
