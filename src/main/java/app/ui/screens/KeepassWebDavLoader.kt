/*
 * Creates a folder named folderName inside the current remotePath through the view model, using
 * the credentials held in the shared states. It then writes the result back into the same states
 * the browser reads.
 */
package app.ui.screens

import android.content.Context
import app.monica.content.ResourceIds
import app.vault2.LocalKeePassViewModel
import androidx.compose.runtime.MutableState
import database.FileSourceEntry

suspend fun KeepassWebDavLoader(
    viewModel: LocalKeePassViewModel,
    context: Context,
    serverUrl: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    remotePath: MutableState<String>,
    folderName: String,
    fileList: MutableState<List<FileSourceEntry>>,
    errorMessage: MutableState<String?>,
    menuFlag: MutableState<Boolean>
) {
    // The call returns a Kotlin Result, so a failure arrives as a value here and is handled below
    // rather than thrown.
    val result = viewModel.createFolder(
        serverUrl.value,
        username.value,
        password.value,
        remotePath.value,
        folderName
    )
    // On success the browser moves to content.path and shows its entries, clears any earlier error
    // and closes the menu.
    result.onSuccess { content ->
        remotePath.value = content.path
        fileList.value = content.entries
        errorMessage.value = null
        menuFlag.value = false
    }.onFailure { failure ->
        val fallback = failure.message ?: context.getString(ResourceIds.operationFailedMessage)
        errorMessage.value = fallback
    }
}
