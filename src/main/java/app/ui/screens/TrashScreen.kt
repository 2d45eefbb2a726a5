/*
 * Lists the password entries in the trash, with two actions per entry: restore at once, or delete
 * for good after a confirmation. Entries come from the password view model's trash flow. Both
 * actions launch the view model's suspending calls in the screen's coroutine scope, each with a
 * single id. A nullable entry held in local state drives the confirmation dialog. A flag shows the
 * trash settings sheet, whose confirm goes straight to the trash view model.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.dp
import app.ui.components.TrashSettingsSheet
import app.vault2.PasswordViewModel
import app.vault2.TrashViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordEntry

/**
 * The deleted password entries: each is restored to the list or, after a confirm, deleted for good.
 * The settings action opens [TrashSettingsSheet] for [trashViewModel]'s settings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrashScreen(
    viewModel: PasswordViewModel,
    trashViewModel: TrashViewModel,
    onNavigateBack: () -> Unit,
) {
    // Starts as an empty list, so the empty notice appears until the flow first emits.
    val entries by viewModel.trashEntries.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    // The entry awaiting confirmation; it is non-null exactly while the delete dialog is shown.
    var pendingDelete by remember { mutableStateOf<PasswordEntry?>(null) }
    var showSettings by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.trash_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = { showSettings = true }) {
                        Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.trash_settings_title))
                    }
                },
            )
        },
    ) { padding ->
        if (entries.isEmpty()) {
            // The notice shares the content slot with the list, which is empty at that point, so
            // only the notice is visible.
            Text(
                stringResource(R.string.trash_empty),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth().padding(padding).padding(24.dp),
            )
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Keyed by entry id so rows keep their identity as entries come and go. An empty
            // username passes null supporting content, which leaves the row with a single line.
            items(entries, key = { it.id }) { entry ->
                ListItem(
                    headlineContent = { Text(entry.title) },
                    supportingContent = if (entry.username.isNotEmpty()) { { Text(entry.username) } } else null,
                    trailingContent = {
                        Row {
                            // Restores without confirmation. The row changes only when the trash
                            // flow emits a new list.
                            IconButton(onClick = { scope.launch { viewModel.restorePasswords(listOf(entry.id)) } }) {
                                Icon(Icons.Filled.Restore, contentDescription = stringResource(R.string.restore))
                            }
                            // Only records the entry; the actual deletion waits for the dialog
                            // below.
                            IconButton(onClick = { pendingDelete = entry }) {
                                Icon(Icons.Filled.DeleteForever, contentDescription = stringResource(R.string.delete_permanently))
                            }
                        }
                    },
                )
            }
        }
    }

    if (showSettings) {
        // The current settings are collected from the trash view model while the sheet is open,
        // and a confirm passes the new settings straight to updateSettings.
        TrashSettingsSheet(
            currentSettings = trashViewModel.settings.collectAsState().value,
            onDismiss = { showSettings = false },
            onConfirm = trashViewModel::updateSettings,
        )
    }

    // let captures the entry from pendingDelete. The confirm handler can then clear the state
    // first, closing the dialog at once, and still delete the captured entry. Tapping outside or
    // pressing Cancel only clears the state.
    pendingDelete?.let { entry ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            text = { Text(stringResource(R.string.delete_permanently_message, entry.title)) },
            confirmButton = {
                TextButton(onClick = {
                    pendingDelete = null
                    scope.launch { viewModel.deletePermanently(listOf(entry.id)) }
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { pendingDelete = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
