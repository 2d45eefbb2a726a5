package app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.AegisImporter
import app.monica.content.ResourceIds
import n0.xa_2
import s0.a1_2

/**
 * Runs the import for the chosen format and reports the outcome, or opens the
 * dialog the format still needs.
 */
private class ImportRunner(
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
    private val busy: a1_2<Boolean>,
    private val zipFlag: a1_2<Boolean>,
    private val pendingFlag: a1_2<Boolean>,
    private val errorText: a1_2<String>,
    private val errorDetail: a1_2<String?>,
    private val pendingUri: a1_2<Uri?>,
    private val passwordDialog: a1_2<Boolean>,
    private val passwordText: a1_2<String>,
    private val contentValue: a1_2<Any?>,
    private val messageText: a1_2<String>,
    private val messageDisplayer: xa_2,
    private val onFinished: () -> Unit,
    private val passwordKeyboardFlag: a1_2<Boolean>
) {
    suspend fun run() {
        busy.f = true
        try {
            importByFormat()
        } catch (e: Exception) {
            Log.e("ImportDataScreen", "导入异常", e)
            // An exception with a null message is reported with the generic unknown-error text
            // instead.
            val err = context.getString(ResourceIds.importFailedWithReason, e.message ?: context.getString(ResourceIds.unknownError))
            messageDisplayer.f(err)
        } finally {
            // Runs on success, failure and early return alike, so the busy state cannot stay
            // stuck. Branches that open a dialog also clear it themselves before returning.
            busy.f = false
        }
    }

    private suspend fun importByFormat() {
        when (format) {
            "mivera_csv" -> handle(miveraImporter(uri))
            "keepass_csv" -> handle(keepassCsvImporter(uri))
            "kdbx" -> {
                // The same file picked again while its password dialog is still pending is
                // rejected. No second dialog opens.
                if (KeepassImportErrorMessages.isPendingKeepassUri(pendingUri.f, uri)) {
                    val err = context.getString(ResourceIds.duplicateKdbxImport)
                    messageDisplayer.f(err)
                    return
                }
                importKdbx()
            }
            "steam" -> handle(steamImporter(uri))
            "aegis" -> {
                val importer = AegisImporter(context)
                // Only a parse result of exactly true counts as encrypted. A failed parse gives
                // null, which goes to the fallback importer like an unencrypted file.
                val encrypted = importer.parse(uri).getOrNull() == true
                if (encrypted) {
                    busy.f = false
                    pendingFlag.f = true
                    errorDetail.f = null
                    errorText.f = ""
                } else {
                    handle(fallbackImporter(uri))
                }
            }
            "monica_zip" -> {
                // Nothing is imported here. The zip flow continues in its own dialog.
                busy.f = false
                zipFlag.f = true
            }
            "stratum" -> {
                val result = importWithDefaults(uri, null)
                // A successful result has no exception, so this is the empty string and never
                // matches the cancel check.
                val errMsg = result.exceptionOrNull()?.message.orEmpty()
                // A failure whose message the helper recognizes opens the password prompt instead of reporting it
                if (!result.isSuccess && KeepassImportErrorMessages.isCancelledMessage(errMsg)) {
                    busy.f = false
                    pendingFlag.f = true
                    errorDetail.f = null
                    errorText.f = ""
                } else {
                    handle(result)
                }
            }
            "chrome_csv" -> handle(chromeCsvImporter(uri))
            "proton_pass_csv" -> handle(protonPassImporter(uri))
            "password_keyboard_csv" -> {
                // Files this check flags go to their own dialog. All other files are imported with
                // fields converted to custom fields.
                val isMobileAtomExport = KeepassImportErrorMessages.needsPasswordKeyboard(context, uri)
                if (isMobileAtomExport) {
                    busy.f = false
                    passwordKeyboardFlag.f = true
                } else {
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

    private suspend fun importKdbx() {
        // Opens the password dialog with blank input, content and message, so nothing from an
        // earlier attempt shows.
        busy.f = false
        passwordDialog.f = true
        passwordText.f = ""
        contentValue.f = null
        messageText.f = ""
    }

    private suspend fun handle(result: Result<Int>) {
        handleImportResult(result, context, messageDisplayer, format, onFinished)
    }
}
