/*
 * Renders the whole password list as one lazy-list item and connects its callbacks to shared
 * Compose state. Launching a sync fetch for an entry sets a shared fetching flag and reports the
 * result in a short toast. Selecting an entry stores it as pending and opens a dialog. The
 * fetching flag also tells the list whether a fetch is in progress.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.vault2.PasswordViewModel
import app.vault2.SyncResult
import app.monica.content.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordListItems(
    private val items: List<PasswordEntry>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PasswordViewModel,
    private val context: Context,
    private val onOpen: (String, Int) -> Unit,
    private val selectedEntry: MutableState<PasswordEntry?>,
    private val dialogVisible: MutableState<Boolean>,
    private val fetching: MutableState<Boolean>,
    private val settings: State<CardSettingsState>,
    private val pendingEntry: MutableState<PasswordEntry?>,
    private val showDialog: MutableState<Boolean>
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        PasswordListContent(
            items = items,
            passwordFlagsMap = passwordFlagsOf(selectedEntry),
            passwordTagsMap = passwordTagsOf(dialogVisible),
            onLaunch = { itemEntry -> launchFetch(coroutineScope, fetching, viewModel, context, itemEntry) },
            fetching = isFetching(fetching),
            currentFolderName = currentSettings(settings).isEnabled,
            onSelect = { itemEntry -> selectEntry(pendingEntry, showDialog, itemEntry) },
            context = context,
            onOpen = onOpen
        )
    }

    private fun launchFetch(
        scope: CoroutineScope,
        fetching: MutableState<Boolean>,
        viewModel: PasswordViewModel,
        context: Context,
        targetEntry: PasswordEntry
    ) {
        // Ignore further requests while one is still running
        if (isFetching(fetching)) return
        scope.launch {
            // Setting the flag first makes the list show a fetch in progress, and later taps
            // return early until the flag is cleared.
            setFetching(fetching, true)
            val result = viewModel.fetchSyncResult(targetEntry.id)
            // Idle uses a plain message; Error puts its message and EmptyVaultBlocked its reason
            // into the matching string resource.
            val message = when (result) {
                SyncResult.Idle -> context.getString(ResourceIds.syncIdleMessage)
                is SyncResult.Error -> context.getString(ResourceIds.syncErrorMessage, result.message)
                is SyncResult.EmptyVaultBlocked -> context.getString(ResourceIds.syncBlockedMessage, result.reason)
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Clearing the flag after the toast ends the in-progress state and lets the next fetch
            // start.
            setFetching(fetching, false)
        }
    }

    private fun selectEntry(
        pendingEntry: MutableState<PasswordEntry?>,
        showDialog: MutableState<Boolean>,
        targetEntry: PasswordEntry
    ) {
        // The entry is stored before the dialog is shown, so the dialog opens with the target
        // already in pendingEntry.
        setSelectedEntry(pendingEntry, targetEntry)
        setDialogVisible(showDialog, true)
    }
}
