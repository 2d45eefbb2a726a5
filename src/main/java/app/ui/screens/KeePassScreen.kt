package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.vault2.LocalKeePassViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.KeePassDatabaseCreationOptions
import raltatix.ru.monica.data.LocalKeePassDatabase

/**
 * The local KeePass databases: a new one is made from the button, a listed one opens with its
 * password and then lists its entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeePassScreen(viewModel: LocalKeePassViewModel, onBack: () -> Unit) {
    val databases by viewModel.databases.collectAsState()
    val entries by viewModel.entries.collectAsState()
    val scope = rememberCoroutineScope()
    var creating by remember { mutableStateOf(false) }
    var opening by remember { mutableStateOf<LocalKeePassDatabase?>(null) }
    var opened by remember { mutableStateOf<LocalKeePassDatabase?>(null) }
    var error by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(opened?.name ?: stringResource(R.string.keepass_databases_title)) },
                navigationIcon = {
                    IconButton(onClick = { if (opened != null) opened = null else onBack() }) {
                        Icon(Icons.Default.ArrowBack, stringResource(R.string.back))
                    }
                }
            )
        },
        floatingActionButton = {
            if (opened == null) {
                FloatingActionButton(onClick = { creating = true }) {
                    Icon(Icons.Default.Add, stringResource(R.string.keepass_create_database))
                }
            }
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            if (opened != null) {
                items(entries) { entry ->
                    ListItem(headlineContent = { Text(entry.title) }, supportingContent = { Text(entry.username) })
                }
            } else {
                if (databases.isEmpty()) {
                    item { ListItem(headlineContent = { Text(stringResource(R.string.keepass_no_databases)) }) }
                }
                items(databases, key = { it.id }) { database ->
                    ListItem(
                        headlineContent = { Text(database.name) },
                        supportingContent = { Text(stringResource(R.string.keepass_entry_count, database.entryCount)) },
                        modifier = Modifier.clickable { error = null; opening = database }
                    )
                }
            }
        }
    }

    if (creating) {
        KeePassPasswordDialog(
            title = stringResource(R.string.keepass_create_database),
            askName = true,
            error = error,
            onDismiss = { creating = false; error = null },
            onConfirm = { name, password ->
                scope.launch {
                    viewModel.createDatabase(name, password, null, KeePassDatabaseCreationOptions())
                        .onSuccess { creating = false; error = null }
                        .onFailure { error = it.message }
                }
            }
        )
    }
    opening?.let { database ->
        KeePassPasswordDialog(
            title = database.name,
            askName = false,
            error = error,
            onDismiss = { opening = null; error = null },
            onConfirm = { _, password ->
                scope.launch {
                    viewModel.openDatabase(database.id, password, null)
                        .onSuccess { opening = null; opened = database; error = null }
                        .onFailure { error = it.message }
                }
            }
        )
    }
}

@Composable
private fun KeePassPasswordDialog(
    title: String,
    askName: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit
) {
    var name by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                if (askName) {
                    OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.keepass_database_name)) }, singleLine = true)
                }
                OutlinedTextField(
                    password,
                    { password = it },
                    label = { Text(stringResource(R.string.keepass_database_password)) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    isError = error != null,
                    supportingText = error?.let { { Text(it) } }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(name, password) }, enabled = password.isNotEmpty() && (!askName || name.isNotBlank())) {
                Text(stringResource(if (askName) R.string.confirm else R.string.keepass_open_database))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
