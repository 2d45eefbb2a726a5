/*
 * Runs the OneDrive backup screen from remembered Compose state. Every button goes through act,
 * which sets busy, turns any failure into the message line and then clears busy. The signed-in
 * account in config picks the layout: when it is null only sign-in is offered; otherwise the
 * folder, password and backup controls appear. The backup list comes from refresh, which runs when
 * the account id changes and again after each upload or delete. Restore and delete work on the
 * BackupFile values from the last refresh.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import database.BackupFile
import database.OneDriveBackupService
import kotlinx.coroutines.launch
import raltatix.ru.monica.R

/**
 * OneDrive backup: sign in, back up everything into a folder of the drive (sealed with the
 * password when one is typed), and restore or delete the backups listed there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OneDriveBackupScreen(repository: PasswordSyncRepository, itemRepository: ItemRepository, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so that one service instance survives recomposition; every network and config
    // call goes through it.
    val service = remember { OneDriveBackupService(context) }
    // Holds an object with accountId, folderPath, displayName and username, or null. It is read
    // once here and replaced only after sign-in.
    val config = remember { mutableStateOf(service.currentAccountName()) }
    // Seeded once from the saved folderPath, or a fixed default when none is saved. Edits are
    // written back only when a backup runs.
    val folder = remember { mutableStateOf(config.value?.folderPath ?: "Monica") }
    // Upload receives the text as typed, even when empty; restore turns empty into null.
    val password = remember { mutableStateOf("") }
    val backups = remember { mutableStateOf<List<BackupFile>>(emptyList()) }
    val message = remember { mutableStateOf<String?>(null) }
    // busy disables every button while any act job runs. backupRunning only feeds
    // BackupButtonContent, so only the backup button shows its own running state.
    val busy = remember { mutableStateOf(false) }
    val backupRunning = remember { mutableStateOf(false) }
    // Launched in the composition scope, so the job ends when the screen leaves composition. busy
    // is reset after runCatching, which means a failed block still re-enables the buttons.
    fun act(block: suspend () -> Unit) = scope.launch {
        busy.value = true
        // A failure with no message produces an empty argument; each failure overwrites whatever
        // message was shown before.
        runCatching { block() }.onFailure { message.value = context.getString(ResourceIds.backup_failed, it.message.orEmpty()) }
        busy.value = false
    }
    // Does nothing before sign-in. It lists the folder as currently typed, not the saved
    // folderPath, and throws on failure, so callers inside act surface the error.
    suspend fun refresh() {
        config.value?.let { backups.value = service.listBackups(it.accountId, folder.value) }
    }
    // Keyed on accountId, so it runs on first composition and again once sign-in sets an id;
    // folder edits alone don't re-list. Errors are dropped, leaving the previous list.
    LaunchedEffect(config.value?.accountId) { runCatching { refresh() } }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.onedrive_backup_title)) },
                navigationIcon = { ScreenTopBarContent(onBack).Content() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val account = config.value
            if (account == null) {
                // The context must be an Activity; a failed cast becomes act's failure message.
                // config is re-read afterwards, which changes the key and triggers the list load.
                Button(onClick = { act { service.signIn(context as Activity); config.value = service.currentAccountName() } }, enabled = !busy.value) {
                    Text(stringResource(R.string.sign_in))
                }
            } else {
                // Falls back to the username when the display name is blank.
                Text(account.displayName.ifBlank { account.username }, style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(folder.value, { folder.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.folderLabel)) }, singleLine = true)
                OutlinedTextField(
                    password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.passwordLabel)) },
                    singleLine = true, visualTransformation = PasswordVisualTransformation()
                )
                // Set before launching and cleared by invokeOnCompletion, which fires on success,
                // failure or cancellation alike.
                Button(onClick = {
                    backupRunning.value = true
                    act {
                        // The folder is saved before the upload, so it persists even when the
                        // upload then fails.
                        service.saveConfig(account.copy(folderPath = folder.value))
                        service.uploadBackup(account.accountId, folder.value, password.value)
                        message.value = context.getString(ResourceIds.backupCompleted)
                        // The list is refreshed after the success message; if refresh throws, act
                        // replaces that message with the failure text.
                        refresh()
                    }.invokeOnCompletion { backupRunning.value = false }
                }, enabled = !busy.value) { BackupButtonContent(backupRunning) }
            }
            message.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // Shows the result of the last refresh; typing a new folder does not clear it.
            backups.value.forEach { file ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(file.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    TextButton(onClick = {
                        act {
                            // Restore does not refresh the list; only its report counts reach the
                            // message.
                            val result = service.restoreBackup(file, password.value.ifEmpty { null })
                            message.value = context.getString(R.string.restore_result, result.report.totalRestored, result.report.skipped)
                        }
                    }, enabled = !busy.value) { Text(stringResource(R.string.webdav_restore)) }
                    // getOrThrow turns a failed Result into an exception so act reports it;
                    // refresh runs only after a successful delete.
                    IconButton(onClick = { act { service.deleteBackup(file).getOrThrow(); refresh() } }, enabled = !busy.value) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                    }
                }
            }
        }
    }
}
