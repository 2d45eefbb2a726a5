/*
 * Checks the repository connection for one backup file and reports the result with a toast. On
 * success it goes straight on into startRestoreFlow, using the state holders it was built with.
 */
package app.ui.screens

import app.monica.content.ResourceIds
import database.BackupFile
import database.ErrorMessageFormatter
import database.OneDriveRepository
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class CheckConnectionCoroutine(
    private val repository: OneDriveRepository,
    private val file: BackupFile,
    private val context: Context,
    private val folderState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val resultState: MutableState<String>,
    private val filesState: MutableState<List<BackupFile>>,
    private val busyState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = repository.checkConnection(file)
        // The let block returns the Unit from show(), which is not null, so the run block after
        // the elvis runs only when checkConnection returned no exception.
        result.exceptionOrNull()?.let { error ->
            Toast.makeText(
                context,
                context.getString(ResourceIds.operation_failed, ErrorMessageFormatter.format(error, "")),
                Toast.LENGTH_LONG
            ).show()
        } ?: run {
            Toast.makeText(context, context.getString(ResourceIds.operation_success), Toast.LENGTH_SHORT).show()
            // This runs in the same coroutine right after the success toast, with the same holders
            // that the backup card reads.
            startRestoreFlow(repository, folderState, passwordState, resultState, filesState, busyState, context, expandedState)
        }
    }
}
