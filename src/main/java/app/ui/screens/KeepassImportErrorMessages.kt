package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import app.monica.content.ResourceIds
import app.vault2.TrashRepository
import database.ImportStateException

/** How the import screen reads an import's failures and the files that need another step. */
internal object KeepassImportErrorMessages {
    /** The same KeePass file is already waiting for its password. */
    fun isPendingKeepassUri(pending: Uri?, uri: Uri): Boolean = pending == uri

    /** The importer stopped because the file needs a password. */
    fun isCancelledMessage(message: String): Boolean = message == ImportStateException.Cancelled().message

    fun isPasswordError(message: String): Boolean = message == ImportStateException.WrongPassword().message

    /** A CSV with columns no entry field takes: the user chooses to drop or keep them. */
    fun needsPasswordKeyboard(context: Context, uri: Uri): Boolean {
        val header = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLine() }.orEmpty()
        val known = TrashRepository.COLUMNS.values.flatten() + "type"
        return header.removePrefix("\uFEFF").split(',').map { it.trim().trim('"').lowercase() }.any { it.isNotEmpty() && it !in known }
    }

    fun messageFor(error: Throwable, fallback: String): String = error.message ?: fallback
}

/** Shows how an import ended; onSuccess runs once the success message has gone. */
internal suspend fun handleImportResult(
    result: Result<Int>,
    context: Context,
    messageDisplayer: SnackbarHostState,
    source: String,
    onSuccess: () -> Unit
) {
    result.onSuccess { count ->
        messageDisplayer.showSnackbar(context.getString(if (source == "monica_zip") ResourceIds.zip_import_success else ResourceIds.import_success, count))
        onSuccess()
    }.onFailure { error ->
        messageDisplayer.showSnackbar(context.getString(ResourceIds.importFailedWithReason, error.message ?: context.getString(ResourceIds.unknownError)))
    }
}
