/*
 * Handles the result of a document picker by storing the chosen uri and a display name for the
 * import screen. Work runs in a coroutine on the given scope, so the snackbar can be shown from
 * inside it. A persistable read grant is requested first, but denial is only logged, and the uri
 * is stored anyway. Cancelling the picker changes nothing.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.media.CategoryMenuFlags
import app.monica.content.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriPickCallback internal constructor(
    private val scope: CoroutineScope,
    private val context: Context,
    private val messageDisplayer: SnackbarHostState,
    private val pickedUriState: MutableState<Uri?>,
    private val fileNameState: MutableState<String>,
) : CategoryMenuFlags.Callback {
    override fun onUriSelected(uri: Uri?) {
        // A null uri, which the picker gives when nothing is chosen, is ignored without any
        // message.
        if (uri != null) {
            scope.launch {
                try {
                    try {
                        // Keeps read access to the uri after a restart. Without the grant, the uri
                        // may only be readable for the current session.
                        context.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    } catch (error: SecurityException) {
                        Log.w("ImportDataScreen", "无法获取持久化权限", error)
                    }
                    setPickedUri(pickedUriState, uri)
                    setFileName(
                        fileNameState,
                        try {
                            // Keeps the text after the last slash. For example, a segment
                            // "primary:Download/vault.kdbx" gives "vault.kdbx", and a null segment
                            // gives the unknown-file text.
                            uri.lastPathSegment?.substringAfterLast('/')
                                ?: context.getString(ResourceIds.unknownFile)
                        } catch (error: Exception) {
                            context.getString(ResourceIds.unknownFile)
                        },
                    )
                } catch (error: Exception) {
                    // Reached only if storing the uri fails, since permission and name errors are
                    // caught above.
                    Log.e("ImportDataScreen", "文件选择异常", error)
                    messageDisplayer.showSnackbar(
                        context.getString(ResourceIds.fileSelectError, error.message ?: context.getString(ResourceIds.unknownError)),
                    )
                }
            }
        }
    }

    /**
     * Cancelling leaves any uri and name chosen earlier in place.
     */
    override fun onCancelled(uri: Uri?) = Unit
}
