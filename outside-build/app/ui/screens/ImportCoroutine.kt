/*
 * Runs a single import through a supplied suspend function and reports the outcome to the screen's
 * state and snackbar. It passes the selected uri, the current text and an optional second uri, and
 * treats failures in one way whether they come back inside the Result or are thrown. Coded errors
 * go into state holders for a dialog. Any other error becomes a snackbar message. The busy flag
 * brackets the whole call, and the inputs are reset afterwards on every path.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import database.CodedException

internal suspend fun importCoroutine(
    content: suspend (Uri, String, Uri?) -> Result<Int>,
    uri: Uri,
    messageDisplayer: SnackbarHostState,
    context: Context,
    busy: MutableState<Boolean>,
    text: MutableState<String>,
    uriState: MutableState<Uri?>,
    onDone: () -> Unit,
    error: MutableState<CodedException?>,
    showError: MutableState<Boolean>,
    messageState: MutableState<String>,
) {
    // Raised before the suspend call so the UI can block another import while this one runs.
    setBusy(busy, true)
    try {
        val result = content(
            uri,
            getTextValue(text),
            getUriValue(uriState),
        )
        // On success the Result holds the imported count, which fills the success string, and
        // onDone runs only after the snackbar is dismissed, since showSnackbar suspends until
        // then.
        if (result.isSuccess) {
            messageDisplayer.showSnackbar(
                context.getString(
                    ResourceIds.importSuccess,
                    result.getOrNull(),
                ),
            )
            onDone()
        }
        // A failed Result is not thrown, so it is examined here. A CodedException is stored for
        // the error dialog, and anything else gets a mapped message with the generic failure text
        // as fallback.
        result.exceptionOrNull()?.let { throwable ->
            when (throwable) {
                is CodedException -> {
                    setErrorValue(
                        error,
                        throwable,
                    )
                    setGroupFlag(
                        showError,
                        true,
                    )
                }

                else -> {
                    messageDisplayer.showSnackbar(
                        KeepassImportErrorMessages.messageFor(
                            throwable,
                            context.getString(ResourceIds.importFailed),
                        ),
                    )
                }
            }
        }
    } catch (throwable: Exception) {
        // Covers exceptions thrown by the import function itself. The fallback text includes the
        // exception message, or the unknown-error string when the message is null.
        when (throwable) {
            is CodedException -> {
                setErrorValue(
                    error,
                    throwable,
                )
                setGroupFlag(
                    showError,
                    true,
                )
            }

            else -> {
                messageDisplayer.showSnackbar(
                    KeepassImportErrorMessages.messageFor(
                        throwable,
                        context.getString(
                            ResourceIds.importError,
                            throwable.message ?: context.getString(ResourceIds.unknownError),
                        ),
                    ),
                )
            }
        }
    } finally {
        // Runs after success and failure alike, so the text, the second uri and the message are
        // cleared even when the import failed and must be entered again.
        setBusy(
            busy,
            false,
        )
        setTextValue(
            text,
            "",
        )
        setContentValue(
            uriState,
            null,
        )
        setMessageValue(
            messageState,
            "",
        )
    }
}
