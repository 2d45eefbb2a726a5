/*
 * Runs a Compose screen that tests a WebDAV connection and then creates a remote MDBX vault
 * through LocalVaultManager. The connection fields start from the config and password kept in
 * WebDavConfigStore, and a successful test writes them back. The remote path and all vault
 * settings stay hidden until authState is Success. Any edit to the URL, user name or server
 * password resets authState to Idle, which hides them again. Creation progress comes from
 * viewModel.createState, and once it reaches Ready the screen waits 1200 ms and navigates back.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.unit.dp
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import app.vault2.MdbxKeyFileSelection
import database.WebDavConfigStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.UnlockMethod
import java.text.Normalizer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun MdbxWebDavCreateScreen(
    viewModel: LocalVaultManager,
    onNavigateBack: Function0<Unit>
): Unit {
    // The scope is tied to this composition, so the key-file reads, key-file writes and connection
    // tests it launches are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    // A single creation state drives the button spinner, the canCreate check, the status message
    // and the automatic return.
    val uiState: KeyFileUiState by viewModel.createState.collectAsState()
    // Both the store and its loaded config are remembered, so they are built and read once per
    // entry into composition, not on every recomposition; a null config leaves the URL and user
    // name blank.
    val prefs: WebDavConfigStore = remember { WebDavConfigStore(context) }
    val base: WebDavConfigStore.WebDavConfig? = remember { prefs.loadConfig() }
    var serverUrl: String by remember { mutableStateOf(base?.serverUrl ?: "") }
    var username: String by remember { mutableStateOf(base?.username ?: "") }
    // The server password is read separately from the config, and only when this state is first
    // created.
    var password: String by remember { mutableStateOf(prefs.loadPassword()) }
    var passwordVisible: Boolean by remember { mutableStateOf(false) }
    // The connection test moves this through Idle, Loading, Success or Error; only Success unlocks
    // the rest of the form.
    var authState: TransferState by remember { mutableStateOf<TransferState>(TransferState.Idle) }
    var remotePath: String by remember { mutableStateOf("") }
    var vaultName: String by remember { mutableStateOf("") }
    var vaultPassword: String by remember { mutableStateOf("") }
    var confirmPassword: String by remember { mutableStateOf("") }
    // authType starts as MASTER_PASSWORD; needsPassword and needsKeyFile below are derived from it
    // on every recomposition.
    var authType: UnlockMethod by remember { mutableStateOf(UnlockMethod.MASTER_PASSWORD) }
    var keyFileInfo: MdbxKeyFileSelection? by remember { mutableStateOf<MdbxKeyFileSelection?>(null) }
    var errorMessage: String? by remember { mutableStateOf<String?>(null) }
    var storageMode: Argon2Preset by remember { mutableStateOf(Argon2Preset.MULTI) }

    // For example, KEY_FILE gives needsPassword false and needsKeyFile true, so canCreate skips
    // the password match and instead requires a key file.
    val needsPassword: Boolean =
        authType == UnlockMethod.MASTER_PASSWORD || authType == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE
    val needsKeyFile: Boolean =
        authType == UnlockMethod.KEY_FILE || authType == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE
    // Passwords are compared in NFC form so that differently composed input still matches
    val normalizedPassword: String = remember(vaultPassword) {
        Normalizer.normalize(vaultPassword, Normalizer.Form.NFC)
    }
    val normalizedConfirm: String = remember(confirmPassword) {
        Normalizer.normalize(confirmPassword, Normalizer.Form.NFC)
    }

    // OpenDocument returns a null uri when the picker is cancelled, and then nothing changes. The
    // error is cleared before reading so an old message does not linger, and a failed read leaves
    // any earlier keyFileInfo in place.
    val keyFilePicker =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                scope.launch {
                    errorMessage = null
                    viewModel.readKeyFile(uri)
                        .onSuccess { keyFileInfo = it }
                        .onFailure { errorMessage = it.message ?: "无法读取 MDBX 密钥文件" }
                }
            }
        }
    // CreateDocument lets the user choose where the new key file goes; a successful
    // generateKeyFile result becomes the current selection, just like a picked file. Both
    // launchers write to the same errorMessage.
    val generateKeyFileLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.CreateDocument("application/octet-stream")
        ) { uri: Uri? ->
            if (uri != null) {
                scope.launch {
                    errorMessage = null
                    viewModel.generateKeyFile(uri)
                        .onSuccess { keyFileInfo = it }
                        .onFailure { errorMessage = it.message ?: "无法生成 MDBX 密钥文件" }
                }
            }
        }
    // Keyed on Unit, so it runs once per entry into composition, before this screen issues its own
    // create call.
    LaunchedEffect(Unit) {
        viewModel.resetCreateState()
    }
    // Keyed on uiState, so every state change restarts this effect; if the state leaves Ready
    // during the 1200 ms delay, the delay is cancelled and no navigation happens.
    LaunchedEffect(uiState) {
        if (uiState is KeyFileUiState.Ready) {
            delay(1200)
            onNavigateBack()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("创建 WebDAV 保险库") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text("WebDAV 连接", style = MaterialTheme.typography.titleMedium)
                    // Every credential setter also resets authState to Idle, so a Success earned
                    // with other values stops counting and the user must test again.
                    WebDavConnectionFields(
                        serverUrl,
                        {
                            serverUrl = it
                            authState = TransferState.Idle
                        },
                        username,
                        {
                            username = it
                            authState = TransferState.Idle
                        },
                        password,
                        {
                            password = it
                            authState = TransferState.Idle
                        },
                        passwordVisible,
                        { passwordVisible = !passwordVisible },
                        authState,
                        {
                            // Loading is set before the coroutine starts, and the tested values
                            // are captured at that moment for the staleness check below.
                            authState = TransferState.Loading
                            val tested = Triple(serverUrl, username, password)
                            scope.launch {
                                val result = viewModel.testWebDavConnection(tested.first, tested.second, tested.third)
                                // An edit during the test set authState back to Idle; this result is
                                // for the old values and is dropped.
                                if (Triple(serverUrl, username, password) != tested) return@launch
                                // A failure whose exception has no message is shown as "Unknown
                                // error".
                                authState = if (result.isSuccess) {
                                    TransferState.Success
                                } else {
                                    TransferState.Error(result.exceptionOrNull()?.message ?: "Unknown error")
                                }
                                if (authState is TransferState.Success) {
                                    // The values saved are the tested ones, checked above.
                                    prefs.saveConfig(serverUrl, username, password)
                                }
                            }
                        }
                    )
                    // The remote path field only appears after a successful test; a blank value is
                    // sent as null on creation.
                    AnimatedVisibility(
                        visible = authState is TransferState.Success,
                        enter = expandVertically() + fadeIn()
                    ) {
                        OutlinedTextField(
                            value = remotePath,
                            onValueChange = { remotePath = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("远程路径（可选）") },
                            singleLine = true
                        )
                    }
                }
            }

            // The whole vault section shares the Success gate with the remote path, so editing the
            // credentials collapses it while keeping the values already entered.
            AnimatedVisibility(
                visible = authState is TransferState.Success,
                enter = expandVertically() + fadeIn()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The chosen Argon2Preset is passed unchanged to createWebDavVault.
                    StorageModeSelector(storageMode, { storageMode = it })
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Text(stringResource(R.string.vault_info), style = MaterialTheme.typography.titleMedium)
                            VaultNameField(vaultName, { vaultName = it })
                            VaultPasswordFields(
                                vaultPassword,
                                { vaultPassword = it },
                                confirmPassword,
                                { confirmPassword = it },
                                needsPassword
                            )
                        }
                    }
                    // Changing the unlock method clears neither passwords nor key file; canCreate
                    // simply ignores whichever input the method does not need.
                    UnlockMethodSelector(authType, { authType = it })
                    // Both key-file launchers are started from here; the generate launcher
                    // suggests the name monica-mdbx.key.
                    KeyFileSection(
                        keyFileInfo,
                        errorMessage,
                        needsKeyFile,
                        { keyFilePicker.launch(arrayOf("*/*")) },
                        { generateKeyFileLauncher.launch("monica-mdbx.key") }
                    )
                }
            }

            // Every condition must hold. For example, with MASTER_PASSWORD, a successful test,
            // filled credentials, a vault name and both password fields "abc", this is true; a
            // confirm of "abd", or a creation already in progress, makes it false, which also
            // blocks a second submission.
            val canCreate: Boolean = authState is TransferState.Success &&
                serverUrl.isNotBlank() &&
                username.isNotBlank() &&
                password.isNotBlank() &&
                vaultName.isNotBlank() &&
                (!needsPassword || (normalizedPassword.isNotBlank() && normalizedPassword == normalizedConfirm)) &&
                (!needsKeyFile || keyFileInfo != null) &&
                uiState !is KeyFileUiState.InProgress

            // The click only starts creation through the view model; the outcome arrives back
            // through createState, which drives the spinner, the status message and the return.
            Button(
                onClick = {
                    viewModel.createWebDavVault(
                        vaultName,
                        vaultPassword,
                        authType,
                        keyFileInfo,
                        storageMode,
                        serverUrl,
                        username,
                        password,
                        if (remotePath.isBlank()) null else remotePath,
                        null
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = canCreate
            ) {
                // While creation runs, the label is replaced by a small spinner and the localized
                // "creating" text.
                if (uiState is KeyFileUiState.InProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.creating))
                } else {
                    Text("创建远程保险库")
                }
            }
            // The status area is driven by the same uiState, so messages about the creation
            // attempt appear under the button.
            CreateStatusMessage(uiState)
        }
    }
}
