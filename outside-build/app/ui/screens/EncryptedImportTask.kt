/*
 * Runs one password-protected import chosen by the user and reports the outcome in a snackbar. The
 * selected Uri, the entered password and the source-type string in temp pick one of three import
 * functions. Success shows a count message for that type and calls onDone, while a wrong-password
 * failure reopens the prompt with a flag message. Other failures and thrown exceptions show a
 * failure snackbar. The saving flag is cleared in finally, so it resets on every path, including a
 * null Uri where nothing runs.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds

internal suspend fun encryptedImportTask(
    displayer: SnackbarHostState,
    context: Context,
    saveDone: MutableState<Boolean>,
    otherwise: MutableState<Boolean>,
    space: MutableState<Uri?>,
    source: suspend (Uri, String?) -> Result<Int>,
    source2: suspend (Uri, String?) -> Result<Int>,
    source3: suspend (Uri, String?) -> Result<Int>,
    temp: MutableState<String>,
    passwordError: MutableState<String>,
    onDone: () -> Unit,
    flags: MutableState<String?>
) {
    // The prompt is hidden first so it reopens only if this attempt also fails with a wrong
    // password.
    setSaved(saveDone, true)
    setPasswordPrompt(otherwise, false)

    try {
        val uri = getSelectedUri(space)
        if (uri != null) {
            val passwordResult = getPasswordResult(passwordError)
            val sourceType = getSourceType(temp)
            // Any sourceType other than the two named strings falls through to source3.
            val result: Result<Int> = when (sourceType) {
                "monica_zip" -> source(uri, passwordResult)
                "stratum" -> source2(uri, passwordResult)
                else -> source3(uri, passwordResult)
            }
            result.onSuccess { importedCount ->
                val successMsg = when {
                    getSourceType(temp) == "monica_zip" -> context.getString(ResourceIds.zip_import_success, importedCount)
                    getSourceType(temp) == "stratum" -> context.getString(ResourceIds.stratum_import_success, importedCount)
                    else -> context.getString(ResourceIds.import_success, importedCount)
                }
                displayer.showSnackbar(successMsg)
                onDone()
            }.onFailure { e ->
                // 检查是否是密码错误
                val isPasswordError = KeepassImportErrorMessages.isPasswordError(
                    e.message ?: context.getString(ResourceIds.unknown_error)
                )

                if (isPasswordError) {
                    // Wrong-password failures stay inline so the user can retype the password
                    // instead of dismissing a snackbar.
                    handleFlag(flags, context.getString(ResourceIds.wrong_password))
                    setPasswordPrompt(otherwise, true)
                } else {
                    displayer.showSnackbar(
                        context.getString(
                            ResourceIds.encrypted_import_failed,
                            e.message ?: context.getString(ResourceIds.unknown_error)
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        Log.e("ImportDataScreen", "\u52a0\u5bc6\u5bfc\u5165\u5f02\u5e38", e)
        displayer.showSnackbar(
            context.getString(
                ResourceIds.encrypted_import_failed,
                e.message ?: context.getString(ResourceIds.unknown_error)
            )
        )
    } finally {
        setSaved(saveDone, false)
    }
}
