/*
 * Dispatches one import of a picked file by its format string. importByFormat either runs one of
 * the injected import functions and passes its Result to handleImportResult, or sets Compose state
 * flags so the screen shows a follow-up dialog and stops there. The MutableState values are shared
 * with the caller's UI. busy is raised for the whole run, cleared early on each branch that opens
 * a dialog, and cleared again in run's finally. Any exception thrown by an importer is caught in
 * run and shown as a snackbar. run must be called from a coroutine, because the importers and the
 * snackbar suspend.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.AegisImporter
import app.monica.content.ResourceIds
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

/**
 * Runs the import for the chosen format and reports the outcome, or opens the
 * dialog the format still needs.
 */
internal class ImportRunner(
    private val context: Context,
    private val uri: Uri,
    private val format: String
    ,
    private val miveraImporter: suspend (Uri) -> Result<Int>,
    private val chromeCsvImporter: suspend (Uri) -> Result<Int>,
    private val defaultImporter: suspend (Uri) -> Result<Int>,
    private val steamImporter: suspend (Uri) -> Result<Int>,
    private val keepassCsvImporter: suspend (Uri) -> Result<Int>,
    private val protonPassImporter: suspend (Uri) -> Result<Int>,
    private val fallbackImporter: suspend (Uri) -> Result<Int>,
    private val importWithDefaults: suspend (Uri, AegisImporter.ConvertOption?) -> Result<Int>,
    private val importAsCustomField: suspend (Uri, AegisImporter.ConvertOption?) -> Result<Int>,
    private val busy: MutableState<Boolean>,
    private val zipFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val errorText: MutableState<String>,
    private val errorDetail: MutableState<String?>,
    private val pendingUri: MutableState<Uri?>,
    private val passwordDialog: MutableState<Boolean>,
    private val passwordText: MutableState<String>,
    private val contentValue: MutableState<Any?>,
    private val messageText: MutableState<String>,
    private val messageDisplayer: SnackbarHostState,
    private val onFinished: () -> Unit,
    private val passwordKeyboardFlag: MutableState<Boolean>
) {
    /**
     * Sets busy before dispatch and clears it in finally, so busy is false after return whether
     * the import succeeded, threw or opened a dialog.
     */
    suspend fun run() {
        busy.value = true
        try {
            importByFormat()
        } catch (e: Exception) {
            Log.e("ImportDataScreen", "导入异常", e)
            // The snackbar text uses the exception message, or the unknown-error string when that
            // message is null.
            val err = context.getString(ResourceIds.importFailedWithReason, e.message ?: context.getString(ResourceIds.unknownError))
            messageDisplayer.showSnackbar(err)
        } finally {
            busy.value = false
        }
    }

    /**
     * Any format string not matched below, including an empty one, falls to defaultImporter.
     */
    private suspend fun importByFormat() {
        when (format) {
            "mivera_csv" -> handle(miveraImporter(uri))
            "keepass_csv" -> handle(keepassCsvImporter(uri))
            "kdbx" -> {
                // When the helper matches this uri against the pending one, a duplicate-import
                // snackbar is shown and the method returns without touching the password dialog
                // state.
                if (KeepassImportErrorMessages.isPendingKeepassUri(pendingUri.value, uri)) {
                    val err = context.getString(ResourceIds.duplicateKdbxImport)
                    messageDisplayer.showSnackbar(err)
                    return
                }
                importKdbx()
            }
            "steam" -> handle(steamImporter(uri))
            "aegis" -> {
                val importer = AegisImporter(context)
                // Only a successful parse that yields true counts as encrypted. A failed parse
                // (null) or any other value goes on to fallbackImporter.
                val encrypted = importer.parse(uri).getOrNull() == true
                if (encrypted) {
                    busy.value = false
                    // Raises pendingFlag and clears both error fields, so the follow-up prompt
                    // starts with no stale error.
                    pendingFlag.value = true
                    errorDetail.value = null
                    errorText.value = ""
                } else {
                    handle(fallbackImporter(uri))
                }
            }
            "monica_zip" -> {
                // No import runs on this branch; the zip flow is left to whatever UI observes
                // zipFlag.
                busy.value = false
                zipFlag.value = true
            }
            "stratum" -> {
                val result = importWithDefaults(uri, null)
                // A success, or a failure with a null message, gives an empty string for the
                // helper check below.
                val errMsg = result.exceptionOrNull()?.message.orEmpty()
                // A failure whose message the helper recognizes opens the password prompt instead of reporting it
                if (!result.isSuccess && KeepassImportErrorMessages.isCancelledMessage(errMsg)) {
                    busy.value = false
                    pendingFlag.value = true
                    errorDetail.value = null
                    errorText.value = ""
                } else {
                    handle(result)
                }
            }
            "chrome_csv" -> handle(chromeCsvImporter(uri))
            "proton_pass_csv" -> handle(protonPassImporter(uri))
            "password_keyboard_csv" -> {
                // The helper inspects the file at uri. When it returns true, the UI gets the
                // keyboard flag and no import runs here.
                val isMobileAtomExport = KeepassImportErrorMessages.needsPasswordKeyboard(context, uri)
                if (isMobileAtomExport) {
                    busy.value = false
                    passwordKeyboardFlag.value = true
                } else {
                    // Otherwise the file is imported with the custom-field conversion option.
                    handle(
                        importAsCustomField(
                            uri,
                            AegisImporter.ConvertOption.CONVERT_TO_CUSTOM_FIELD
                        )
                    )
                }
            }
            else -> {
                handle(defaultImporter(uri))
            }
        }
    }

    /**
     * Runs no import itself. It opens the password dialog with empty password text, null content
     * and an empty message.
     */
    private suspend fun importKdbx() {
        busy.value = false
        passwordDialog.value = true
        passwordText.value = ""
        contentValue.value = null
        messageText.value = ""
    }

    /**
     * Each importer branch reports through handleImportResult, using this runner's format and
     * onFinished callback.
     */
    private suspend fun handle(result: Result<Int>) {
        handleImportResult(result, context, messageDisplayer, format, onFinished)
    }
}
