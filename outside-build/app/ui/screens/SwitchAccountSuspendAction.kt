/*
 * Switches account for a saved configuration. It runs the same runSignInOrSwitch routine as the
 * sign-in action, passing the same state holders.
 */
package app.ui.screens

import android.content.Context
import database.FileSourceEntry
import database.OneDriveBackupRepository
import database.SavedConfigMetadata
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.switchAccountSuspendAction(
    connectionState: MutableState<ConnectionState?>,
    signingIn: MutableState<Boolean?>,
    loadingEntries: MutableState<Boolean?>,
    backupRepo: OneDriveBackupRepository,
    loadingBackups: MutableState<Boolean?>,
    fileState: MutableState<FileSourceEntry?>,
    savedConfig: MutableState<SavedConfigMetadata?>,
    context: Context,
    entry: SavedConfigMetadata
) {
    // The path comes straight from the chosen saved entry rather than from the file selected in
    // fileState.
    val path = entry.path
    runSignInOrSwitch(
        connectionState,
        signingIn,
        loadingEntries,
        backupRepo,
        loadingBackups,
        fileState,
        savedConfig,
        context,
        path
    )
}
