/*
 * Builds a new .mdbx vault on OneDrive. On first composition the screen resets the vault manager's
 * create state and tries to restore a saved session; otherwise the user signs in. The user then
 * fills in the folder, name, unlock method, storage preset, and password and/or key file. The work
 * itself is done by LocalVaultManager.createOneDriveVault: the screen only observes createState
 * for the button label and status, and goes back once Ready has held for 1200 ms. errorMessage is
 * shared by sign-in and key-file failures and is shown through KeyFileSection.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import app.monica.content.ResourceIds
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import app.vault2.MdbxKeyFileSelection
import database.OneDriveAccountSession
import database.OneDriveUploader
import database.WebDavClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.UnlockMethod

/**
 * The form fields live in local remembered vars. canCreate is recomputed from them on every
 * recomposition and gates the single create call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OneDriveCreateScreen(vaultManager: LocalVaultManager, onNavigateBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val uploader = remember { OneDriveUploader(context) }
    // The create state drives three things: InProgress blocks a second submit and swaps the button
    // label, and Ready triggers the back navigation.
    val uiState: KeyFileUiState by vaultManager.createState.collectAsState()
    // Stays null until restoreSession or signIn returns a session; it gates canCreate and supplies
    // the accountId.
    var session by remember { mutableStateOf<OneDriveAccountSession?>(null) }
    var folder by remember { mutableStateOf("") }
    var vaultName by remember { mutableStateOf("") }
    var vaultPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    var authType by remember { mutableStateOf(UnlockMethod.MASTER_PASSWORD) }
    var keyFileInfo by remember { mutableStateOf<MdbxKeyFileSelection?>(null) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Defaults to Argon2Preset.MULTI unless StorageModeSelector changes it.
    var storageMode by remember { mutableStateOf(Argon2Preset.MULTI) }
    // MASTER_PASSWORD_AND_KEY_FILE sets both flags. KEY_FILE skips the password checks, and
    // MASTER_PASSWORD skips the key-file check.
    val needsPassword = authType == UnlockMethod.MASTER_PASSWORD || authType == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE
    val needsKeyFile = authType == UnlockMethod.KEY_FILE || authType == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE
    // A null uri means the picker was cancelled, and nothing changes. The old error is cleared
    // before reading, and a successful read replaces any earlier selection.
    val keyFilePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) scope.launch {
            errorMessage = null
            vaultManager.readKeyFile(uri).onSuccess { keyFileInfo = it }.onFailure { errorMessage = it.message }
        }
    }
    // Same handling as the picker, except that generateKeyFile writes a new key into the document
    // the user just created.
    val generateKeyFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
        if (uri != null) scope.launch {
            errorMessage = null
            vaultManager.generateKeyFile(uri).onSuccess { keyFileInfo = it }.onFailure { errorMessage = it.message }
        }
    }
    // Resetting first keeps a Ready state left from an earlier creation from sending the screen
    // straight back. A failed restore is ignored, leaving session null and the sign-in button
    // visible.
    LaunchedEffect(Unit) {
        vaultManager.resetCreateState()
        session = runCatching { uploader.restoreSession() }.getOrNull()
    }
    // Restarts whenever uiState changes, which cancels a pending delay. Navigation therefore
    // happens only if Ready is still the state after 1200 ms.
    LaunchedEffect(uiState) {
        if (uiState is KeyFileUiState.Ready) {
            delay(1200)
            onNavigateBack()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = MdbxOneDriveComposables.lambdaTextLabel as @Composable () -> Unit,
                navigationIcon = { OneDriveCreateContent(onNavigateBack).render() }
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val account = session
            if (account == null) {
                // When no Activity is found, the click does nothing.
                Button(onClick = {
                    findActivity(context)?.let { host ->
                        scope.launch {
                            runCatching { uploader.signIn(host) }.onSuccess { session = it }.onFailure { errorMessage = it.message }
                        }
                    }
                }) { Text(stringResource(R.string.onedrive_sign_in)) }
            } else {
                // Falls back to the email when the display name is blank.
                Text(account.displayName.ifBlank { account.email })
            }
            OutlinedTextField(
                value = folder,
                onValueChange = { folder = it },
                label = { Text(stringResource(R.string.mdbx_onedrive_folder)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            VaultNameField(vaultName) { vaultName = it }
            VaultPasswordFields(vaultPassword, { vaultPassword = it }, confirmPassword, { confirmPassword = it }, needsPassword)
            StorageModeSelector(storageMode) { storageMode = it }
            UnlockMethodSelector(authType) { authType = it }
            // The picker accepts any MIME type, and the generator suggests a fixed file name.
            KeyFileSection(
                keyFileInfo, errorMessage, needsKeyFile,
                { keyFilePicker.launch(arrayOf("*/*")) },
                { generateKeyFileLauncher.launch("monica-mdbx.key") }
            )
            // Example: KEY_FILE with the name "Home" and no key file gives false. After a file is
            // picked it gives true, whatever the password fields hold. With both methods, "a" and
            // "b" in the two password fields fail the match.
            val canCreate = account != null && vaultName.isNotBlank() &&
                (!needsPassword || (vaultPassword.isNotBlank() && vaultPassword == confirmPassword)) &&
                (!needsKeyFile || keyFileInfo != null) &&
                uiState !is KeyFileUiState.InProgress
            Button(
                onClick = {
                    val fileName = vaultName.trim().let { if (it.endsWith(".mdbx", ignoreCase = true)) it else "$it.mdbx" }
                    vaultManager.createOneDriveVault(
                        vaultName, vaultPassword, authType, keyFileInfo, storageMode, account!!.accountId,
                        WebDavClient.joinPath(folder.trim(), fileName), null
                    )
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = canCreate
            ) {
                // Swaps the button text while creation is running.
                Text(stringResource(if (uiState is KeyFileUiState.InProgress) ResourceIds.progressLabel else ResourceIds.mdbxLocalCreateButton))
            }
            CreateStatusMessage(uiState)
        }
    }
}
