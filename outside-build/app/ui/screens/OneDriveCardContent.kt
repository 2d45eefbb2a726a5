/*
 * Renders a OneDrive account card: a header with the account's name and id beside a sign-in or
 * switch button, a colored status chip and an optional error line. The card keeps no state of its
 * own; every value lives in MutableState holders passed in by the caller and is read and written
 * through helper getters and setters. A button press resets the flags and launches a coroutine
 * that signs in, stores the session and saved config, marks Connected, syncs the selected backup
 * and loads the backup list. On failure it marks Failed and sets the error text, and signingIn is
 * cleared on every path.
 */
package app.ui.screens

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import database.FileSourceEntry
import database.OneDriveAccountSession
import database.OneDriveBackupRepository
import database.OneDriveUploader
import database.SavedConfigMetadata
import kotlinx.coroutines.launch

/**
 * Composable content for OneDrive integration card
 */
@Composable
fun OneDriveCardContent(
    activity: android.app.Activity?,
    context: Context,
    scope: kotlinx.coroutines.CoroutineScope,
    uploader: OneDriveUploader,
    backupRepo: OneDriveBackupRepository,
    connectionState: MutableState<ConnectionState?>,
    signingIn: MutableState<Boolean?>,
    loadingEntries: MutableState<Boolean?>,
    loadingBackups: MutableState<Boolean?>,
    savedConfig: MutableState<SavedConfigMetadata?>,
    errorMessage: MutableState<String?>,
    session: MutableState<OneDriveAccountSession?>,
    selectedBackup: MutableState<FileSourceEntry?>,
    backupList: MutableState<MutableList<FileSourceEntry?>?>,
    uploadProgress: MutableState<UploadProgress?>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the leftover width, so the button keeps its natural
            // size at the right end.
            Column(modifier = Modifier.weight(1f)) {
                // With no session the title falls back to the not-signed-in string.
                Text(
                    text = getSession(session)?.displayName ?: stringResource(ResourceIds.onedrive_not_signed_in),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                // A blank account id falls back to the same placeholder as a missing one
                Text(
                    text = getSession(session)?.userId?.takeIf { it.isNotBlank() }
                        ?: stringResource(ResourceIds.onedrive_account_unknown),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Button(
                onClick = {
                    // 获取Activity，如果没有则失败
                    if (activity == null) {
                        // Without an Activity the interactive flow cannot start, so the click
                        // logs, shows the missing-activity message and marks Failed without
                        // launching a coroutine.
                        Log.w("OneDriveBackupScreen", "OneDrive sign-in blocked: Activity missing")
                        setErrorMessage(errorMessage, context.getString(ResourceIds.onedrive_activity_missing))
                        setConnectionState(connectionState, ConnectionState.Failed)
                        // This returns only from the onClick lambda and leaves signingIn
                        // untouched, so the button stays enabled.
                        return@Button
                    } // 更新状态
                    setConnectionState(connectionState, ConnectionState.Connecting)
                    setErrorMessage(errorMessage, null)
                    setSigningIn(signingIn, true)
                    setLoadingEntries(loadingEntries, false)
                    setLoadingBackups(loadingBackups, false)
                    scope.launch {
                        // Order matters here: session and savedConfig are filled before
                        // syncSelectedBackupFromRepository is handed their holders, and the backup
                        // list loads only after Connected is set.
                        try {
                            Log.i("OneDriveBackupScreen", "Starting interactive sign-in")
                            // This suspends until the interactive flow ends. Any exception skips
                            // the remaining steps and goes to the catch blocks below.
                            val result = uploader.signInInteractive(activity)
                            Log.i("OneDriveBackupScreen", "Interactive sign-in success, uid=" + result.userId + ", name=" + result.displayName)
                            setSession(session, result)
                            setSavedConfig(savedConfig, loadSavedConfigMetadata(context))
                            setConnectionState(connectionState, ConnectionState.Connected)
                            // loadAvailableBackups receives `this`, the launched coroutine's
                            // scope, so its work is tied to this launch.
                            syncSelectedBackupFromRepository(backupRepo, session, savedConfig, selectedBackup)
                            // Load available backup files after successful sign-in
                            loadAvailableBackups(uploader, this, context, loadingEntries, errorMessage, backupList, uploadProgress, backupRepo)
                        } catch (e: UploadException) {
                            // UploadException is caught first so its code can be logged. Both
                            // catch blocks leave the same state: Failed, the exception message,
                            // and loading entries off.
                            Log.w("OneDriveBackupScreen", "Interactive sign-in failed: code=" + e.code + ", msg=" + e.message)
                            setConnectionState(connectionState, ConnectionState.Failed)
                            setErrorMessage(errorMessage, e.message)
                            // This reset also covers failures thrown by loadAvailableBackups,
                            // because that call runs inside the same try.
                            setLoadingEntries(loadingEntries, false)
                        } catch (e: Exception) {
                            Log.e("OneDriveBackupScreen", "Interactive sign-in unexpected error", e)
                            setConnectionState(connectionState, ConnectionState.Failed)
                            setErrorMessage(errorMessage, e.message)
                            setLoadingEntries(loadingEntries, false)
                        } finally {
                            // The finally block re-enables the button after success, failure or
                            // cancellation.
                            setSigningIn(signingIn, false)
                        }
                    }
                },
                enabled = !getSigningIn(signingIn)
            ) {
                // While signing in, a small spinner replaces the label, and the button is also
                // disabled.
                if (getSigningIn(signingIn)) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    // The label reads sign in with no session and switch account once a session
                    // exists.
                    Text(
                        text = stringResource(
                            if (getSession(session) == null) ResourceIds.onedrive_sign_in else ResourceIds.onedrive_switch_account
                        )
                    )
                }
            }
        }

        // Connected maps to the primary container and Failed to the error container; every other
        // state uses surfaceVariant.
        val statusColor = when (getConnectionState(connectionState)) {
            ConnectionState.Connected -> MaterialTheme.colorScheme.primaryContainer
            ConnectionState.Failed -> MaterialTheme.colorScheme.errorContainer
            else -> MaterialTheme.colorScheme.surfaceVariant
        }
        Surface(
            shape = MaterialTheme.shapes.small,
            color = statusColor
        ) {
            // The raw enum constant name is shown, for example "Connected".
            Text(
                text = getConnectionState(connectionState).name,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }

        // The error line appears only when getErrorText returns a non-null value.
        getErrorText(errorMessage)?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
