/*
 * Drives a two-step import. A first call imports a file by path and format, and if the importer
 * needs more input, a second call continues it with a key, password and selected option. Both
 * steps share the key, option and password state holders across calls. A non-blank key decides
 * which importer runs, so the NeedsInput branch arms the second step and the Success branch
 * disarms it. Thrown exceptions are logged and shown, and busy is reset at the end.
 */
package app.ui.screens

import android.content.Context
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import importer.DataImporter

internal suspend fun importDataCoroutine(
    fileImport: suspend (String, String?, String?) -> DataImporter.ImportOutcome,
    keepassImport: suspend (String, String, Int, String?) -> DataImporter.ImportOutcome,
    messageDisplayer: SnackbarHostState,
    context: Context,
    source: String,
    onSuccess: () -> Unit,
    busy: MutableState<Boolean>,
    titleState: MutableState<String>,
    keyState: MutableState<String?>,
    pathState: MutableState<String>,
    formatState: MutableState<String?>,
    passwordState: MutableState<String>,
    intState: MutableState<Int>,
    nameState: MutableState<String>,
) {
    setBusy(
        busy,
        true,
    )
    try {
        // For example, a title of "  Work  " becomes "Work", and an all-space title becomes null,
        // so no title is passed.
        val trimmedTitle = getTitleText(titleState)
            .trim()
            .takeIf(String::isNotBlank)
        val keepassKey = getKeyText(keyState)
        // A key left by an earlier step continues that import with the password.
        val result = when {
            // Only the password is trimmed here. The option id is sent as stored, which is 0 when
            // the importer offered no options.
            !keepassKey.isNullOrBlank() -> keepassImport(
                getKeyText(keyState).orEmpty(),
                getPasswordText(passwordState).trim(),
                getIntValue(intState),
                trimmedTitle,
            )
            else -> fileImport(
                getPathText(pathState).trim(),
                getFormatText(formatState),
                trimmedTitle,
            )
        }
        when (result) {
            is DataImporter.ImportOutcome.NeedsInput -> {
                setKeyText(keyState, result.key)
                setIntValue(intState, result.options.firstOrNull()?.id ?: 0)
                setNameText(nameState, result.options.firstOrNull()?.name.orEmpty())
                // Cleared so that a password typed for an earlier attempt is not sent again with
                // the new key.
                setPasswordText(passwordState, "")
                messageDisplayer.showSnackbar(
                    result.message ?: context.getString(ResourceIds.importNeedsInput),
                )
            }

            is DataImporter.ImportOutcome.Success -> {
                // Clearing the key sends the next import back to the file branch. The path and
                // format are left as they are.
                setKeyText(keyState, null)
                setIntValue(intState, 0)
                setPasswordText(passwordState, "")
                setNameText(nameState, "")
                handleImportResult(
                    result = Result.success(result.count),
                    context = context,
                    messageDisplayer = messageDisplayer,
                    source = source,
                    onSuccess = onSuccess,
                )
            }

            is DataImporter.ImportOutcome.Failure -> {
                // A Failure leaves the key in place, so a retry continues the same keepass step.
                messageDisplayer.showSnackbar(result.message)
            }
        }
    } catch (error: Exception) {
        // Only thrown exceptions are logged. Failure outcomes are shown without logging.
        Log.e(
            "ImportDataScreen",
            "导入异常",
            error,
        )
        messageDisplayer.showSnackbar(
            context.getString(
                ResourceIds.importError,
                error.message ?: context.getString(ResourceIds.unknownError),
            ),
        )
    } finally {
        setBusy(
            busy,
            false,
        )
    }
}
