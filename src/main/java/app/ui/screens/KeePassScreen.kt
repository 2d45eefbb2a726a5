/*
 * Lists local KeePass databases from LocalKeePassViewModel's databases flow and, once one is
 * opened, its entries flow. The opened state switches the list from databases to entries and makes
 * back return to the list. The creating, addingWebDav and opening flags each show a dialog.
 * Creating and opening share KeePassPasswordDialog, which collects a name and password and has an
 * extra slot for creation options or a key file picker. The WebDAV dialog connects to a server,
 * browses for a file and adds it. Each view model call returns a Result: success closes the
 * dialog, and failure shows its message inside it.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.vault2.LocalKeePassViewModel
import database.FileSourceEntry
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.EncryptionAlgorithm
import raltatix.ru.monica.data.KdbxVersion
import raltatix.ru.monica.data.KdfType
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
    // The entries flow is shown as given once a database is opened; this screen does not filter
    // it.
    val entries by viewModel.entries.collectAsState()
    val scope = rememberCoroutineScope()
    var creating by remember { mutableStateOf(false) }
    var addingWebDav by remember { mutableStateOf(false) }
    // The database whose password dialog is open.
    var opening by remember { mutableStateOf<LocalKeePassDatabase?>(null) }
    // The database whose entries are listed; it is set only after openDatabase succeeds.
    var opened by remember { mutableStateOf<LocalKeePassDatabase?>(null) }
    // One error message shared by the create and open dialogs. It is cleared when either dialog is
    // dismissed or succeeds, and when a database row is tapped.
    var error by remember { mutableStateOf<String?>(null) }
    // System back closes an open database's entry list. With nothing open it is not intercepted,
    // so the caller's back handling applies.
    BackHandler(enabled = opened != null) { opened = null }

    // The bar's back icon behaves like the BackHandler: it returns to the database list first and
    // calls onBack only when nothing is open. The WebDAV action and the create button appear only
    // on the database list.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(opened?.name ?: stringResource(R.string.keepass_databases_title)) },
                navigationIcon = {
                    IconButton(onClick = { if (opened != null) opened = null else onBack() }) {
                        Icon(Icons.Default.ArrowBack, stringResource(R.string.back))
                    }
                },
                actions = {
                    if (opened == null) {
                        IconButton(onClick = { addingWebDav = true }) { Icon(Icons.Default.Cloud, stringResource(R.string.keepass_add_webdav)) }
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
                // Entry rows have no key, so they are matched by position.
                items(entries) { entry ->
                    ListItem(headlineContent = { Text(entry.title) }, supportingContent = { Text(entry.username) })
                }
            } else {
                // With no databases, the hint row is the only item, because the items call below
                // adds nothing.
                if (databases.isEmpty()) {
                    item { ListItem(headlineContent = { Text(stringResource(R.string.keepass_no_databases)) }) }
                }
                // Tapping a row clears any earlier error before the password dialog opens, so an
                // old failure does not show on it.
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

    // The WebDAV dialog closes through this callback, which it also calls itself after a
    // successful add.
    if (addingWebDav) KeePassWebDavDialog(viewModel) { addingWebDav = false }
    if (creating) {
        // Defaults are rebuilt on each recomposition, but they are only used to seed the fields
        // and as fallbacks on confirm.
        val defaults = KeePassDatabaseCreationOptions()
        // The remembered fields keep edits while the dialog is up. They are discarded when
        // creating turns false and this branch leaves composition, so the next create starts from
        // defaults.
        val version = remember { mutableStateOf(defaults.formatVersion) }
        val cipher = remember { mutableStateOf(defaults.cipherAlgorithm) }
        val kdf = remember { mutableStateOf(defaults.kdfAlgorithm) }
        // Numeric options are held as text so partial input can be typed, and they are parsed only
        // on confirm.
        val iterations = remember { mutableStateOf(defaults.transformRounds.toString()) }
        // Memory is edited in MiB. For example, a memoryBytes of 67108864 shows as 64, and integer
        // division drops any part below one MiB.
        val memoryMb = remember { mutableStateOf((defaults.memoryBytes / (1024L * 1024L)).toString()) }
        val parallelism = remember { mutableStateOf(defaults.parallelism.toString()) }
        // On confirm, text that does not parse falls back to the default. For example, iterations
        // "abc" uses defaults.transformRounds, and memory "128" becomes 128 × 1024 × 1024 =
        // 134217728 bytes. withNormalizedValues is applied to the result before createDatabase.
        KeePassPasswordDialog(
            title = stringResource(R.string.keepass_create_database),
            askName = true,
            error = error,
            onDismiss = { creating = false; error = null },
            extra = {
                AnimatedVisibility(visible = true) {
                    // CreateKeePassFieldsContent draws the option fields from every cipher and KDF
                    // constant and edits the states above.
                    with(CreateKeePassFieldsContent(EncryptionAlgorithm.entries, KdfType.entries, version, cipher, kdf, iterations, memoryMb, parallelism)) { drawFields() }
                }
            },
            onConfirm = { name, password ->
                val options = KeePassDatabaseCreationOptions(
                    version.value, cipher.value, kdf.value,
                    iterations.value.toLongOrNull() ?: defaults.transformRounds,
                    memoryMb.value.toLongOrNull()?.times(1024L * 1024L) ?: defaults.memoryBytes,
                    parallelism.value.toIntOrNull() ?: defaults.parallelism
                ).withNormalizedValues()
                scope.launch {
                    // The third argument is passed as null. The dialog stays open until creation
                    // succeeds, and a failure's message appears under the password field.
                    viewModel.createDatabase(name, password, null, options)
                        .onSuccess { creating = false; error = null }
                        .onFailure { error = it.message }
                }
            }
        )
    }
    // The key file choice is remembered per database, so opening a different database starts with
    // none chosen.
    opening?.let { database ->
        var keyFile by remember(database) { mutableStateOf<Uri?>(null) }
        // A cancelled pick returns null and leaves any earlier choice in place.
        val keyFilePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) keyFile = uri }
        KeePassPasswordDialog(
            title = database.name,
            askName = false,
            error = error,
            onDismiss = { opening = null; error = null },
            extra = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    DatabaseDetailFilePickButton(keyFilePicker).drawFilePickButton()
                    // The label shows only whether a key file is chosen, not which one.
                    Text(stringResource(if (keyFile != null) R.string.keepass_key_file_chosen else R.string.keepass_pick_key_file))
                }
            },
            onConfirm = { _, password ->
                scope.launch {
                    // On success the dialog closes and the entry list takes over the screen; this
                    // is the only place opened is set.
                    viewModel.openDatabase(database.id, password, keyFile)
                        .onSuccess { opening = null; opened = database; error = null }
                        .onFailure { error = it.message }
                }
            }
        )
    }
}

/** Picks a .kdbx on a WebDAV server through the browser sheet and adds it as a synced database. */
@Composable
private fun KeePassWebDavDialog(viewModel: LocalKeePassViewModel, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // These states are handed as MutableStates to refreshSelection and KeepassBrowserSheetContent.
    // They hold the server fields, the remote path, the loading flag, the file listing, the key
    // file values and the chosen entry.
    val remotePath = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val serverUrl = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val fileList = remember { mutableStateOf(emptyList<FileSourceEntry>()) }
    val keyfileUri = remember { mutableStateOf<String?>(null) }
    val keyfileValue = remember { mutableStateOf<String?>(null) }
    val selectedEntry = remember { mutableStateOf<FileSourceEntry?>(null) }
    // Set on the first connection test and never reset, so the browser stays visible from then on.
    var connected by remember { mutableStateOf(false) }
    // The database's own password, separate from the server login in password.
    var databasePassword by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.keepass_add_webdav)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(serverUrl.value, { serverUrl.value = it }, label = { Text(stringResource(R.string.webdav_server_url)) }, singleLine = true)
                OutlinedTextField(username.value, { username.value = it }, label = { Text(stringResource(R.string.mdbx_webdav_username)) }, singleLine = true)
                OutlinedTextField(
                    password.value, { password.value = it }, label = { Text(stringResource(R.string.password_label)) },
                    singleLine = true, visualTransformation = PasswordVisualTransformation()
                )
                // The dialog is marked connected before refreshSelection runs, so the browser
                // appears at once. An empty string is passed as the last argument.
                TextButton(onClick = {
                    connected = true
                    refreshSelection(scope, remotePath, viewModel, loading, serverUrl, username, password, errorMessage, fileList, keyfileUri, context, keyfileValue, "")
                }) { Text(stringResource(R.string.mdbx_test_connection)) }
                if (connected) {
                    // The browser receives selectedEntry, which the rest of this dialog reads once
                    // it is set.
                    KeepassBrowserSheetContent(scope, viewModel, context, remotePath, loading, serverUrl, username, password, errorMessage, fileList, keyfileUri, keyfileValue, selectedEntry)
                }
                // After a file is chosen, its path is shown along with the database password
                // field.
                selectedEntry.value?.let { entry ->
                    Text(entry.path)
                    OutlinedTextField(
                        databasePassword, { databasePassword = it }, label = { Text(stringResource(R.string.keepass_database_password)) },
                        singleLine = true, visualTransformation = PasswordVisualTransformation()
                    )
                }
                // Shows errors stored in errorMessage, including a failure from addWebDavDatabase.
                errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val entry = selectedEntry.value!!
                    scope.launch {
                        // Confirm is enabled only with a chosen entry and a non-empty database
                        // password, so the !! above holds. The name is the file name without a
                        // trailing .kdbx, so "vault.kdbx" becomes "vault", while other names stay
                        // whole. The dialog closes only on success.
                        viewModel.addWebDavDatabase(serverUrl.value, username.value, password.value, entry.path, entry.name.removeSuffix(".kdbx"), databasePassword)
                            .onSuccess { onDismiss() }
                            .onFailure { errorMessage.value = it.message }
                    }
                },
                enabled = selectedEntry.value != null && databasePassword.isNotEmpty()
            ) { Text(stringResource(R.string.confirm)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

/**
 * The name and password dialog shared by create and open. askName adds the name field and switches
 * the confirm label. It passes both values to onConfirm and leaves closing to the caller, which
 * keeps it open after a failure. The extra slot is drawn under the password field.
 */
@Composable
private fun KeePassPasswordDialog(
    title: String,
    askName: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    extra: @Composable () -> Unit,
    onConfirm: (String, String) -> Unit
) {
    // The fields are remembered within this dialog, so they start empty each time the dialog is
    // shown again.
    var name by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                if (askName) {
                    OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.keepass_database_name)) }, singleLine = true)
                }
                // An error from the caller marks this field and shows its message beneath it.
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
                extra()
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(name, password) }, enabled = password.isNotEmpty() && (!askName || name.isNotBlank())) {
                // Confirm needs a non-empty password, plus a non-blank name only when askName is
                // true. A name of only spaces blocks creating, while opening ignores the name.
                Text(stringResource(if (askName) R.string.confirm else R.string.keepass_open_database))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
