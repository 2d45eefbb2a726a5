/*
 * Shows the Sends of the chosen Mivera vault and lets the user create, copy, open and delete them.
 * MiveraSendScreen collects the view model's vault, sends and sync flag, and keeps its own
 * screen-local state: the pane state (inline form or selected send), the search toggle and query,
 * and the send whose delete dialog is open. A tap on a card stores that send in the pane state, so
 * renderSendItemCard shows its actions. The create form and the delete dialog call back into the
 * view model and then reset that local state. With no vault loaded, only a message is shown.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.SendPaneUiState
import app.ui.SendPaneUiStates
import raltatix.ru.monica.R
import raltatix.ru.monica.data.mivera.MiveraSend
import viewmodel.SendViewModel

/**
 * The Sends of the Mivera account: the list (a tapped send offers to copy or open its link, or
 * to delete it), refresh by sync, search by name, and the inline form that creates a text send.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MiveraSendScreen(viewModel: SendViewModel, vaultId: Long? = null, onBack: (() -> Unit)? = null) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val vault by viewModel.vault.collectAsState()
    val sends by viewModel.sends.collectAsState()
    val isSyncing by viewModel.isSyncing.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds whether the create form is open and which send is selected; SendPaneUiStates builds
    // every value stored here.
    val pane = remember { mutableStateOf(SendPaneUiState()) }
    val isSearchActive = remember { mutableStateOf(false) }
    val isDropdownOpen = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    // Non-null while the delete dialog for that send is open; the list gets this state so a card
    // can open the dialog.
    val editingSend = remember { mutableStateOf<MiveraSend?>(null) }
    // Runs again whenever vaultId changes; a null id leaves the view model's current vault as it
    // is.
    LaunchedEffect(vaultId) { if (vaultId != null) viewModel.selectVault(vaultId) }
    // Keyed on the view model, so events are collected once for its lifetime and not restarted on
    // recomposition; each event goes to SendEventCollector together with the snackbar host and
    // context.
    LaunchedEffect(viewModel) { viewModel.events.collect(SendEventCollector(null, snackbarHostState, context)) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { if (onBack != null) Text(stringResource(R.string.nav_send)) },
                navigationIcon = { if (onBack != null) IconButton(onClick = onBack) { ImportDataLambda2.Content() } },
                actions = { TopBarContent(viewModel, vault != null, isSyncing, false, isSearchActive, isDropdownOpen) {} },
            )
        },
        floatingActionButton = {
            if (vault != null && !pane.value.isAddingInline) {
                // The button is hidden while there is no vault or while the form is already open.
                FloatingActionButton(onClick = { pane.value = SendPaneUiStates.adding() }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add))
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Without a vault neither the form nor the list can be shown, so only the message
            // appears.
            if (vault == null) {
                Text(stringResource(R.string.mivera_send_no_account), color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else if (pane.value.isAddingInline) {
                // After onCreate hands the name, text and password to createSend, the pane is
                // reset so the list comes back; Cancel resets it without creating anything.
                SendCreateForm(
                    onCreate = { name, text, password -> viewModel.createSend(name, text, password, null, false, false); pane.value = SendPaneUiStates.reset(pane.value) },
                    onCancel = { pane.value = SendPaneUiStates.reset(pane.value) },
                )
            } else {
                // The query is kept when the field is hidden, and the filter below still applies
                // it.
                if (isSearchActive.value) {
                    OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), singleLine = true)
                }
                // Case-insensitive substring match on the name; an empty query matches every send,
                // so "" shows the full list.
                val shown = sends.filter { it.name.contains(query.value, ignoreCase = true) }
                // The LazyColumn below is still emitted when nothing matches, so this message sits
                // above an empty column.
                if (shown.isEmpty()) Text(stringResource(R.string.mivera_send_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The map holds only the current vault, keyed by its id; vault is a delegated
                    // property, so it can't be smart cast and needs !!. When no send is selected,
                    // -1L is passed as the selected id, and a tap stores the send through forSend.
                    sendListItems(
                        shown, mapOf(vault!!.id to vault!!), pane.value.selectedSend?.id ?: -1L,
                        { pane.value = SendPaneUiStates.forSend(it) }, clipboard, context, editingSend,
                    )
                }
            }
        }
    }
    // The dialog sits outside the Scaffold and shows for as long as editingSend is set; both
    // buttons clear it, and only the confirm button deletes the send.
    editingSend.value?.let { send ->
        AlertDialog(
            onDismissRequest = { editingSend.value = null },
            title = { Text(send.name) },
            text = { Text(send.shareUrl) },
            confirmButton = { TextButton(onClick = { viewModel.deleteSend(send); editingSend.value = null }) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton(onClick = { editingSend.value = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * The three fields live only while the form is in composition, so every time the form is reopened
 * it starts empty.
 */
@Composable
private fun SendCreateForm(onCreate: (String, String, String?) -> Unit, onCancel: () -> Unit) {
    val name = remember { mutableStateOf("") }
    val text = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.mivera_send_name)) }, singleLine = true)
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.mivera_send_field_hint)) })
        OutlinedTextField(
            password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.mivera_send_field_password)) },
            singleLine = true, visualTransformation = PasswordVisualTransformation(),
        )
        // An empty password becomes null, so "" means no password; Save stays disabled while the
        // name is empty or only whitespace, but the text may be empty.
        Button(onClick = { onCreate(name.value, text.value, password.value.ifEmpty { null }) }, enabled = name.value.isNotBlank()) { Text(stringResource(R.string.save)) }
        TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
    }
}

/** One send of the list: name, its text or file name, the vault, and the share link's actions. */
@Composable
internal fun renderSendItemCard(
    send: MiveraSend,
    isSelected: Boolean,
    vaultAbbr: String,
    vaultTitle: String,
    onSelectSend: () -> Unit,
    onCopySend: () -> Unit,
    onOpenSend: () -> Unit,
    onEdit: () -> Unit,
) {
    // Tapping anywhere on the card calls onSelectSend.
    Card(Modifier.fillMaxWidth().clickable(onClick = onSelectSend)) {
        Column(Modifier.padding(12.dp)) {
            Text(send.name, style = MaterialTheme.typography.titleMedium)
            (send.textContent ?: send.fileName)?.takeIf { it.isNotBlank() }?.let { Text(it, maxLines = 4, style = MaterialTheme.typography.bodyMedium) }
            Text(vaultAbbr, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // Only the selected card shows the vault title and the three actions.
            if (isSelected) {
                Text(vaultTitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                Row {
                    TextButton(onClick = onCopySend) { Text(stringResource(android.R.string.copy)) }
                    TextButton(onClick = onOpenSend) { Text(send.shareUrl, maxLines = 1) }
                    // The third button carries the Delete label and calls onEdit.
                    TextButton(onClick = onEdit) { Text(stringResource(R.string.delete)) }
                }
            }
        }
    }
}
