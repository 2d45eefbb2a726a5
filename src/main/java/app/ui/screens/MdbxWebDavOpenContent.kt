package app.ui.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import app.vault2.MdbxKeyFileSelection
import database.FileSourceEntry
import database.WebDavClient
import database.WebDavConfigStore
import kotlinx.coroutines.launch
import raltatix.ru.monica.R

/**
 * Opens a vault file that is already on a WebDAV server: connect, browse to the file, then unlock
 * it as a local copy that syncs with the server.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MdbxWebDavOpenContent(viewModel: LocalVaultManager, onNavigateBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val uiState: KeyFileUiState by viewModel.uiState.collectAsState()
    val prefs = remember { WebDavConfigStore(context) }
    val base = remember { prefs.loadConfig() }
    val serverUrlState = remember { mutableStateOf(base?.serverUrl ?: "") }
    var serverUrl by serverUrlState
    val usernameState = remember { mutableStateOf(base?.username ?: "") }
    var username by usernameState
    val passwordState = remember { mutableStateOf(prefs.loadPassword()) }
    var password by passwordState
    var passwordVisible by remember { mutableStateOf(false) }
    var authState by remember { mutableStateOf<TransferState>(TransferState.Idle) }
    val folderState = remember { mutableStateOf("") }
    val folder by folderState
    val itemsState = remember { mutableStateOf(emptyList<FileSourceEntry>()) }
    val items by itemsState
    val browsing = remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf<FileSourceEntry?>(null) }
    var vaultName by remember { mutableStateOf("") }
    var vaultPassword by remember { mutableStateOf("") }
    var keyFileInfo by remember { mutableStateOf<MdbxKeyFileSelection?>(null) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    val keyFilePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) scope.launch {
            errorMessage = null
            viewModel.readKeyFile(uri).onSuccess { keyFileInfo = it }.onFailure { errorMessage = it.message }
        }
    }
    val browse = { path: String ->
        scope.launch { loadTargets(viewModel, path, browsing, usernameState, passwordState, serverUrlState, itemsState, folderState) }
    }
    LaunchedEffect(Unit) { viewModel.resetUiState() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = WebDavOpenScreenComposables.lambda1 as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = WebDavOpenScreenComposables.lambda2 as @Composable () -> Unit)
                }
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            WebDavConnectionFields(
                serverUrl, { serverUrl = it; authState = TransferState.Idle },
                username, { username = it; authState = TransferState.Idle },
                password, { password = it; authState = TransferState.Idle },
                passwordVisible, { passwordVisible = !passwordVisible },
                authState,
                {
                    authState = TransferState.Loading
                    val tested = Triple(serverUrl, username, password)
                    scope.launch {
                        val result = viewModel.testWebDavConnection(tested.first, tested.second, tested.third)
                        // An edit during the test set authState back to Idle; this result is dropped.
                        if (Triple(serverUrl, username, password) != tested) return@launch
                        authState = result.exceptionOrNull()?.let { TransferState.Error(it.message.orEmpty()) } ?: TransferState.Success
                        if (result.isSuccess) browse("")
                    }
                }
            )
            if (authState == TransferState.Success) {
                Text(folder.ifEmpty { "/" }, style = MaterialTheme.typography.labelLarge)
                if (folder.isNotEmpty()) {
                    ListItem(headlineContent = { Text("..") }, modifier = Modifier.clickable { browse(WebDavClient.parentPath(folder)) })
                }
                items.forEach { entry ->
                    ListItem(
                        headlineContent = { Text(entry.name) },
                        modifier = Modifier.clickable {
                            if (entry.isDirectory) browse(entry.path) else { selected = entry; vaultName = entry.name.removeSuffix(".mdbx") }
                        }
                    )
                }
            }
            val file = selected
            if (file != null) {
                Text(file.path, style = MaterialTheme.typography.labelLarge)
                VaultNameField(vaultName) { vaultName = it }
                OutlinedTextField(
                    vaultPassword, { vaultPassword = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.master_password)) },
                    singleLine = true, visualTransformation = PasswordVisualTransformation()
                )
                KeyFileSection(keyFileInfo, errorMessage, true, { keyFilePicker.launch(arrayOf("*/*")) }, {})
            }
            errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = { viewModel.openWebDavDatabase(vaultName, vaultPassword, keyFileInfo, serverUrl, username, password, file!!.path, null) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = file != null && vaultName.isNotBlank() && uiState !is KeyFileUiState.InProgress
            ) {
                Text(stringResource(R.string.mdbx_webdav_open_button))
            }
            OpenStatusMessage(uiState)
        }
    }
}
