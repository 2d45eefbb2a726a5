package app.ui.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import app.vault2.LocalKeePassViewModel
import database.FileSourceEntry
import database.WebDavClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lists [path] on the WebDAV server (folders and .kdbx files) and makes it the browser's folder. */
internal fun refreshSelection(
    scope: CoroutineScope,
    remotePath: MutableState<String>,
    viewModel: LocalKeePassViewModel,
    loading: MutableState<Boolean>,
    serverUrl: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    errorMessage: MutableState<String?>,
    fileList: MutableState<List<FileSourceEntry>>,
    keyfileUri: MutableState<String?>,
    context: Context,
    keyfileValue: MutableState<String?>,
    path: String
) {
    loading.value = true
    scope.launch {
        val normalized = WebDavClient.normalizeHref(path)
        runCatching { viewModel.webDavClient(serverUrl.value, username.value, password.value).listDirectory(normalized) }
            .onSuccess { entries ->
                remotePath.value = normalized
                fileList.value = entries.filter { it.isDirectory || it.name.endsWith(".kdbx", ignoreCase = true) }
                errorMessage.value = null
            }
            .onFailure { errorMessage.value = it.message ?: context.getString(ResourceIds.operationFailedMessage) }
        loading.value = false
    }
}

@Composable
internal fun ParentFolderRowContent() {
    ListItem(headlineContent = { Text("..") }, leadingContent = { Icon(Icons.Default.ArrowUpward, null) })
}

@Composable
internal fun ItemRowContent(entry: FileSourceEntry) {
    ListItem(
        headlineContent = { Text(entry.name) },
        leadingContent = { Icon(if (entry.isDirectory) Icons.Default.Folder else Icons.Default.Description, null) }
    )
}
