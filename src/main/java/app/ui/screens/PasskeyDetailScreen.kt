/*
 * Finds the passkey by id in the view model's passkeys flow on every recomposition, so the screen
 * follows updates, and the body goes blank once the id is gone. Three dialogs hang off state:
 * passkeyToBind opens the password picker, passkeyToMove the category picker, and confirmDelete
 * the delete confirmation. Binding is handed to PasskeyBindingTask and moving to
 * PasskeyMoveCopyAction. Each is given the dialog's state holder, plus the repositories and lookup
 * maps it takes. Categories and KeePass databases are observed from PasswordDatabase.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import app.ui.FilledTonalTextLambda
import app.ui.components.BatchMoveAction
import app.ui.components.StorageTarget2
import app.vault2.PasskeyViewModel
import app.vault2.PasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDatabase
import java.text.DateFormat
import java.util.Date

/**
 * One passkey: its site, user, use and bound password entry; the top bar deletes it after a
 * confirmation, and the bind action picks the password entry it belongs to.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasskeyDetailScreen(viewModel: PasskeyViewModel, passwordViewModel: PasswordViewModel, passkeyId: Long, onNavigateBack: () -> Unit) {
    // null when no passkey has this id; the title then shows empty text and the body returns
    // early.
    val passkey = viewModel.passkeys.collectAsState().value.firstOrNull { it.id == passkeyId }
    val passwords = passwordViewModel.passwordEntries.collectAsState().value
    // Typed Any?. setPasskeyToBind stores a PasskeyEntry or null, and the dialog appears only when
    // the value casts to PasskeyEntry.
    val passkeyToBind = remember { mutableStateOf<Any?>(null) }
    val context = LocalContext.current
    val passkeyToMove = remember { mutableStateOf<Any?>(null) }
    // The flows are built inside remember so collectAsState keeps one subscription instead of a
    // new one per recomposition.
    val database = remember { PasswordDatabase.getDatabase(context) }
    val categories by remember { database.categoryDao().observeCategories() }.collectAsState(emptyList())
    // Kept as a State rather than unwrapped, because PasskeyMoveCopyAction receives the holder
    // itself.
    val keepassDatabases = remember { database.localKeePassDatabaseDao().observeDatabases() }.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    var confirmDelete by remember { mutableStateOf(false) }
    // The delete action shows even with no passkey, but its dialog also requires a non-null
    // passkey.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(passkey?.rpName?.ifBlank { passkey.rpId }.orEmpty()) },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = PasskeyDetailComposables.lambda1 as @Composable () -> Unit) },
                actions = {
                    IconButton(onClick = { confirmDelete = true }) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(ResourceIds.delete))
                    }
                },
            )
        },
    ) { padding ->
        if (passkey == null) return@Scaffold
        // Only reached with a non-null passkey, because of the return above.
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Label–value pairs are rendered in order. The created time is createdAt in epoch
            // milliseconds, formatted in the default locale. The binding row is empty when no
            // loaded password has the bound id.
            listOf(
                R.string.passkey_detail_rp to passkey.rpId,
                R.string.passkey_detail_user to passkey.userName,
                R.string.passkey_detail_display_name to passkey.userDisplayName,
                R.string.passkey_detail_created to DateFormat.getDateTimeInstance().format(Date(passkey.createdAt)),
                R.string.passkey_detail_use_count to passkey.useCount.toString(),
                ResourceIds.bindingTarget to passwords.firstOrNull { it.id == passkey.boundPasswordId }?.title.orEmpty(),
            ).forEach { (label, value) ->
                ListItem(overlineContent = { Text(stringResource(label)) }, headlineContent = { Text(value) })
            }
            // Opens the bind picker for this passkey; the move button below opens the category
            // picker.
            FilledTonalButton(onClick = { passkeyToBind.setPasskeyToBind(passkey) }, content = FilledTonalTextLambda)
            OutlinedButton(onClick = { passkeyToMove.setPasskeyToMove(passkey) }) { Text(stringResource(R.string.move_to_category)) }
        }
    }
    // Any value other than a PasskeyEntry, including null, hides the dialog.
    val pending = passkeyToBind.value as? PasskeyEntry
    if (pending != null) {
        AlertDialog(
            onDismissRequest = { passkeyToBind.setPasskeyToBind(null) },
            title = { Text(stringResource(ResourceIds.bindingTarget)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Every password entry is offered; the dialog has no confirm button, because a
                    // tap acts at once.
                    passwords.forEach { entry ->
                        ListItem(
                            headlineContent = { Text(entry.title) },
                            supportingContent = { Text(entry.username) },
                            modifier = Modifier.clickable {
                                // Runs in the composition scope. The task gets the chosen entry,
                                // an id-to-entry map and the passkey's current boundPasswordId.
                                scope.launch {
                                    PasskeyBindingTask(
                                        entry, passwordViewModel, pending, passwords.associateBy { it.id }, pending.boundPasswordId,
                                        MiveraRepository.getInstance(context), context, viewModel, passkeyToBind,
                                    ).run()
                                }
                            },
                        )
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { passkeyToBind.setPasskeyToBind(null) }) { Text(stringResource(ResourceIds.cancel)) } },
        )
    }
    // Same cast pattern as the bind dialog, for the move holder.
    val moving = passkeyToMove.value as? PasskeyEntry
    if (moving != null) {
        // Launched on the main dispatcher. This screen only ever moves; copying is offered by the
        // list screen.
        val moveTo: (StorageTarget2) -> Unit = { target ->
            scope.launch(Dispatchers.Main) {
                PasskeyMoveCopyAction(
                    BatchMoveAction.MOVE, moving, context, target, categories.associateBy { it.id }, viewModel,
                    MiveraRepository.getInstance(context), keepassDatabases, passkeyToMove,
                ).run()
            }
        }
        AlertDialog(
            onDismissRequest = { passkeyToMove.setPasskeyToMove(null) },
            title = { Text(stringResource(R.string.move_to_category)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Uncategorized is listed first, then each category by name.
                    ListItem(headlineContent = { Text(stringResource(ResourceIds.filter_uncategorized)) }, modifier = Modifier.clickable { moveTo(StorageTarget2.Uncategorized) })
                    categories.forEach { category ->
                        ListItem(headlineContent = { Text(category.name) }, modifier = Modifier.clickable { moveTo(StorageTarget2.MonicaCategory(category.id)) })
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { passkeyToMove.setPasskeyToMove(null) }) { Text(stringResource(ResourceIds.cancel)) } },
        )
    }
    // Also requires the passkey, so the dialog vanishes if it disappears while open.
    if (confirmDelete && passkey != null) {
        // Confirming starts the delete and navigates back immediately, without waiting for the
        // delete to finish.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            text = { Text(stringResource(R.string.passkey_delete_confirm)) },
            confirmButton = {
                TextButton(onClick = { viewModel.deletePasskey(passkey.id); onNavigateBack() }) { Text(stringResource(ResourceIds.delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text(stringResource(ResourceIds.cancel)) } },
        )
    }
}

/**
 * Takes PasskeyEntry?, so only an entry or null ever enters the bind holder.
 */
internal fun MutableState<Any?>.setPasskeyToBind(passkey: PasskeyEntry?) {
    value = passkey
}
