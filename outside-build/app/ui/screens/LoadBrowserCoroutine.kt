/*
 * Tries a WebDAV login with the current server address, username and password, then either hands
 * all the form state to connectToServer with an empty path or marks the connection failed with an
 * error message.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import app.vault2.LocalKeePassViewModel
import kotlinx.coroutines.CoroutineScope

private suspend fun LoadBrowserCoroutine(
    scope: CoroutineScope,
    viewModel: LocalKeePassViewModel,
    serverUrl: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    message: MutableState<String>,
    databasePath: MutableState<String>,
    databasePassword: MutableState<String>,
    status: MutableState<ConnectionStatus>,
    error: MutableState<String?>,
    connecting: MutableState<Boolean>,
    context: Context
) {
    // The three values are read once before the suspend call, so edits made while the login runs
    // do not change this attempt.
    val effectiveUrl = serverUrl.value
    val effectiveUsername = username.value
    val effectivePassword = password.value
    val loginResult = viewModel.loginWebDav(effectiveUrl, effectiveUsername, effectivePassword)
    // Success is judged only by the Result holding no exception; its value is never used.
    val loginFailure = loginResult.exceptionOrNull()
    if (loginFailure == null) {
        message.value = ""
        connectToServer(
            scope = scope,
            viewModel = viewModel,
            serverUrl = serverUrl,
            username = username,
            password = password,
            databasePath = databasePath,
            databasePassword = databasePassword,
            status = status,
            error = error,
            message = message,
            connecting = connecting,
            context = context,
            path = ""
        )
    } else {
        connecting.value = false
        status.value = ConnectionStatus.Failed
        // Falls back to the localized connection-failed text when the exception carries no
        // message.
        error.value = loginFailure.message ?: context.getString(ResourceIds.connectionFailed)
    }
}
