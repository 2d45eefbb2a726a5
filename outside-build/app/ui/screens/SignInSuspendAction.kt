/*
 * Starts sign-in for the currently selected file. It turns the file name held in fileState into a
 * path, then hands that path and the unchanged state holders to runSignInOrSwitch.
 */
package app.ui.screens

import android.content.Context
import database.FileSourceEntry
import database.OneDriveBackupRepository
import database.LocalFileSource
import database.SavedConfigMetadata
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.signInSuspendAction(
    connectionState: MutableState<ConnectionState?>,
    signingIn: MutableState<Boolean?>,
    loadingEntries: MutableState<Boolean?>,
    backupRepo: OneDriveBackupRepository,
    loadingBackups: MutableState<Boolean?>,
    fileState: MutableState<FileSourceEntry?>,
    savedConfig: MutableState<SavedConfigMetadata?>,
    context: Context
) {
    // The path comes from LocalFileSource.pathOf, so it follows whatever entry fileState holds at
    // call time.
    val path = LocalFileSource.pathOf(getSelectedFileName(fileState))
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
