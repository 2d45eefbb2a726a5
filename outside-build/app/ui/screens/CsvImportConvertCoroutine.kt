/*
 * Runs one CSV import as a suspending step. It raises isImporting, has importFile convert the
 * chosen file with CONVERT_TO_CUSTOM_FIELD, and passes the resulting Result<Uri>, the snackbar
 * host, the success text and the finish callback to importCsvWithPassword. Any thrown exception is
 * logged and shown in a snackbar, and the flag is cleared on every path.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.AegisImporter
import app.monica.content.ResourceIds
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

internal suspend fun csvImportConvertCoroutine(
    importFile: suspend (
        uri: Uri,
        option: AegisImporter.ConvertOption
    ) -> Result<Uri>,
    filePath: Uri,
    context: Context,
    messages: SnackbarHostState,
    successText: String,
    finishCallback: () -> Unit,
    isImporting: MutableState<Boolean>
) {
    isImporting.value = true
    try {
        val csvResult = importFile(
            filePath,
            AegisImporter.ConvertOption.CONVERT_TO_CUSTOM_FIELD
        )
        importCsvWithPassword(
            csvUri = csvResult,
            context = context,
            messages = messages,
            successMessage = successText,
            onSuccess = finishCallback
        )
    } catch (e: Exception) {
        Log.e("ImportDataScreen", "密码键盘 CSV 导入异常", e)
        // Uses the localized unknown-error text when the exception has no message.
        val detail = e.message ?: context.getString(ResourceIds.unknownError)
        messages.showSnackbar(context.getString(ResourceIds.importFailedWithReason, detail))
    } finally {
        isImporting.value = false
    }
}
