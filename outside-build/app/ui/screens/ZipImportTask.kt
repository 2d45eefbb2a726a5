/*
 * Tries a ZIP import without a password and reports the result, switching to a password prompt
 * when the importer signals that one is needed. The importer's Result goes to handleZipResult for
 * both success and ordinary failure. ImportStateException.Cancelled instead clears the saving
 * flag, opens the prompt and blanks the flag and password state. Thrown exceptions are logged and
 * shown as a zip failure snackbar, and finally always clears the saving flag.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import database.ImportStateException

internal suspend fun zipImportTask(
    source: suspend (Uri, String?) -> Result<Int>,
    uri: Uri,
    displayer: SnackbarHostState,
    context: Context,
    saveDone: MutableState<Boolean>,
    msg1: String,
    onDone: () -> Unit,
    cancelled: MutableState<Boolean>,
    flags: MutableState<String?>,
    passwordError: MutableState<String>
) {
    setSaved(saveDone, true)
    try {
        val result = source(uri, null)
        result.onSuccess { value ->
            handleZipResult(Result.success(value), context, displayer, msg1, onDone)
        }
        result.onFailure { e ->
            if (e is ImportStateException.Cancelled) {
                // The archive needs a password: reset the input and ask for it
                setSaved(saveDone, false)
                setPasswordPrompt(cancelled, true)
                handleFlag(flags, null)
                setPassword(passwordError, "")
            } else {
                handleZipResult(Result.failure(e), context, displayer, msg1, onDone)
            }
        }
    } catch (e: Exception) {
        Log.e("ImportDataScreen", "ZIP\u5bfc\u5165\u5f02\u5e38", e)
        val msg = context.getString(
            ResourceIds.zip_import_failed,
            e.message ?: context.getString(ResourceIds.unknown_error)
        )
        displayer.showSnackbar(msg)
    } finally {
        setSaved(saveDone, false)
    }
}
