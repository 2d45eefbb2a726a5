/*
 * Lists the passkeys with a selection mode. The selection is a set of passkeyKey() strings in an
 * Any?-typed state, read and written through getSelectedPasskeyKeys and setSelectedPasskeyKeys. A
 * non-empty set switches rows to checkboxes, makes a tap toggle instead of opening the detail, and
 * shows the bar. The bar's move and copy buttons set transferAction and open one shared category
 * dropdown. Choosing a target closes the menu, shows progress and runs PasskeyBatchTransfer, which
 * is handed the selection, menu and loading holders.
 */
package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.passkey.passkeyKey
import app.ui.components.BatchMoveAction
import app.ui.components.StorageTarget2
import app.vault2.PasskeyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordDatabase

/**
 * The Passkeys tab: every stored passkey, newest use first; a tap opens its detail. A long press
 * selects passkeys, which the selection bar moves or copies to a category (PasskeyBatchTransfer).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PasskeyListScreen(viewModel: PasskeyViewModel, onPasskeyClick: (Long) -> Unit) {
    val passkeys = viewModel.passkeys.collectAsState().value
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val categories by remember { PasswordDatabase.getDatabase(context).categoryDao().observeCategories() }.collectAsState(emptyList())
    // Holds passkeyKey() strings, while rows are keyed by numeric id; the two are not
    // interchangeable.
    val selection = remember { mutableStateOf<Any?>(emptySet<String>()) }
    // These hold Booleans but are read with == true, so any other value counts as false.
    val targetMenu = remember { mutableStateOf<Any?>(false) }
    val loading = remember { mutableStateOf<Any?>(false) }
    var transferAction by remember { mutableStateOf(BatchMoveAction.MOVE) }
    // Read once per composition; the click handlers below use this snapshot to compute the next
    // set.
    val selected = selection.getSelectedPasskeyKeys()
    // With no passkeys, the bar, menu and progress are not shown at all.
    if (passkeys.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.passkey_list_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    // loading is set before the launch, so the progress bar appears at once.
    val transferTo: (StorageTarget2) -> Unit = { target ->
        targetMenu.value = false
        loading.setLoading(true)
        scope.launch(Dispatchers.Main) {
            PasskeyBatchTransfer(
                passkeys, transferAction, context, selection, target, viewModel,
                MiveraRepository.getInstance(context), targetMenu, loading,
            ).run()
        }
    }
    Column(Modifier.fillMaxSize()) {
        if (selected.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Clearing the set leaves selection mode.
                IconButton(onClick = { selection.setSelectedPasskeyKeys(emptySet()) }, content = PasskeyListComposables.composableLambda8)
                Text(selected.size.toString(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                // Selects every listed passkey by key.
                IconButton(onClick = { selection.setSelectedPasskeyKeys(passkeys.map { it.passkeyKey() }.toSet()) }, content = PasskeyListComposables.composableLambda7)
                Box {
                    // The dropdown is anchored in this Box. The copy button further on opens the
                    // same menu after setting COPY.
                    IconButton(onClick = { transferAction = BatchMoveAction.MOVE; targetMenu.value = true }, content = PasskeyListComposables.composableLambda1)
                    DropdownMenu(expanded = targetMenu.value == true, onDismissRequest = { targetMenu.value = false }) {
                        DropdownMenuItem(text = { Text(stringResource(ResourceIds.filter_uncategorized)) }, onClick = { transferTo(StorageTarget2.Uncategorized) })
                        categories.forEach { category ->
                            DropdownMenuItem(text = { Text(category.name) }, onClick = { transferTo(StorageTarget2.MonicaCategory(category.id)) })
                        }
                    }
                }
                IconButton(onClick = { transferAction = BatchMoveAction.COPY; targetMenu.value = true }) {
                    Icon(Icons.Default.ContentCopy, contentDescription = stringResource(R.string.copy_to_category))
                }
            }
            // Progress is visible only while a selection exists.
            if (loading.value == true) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by id, so Compose can track them when the order changes.
            items(passkeys, key = { it.id }) { passkey ->
                val key = passkey.passkeyKey()
                // The checkbox has no change handler, so toggling happens only through the row
                // click.
                ListItem(
                    headlineContent = { Text(passkey.rpId) },
                    supportingContent = { Text(passkey.userName) },
                    leadingContent = if (selected.isNotEmpty()) {
                        { Checkbox(key in selected, null) }
                    } else {
                        { Icon(Icons.Default.Key, contentDescription = stringResource(ResourceIds.entryIconDescription)) }
                    },
                    modifier = Modifier.combinedClickable(
                        onClick = {
                            when {
                                // Example: with selected {a}, tapping a gives {} and ends
                                // selection mode; tapping b gives {a, b}. A long press always adds
                                // and never removes.
                                selected.isEmpty() -> onPasskeyClick(passkey.id)
                                key in selected -> selection.setSelectedPasskeyKeys(selected - key)
                                else -> selection.setSelectedPasskeyKeys(selected + key)
                            }
                        },
                        onLongClick = { selection.setSelectedPasskeyKeys(selected + key) },
                    ),
                )
            }
        }
    }
}
