/*
 * Configures a WebDAV server and manages the backups stored on it. The form starts from the
 * helper's stored URL and username, while the password always starts empty, and Connect sends all
 * three to the view model. Every action runs through one local helper that raises a busy flag.
 * That flag disables every action button until the suspending call returns. Backups and the status
 * message are collected from the view model. The list is refreshed once on entry when a server is
 * already configured.
 */
package app.ui.screens

import android.text.format.DateUtils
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
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import database.WebDavViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R

/**
 * WebDAV backup and restore: the server to connect to, a backup of everything now, and the
 * backups on the server, each to restore or delete. Every action leaves its result as the
 * view model's message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebDavBackupScreen(viewModel: WebDavViewModel, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Seeded once from the helper; later changes to the stored values do not reach the fields
    // while the screen stays composed.
    val url = remember { mutableStateOf(viewModel.helper.serverUrl) }
    val username = remember { mutableStateOf(viewModel.helper.username) }
    // Never prefilled, so connecting again requires typing the password anew.
    val password = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val backups = viewModel.backups.collectAsState().value
    val message = viewModel.message.collectAsState().value
    // Runs block in the screen's scope between setting and clearing busy. Every action button
    // reads busy, so a second action cannot be started while one is running.
    fun act(block: suspend () -> Unit) = scope.launch {
        busy.value = true
        block()
        busy.value = false
    }
    // Keyed on the view model, so it runs once per view model instance rather than on every
    // recomposition. Nothing is fetched when no server is configured.
    LaunchedEffect(viewModel) { if (viewModel.helper.isConfigured()) viewModel.refresh() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(ResourceIds.webDavSettingsTitle)) },
                navigationIcon = { IconButton(onClick = onBack) { ImportDataLambda2.Content() } }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(stringResource(R.string.webdav_intro), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.webdav_server_url)) }, singleLine = true)
            OutlinedTextField(username.value, { username.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.usernameLabel)) }, singleLine = true)
            OutlinedTextField(
                password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.passwordLabel)) },
                singleLine = true, visualTransformation = PasswordVisualTransformation()
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Requires a non-blank URL. Username and password may be empty and are sent as
                // typed.
                Button(onClick = { act { viewModel.connect(url.value, username.value, password.value) } }, enabled = !busy.value && url.value.isNotBlank()) {
                    ButtonLabel(busy)
                }
                // Backing up is offered only once the helper reports a configured server.
                OutlinedButton(onClick = { act { viewModel.backupNow() } }, enabled = !busy.value && viewModel.helper.isConfigured()) {
                    Text(stringResource(R.string.backupNow))
                }
            }
            // The view model's latest result message, shown until it changes or becomes null.
            message?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // A timestamp of zero or less means no backup is recorded, so the line is hidden.
            // Otherwise DateUtils phrases the time relative to now, for example 3 minutes ago.
            if (viewModel.currentTimestamp() > 0) {
                Text(stringResource(R.string.last_backup) + ": " + DateUtils.getRelativeTimeSpanString(viewModel.currentTimestamp()), style = MaterialTheme.typography.bodySmall)
            }
            if (backups.isEmpty()) Text(stringResource(R.string.webdav_no_backup), style = MaterialTheme.typography.bodySmall)
            // Restore and delete start at once, with no confirmation. Like the other actions, they
            // are disabled while busy.
            backups.forEach { file ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(file.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    TextButton(onClick = { act { viewModel.restore(file) } }, enabled = !busy.value) { Text(stringResource(R.string.webdav_restore)) }
                    IconButton(onClick = { act { viewModel.delete(file) } }, enabled = !busy.value) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                    }
                }
            }
        }
    }
}
