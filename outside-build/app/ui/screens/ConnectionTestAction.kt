/*
 * Reports the outcome of a connection check with a toast. When the given state counts as success,
 * it also refreshes the remote folder list and the backup list. Any exception thrown along the way
 * is caught and shown as an error toast instead of propagating.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import database.PresetFieldState
import database.WebDavHelper
import kotlinx.coroutines.delay

internal suspend fun connectionTestAction(
    state: PresetFieldState,
    context: Context,
    webDav: WebDavHelper,
    remoteFolders: MutableState<List<String>>,
    loading: MutableState<Boolean>,
    folders: MutableState<List<String>>,
    statusMessage: MutableState<String>
) {
    try {
        if (state.isSuccess()) {
            Toast.makeText(
                context,
                context.getString(ResourceIds.connectionSucceeded),
                Toast.LENGTH_SHORT
            ).show()
            // Waits two seconds after the success toast before querying the server, which is why
            // this must run inside a coroutine.
            delay(2000)
            remoteFolders.value = webDav.getFolders()
            loading.value = true
            loadBackupList(webDav) { list, error ->
                folders.value = list
                // Loading is cleared in the callback whether or not an error came back, so it ends
                // on both outcomes.
                loading.value = false
                if (error != null) {
                    statusMessage.value = error
                }
            }
        } else {
            Toast.makeText(
                context,
                context.getString(ResourceIds.connectionFailed),
                Toast.LENGTH_LONG
            ).show()
        }
    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(ResourceIds.connectionError, e.message ?: ""),
            Toast.LENGTH_LONG
        ).show()
    }
}
