/*
 * Lists notes with search, multi-selection, batch delete and batch move to a category.
 * NoteListPane reads the notes, query and selected ids from NoteViewModel. It keeps the move
 * dialog's state (target, action, pending count, target name, progress, moved count, error) in its
 * own MutableStates and hands those to the dialog composables. Choosing a category in the move
 * menu fills that state and opens the confirm dialog. commitBatchMove moves or copies the selected
 * ids into a local category, reports the outcome as a notification and clears the selection; the
 * small get and set functions each read or write one such state.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.automirrored.filled.DriveFileMove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.BatchTransferNotifications
import app.ui.components.BatchMoveAction
import app.vault2.NoteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository
import notes.NoteListItem
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.model.StorageTarget

/**
 * The notes pane: search, the notes as cards (NoteListContent; a pull past the top held there
 * syncs the server vault, a shorter one goes to the search field), long press to select, then move the selection to a category (confirmed in the
 * move dialog) or delete it. A tap opens a note, or toggles it while a selection is open.
 */
@Composable
fun NoteListPane(
    viewModel: NoteViewModel,
    onNoteClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val notes by viewModel.notes.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    // Kept as a State, not just its value, so the count text and the confirm dialog read the
    // selection as it is when they run.
    val selectedState = viewModel.selectedNoteIds.collectAsState()
    val selected = selectedState.value
    // Remapped only when the notes list changes, not on each recomposition.
    val items = remember(notes) { notes.map { it.toNoteUiModel() } }
    val database = remember { PasswordDatabase.getDatabase(context) }
    // The Flow is remembered so collectAsState keeps a single subscription; the list stays empty
    // until the first emission.
    val categories by remember { database.categoryDao().observeCategories() }.collectAsState(emptyList())
    val miveraRepository = remember { MiveraRepository.getInstance(context) }
    val moveMenu = remember { mutableStateOf(false) }
    val moveConfirm = remember { mutableStateOf(false) }
    val storageTarget = remember { mutableStateOf<StorageTarget?>(null) }
    val batchMove = remember { mutableStateOf<BatchMoveAction?>(null) }
    // How many notes the pending move covers; it is reset to 0 when the dialog is dismissed.
    val pendingCount = remember { mutableStateOf(0) }
    val targetName = remember { mutableStateOf("") }
    // True while a batch move runs, and it drives the progress bar below.
    val moving = remember { mutableStateOf(false) }
    val movedCount = remember { mutableStateOf(0) }
    val moveError = remember { mutableStateOf<String?>(null) }
    // Lets the list put the cursor in the search field; while a selection is open, that field is
    // not in composition.
    val searchFocus = remember { FocusRequester() }
    Column(modifier) {
        // With no selection the search field is shown; any selection replaces it with the
        // selection bar.
        if (selected.isEmpty()) {
            OutlinedTextField(
                value = query,
                onValueChange = viewModel::setSearchQuery,
                label = { Text(stringResource(R.string.totpnotes_search)) },
                leadingIcon = NoteListScreenComposables.searchIconLambda,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(searchFocus),
            )
        } else {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = viewModel::clearSelection) {
                    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
                }
                Box(Modifier.weight(1f)) { NoteListCountText(selectedState).Content() }
                Box {
                    IconButton(onClick = { moveMenu.value = true }) {
                        Icon(Icons.AutoMirrored.Filled.DriveFileMove, contentDescription = stringResource(R.string.move_to_category))
                    }
                    DropdownMenu(expanded = moveMenu.value, onDismissRequest = { moveMenu.value = false }) {
                        // The first entry has a null category id and stands for no category, and
                        // the rest follow the category list in order. Picking an entry closes the
                        // menu and stores a local target for that id, MOVE, the selection size and
                        // the entry's name, then opens the confirm dialog.
                        val uncategorized = stringResource(R.string.category_filter_uncategorized)
                        (listOf<Pair<Long?, String>>(null to uncategorized) + categories.map { it.id to it.name }).forEach { (id, name) ->
                            DropdownMenuItem(text = { Text(name) }, onClick = {
                                moveMenu.value = false
                                setStorageTarget(storageTarget, StorageTarget.MonicaLocal(id))
                                setBatchMoveAction(batchMove, BatchMoveAction.MOVE)
                                setPendingMoveCount(pendingCount, selected.size)
                                targetName.value = name
                                setMoveConfirmVisible(moveConfirm, true)
                            })
                        }
                    }
                }
                // Deletes the selected notes at once, with no confirm dialog; only notes in the
                // current list whose id is selected are passed.
                IconButton(onClick = { viewModel.deleteNotes(notes.filter { it.id in selected }) }) {
                    Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                }
            }
        }
        // Shown only while the moving state is true.
        if (moving.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        // While a selection is open, a tap toggles the note just as a long press does; with none,
        // a tap opens the note. Search mode is always on here, and the list is never expanded or
        // full width.
        NoteListContent(
            notes = items,
            isExpanded = false,
            isFullWidth = false,
            // A pull past the top that starts no sync puts the cursor in the search field (which a
            // selection hides: then there is nothing to focus).
            onRequestExpandSearch = { runCatching { searchFocus.requestFocus() } },
            isSearchMode = true,
            miveraRepository = miveraRepository,
            selectedNoteIds = selected,
            onNoteClick = { if (selected.isEmpty()) onNoteClick(it.id) else viewModel.selectNote(it.id) },
            onNoteLongClick = { viewModel.selectNote(it.id) },
            modifier = Modifier.weight(1f),
        )
    }
    if (moveConfirm.value) {
        // Dismissing hides the dialog and clears the target, action and pending count, but keeps
        // the target name. Both buttons get the same state objects the menu filled, so they act on
        // and reset those values.
        AlertDialog(
            onDismissRequest = {
                setMoveConfirmVisible(moveConfirm, false)
                setStorageTarget(storageTarget, null)
                setBatchMoveAction(batchMove, null)
                setPendingMoveCount(pendingCount, 0)
            },
            text = { NoteListLabelText(targetName).Content() },
            confirmButton = {
                NoteListConfirmDialog(
                    scope, selectedState, viewModel, context, storageTarget, batchMove, moveConfirm, pendingCount,
                    moving, movedCount, moveError
                ).Content()
            },
            dismissButton = { NoteListDeleteAction(moveConfirm, storageTarget, batchMove, pendingCount).Content() },
        )
    }
}

/** A note's card in the list; a Markdown note with images shows them in its preview. */
@Composable
internal fun NoteCard(note: NoteListItem, isSelected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Images show in the preview only when the note both has an attachment and is Markdown.
    ExpressiveNoteCard(note, isSelected, note.hasAttachment && note.isMarkdown, onClick, onLongClick)
}

internal fun setSelectionDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun setSelectionModeActive(state: MutableState<Boolean>, active: Boolean) {
    state.value = active
}

internal fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun setMoveConfirmVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun getStorageTarget(state: MutableState<StorageTarget?>): StorageTarget? = state.value

internal fun setStorageTarget(state: MutableState<StorageTarget?>, target: StorageTarget?) {
    state.value = target
}

internal fun getBatchMoveAction(state: MutableState<BatchMoveAction?>): BatchMoveAction? = state.value

internal fun setBatchMoveAction(state: MutableState<BatchMoveAction?>, action: BatchMoveAction?) {
    state.value = action
}

internal fun setPendingMoveCount(state: MutableState<Int>, count: Int) {
    state.value = count
}

/**
 * The cast throws ClassCastException if the state's value is not a Collection.
 */
internal fun getSelectedItems(state: State<*>): Collection<*> = state.value as Collection<*>

internal fun getLabelName(state: MutableState<String>): String = state.value

/**
 * Moves (or copies) the selected notes into [target]: [progress] is on while it runs, [result]
 * gets how many went, [error] why the others didn't; the outcome is posted as the batch transfer
 * notification and the selection is cleared. Only local categories take notes here.
 */
@Suppress("UNCHECKED_CAST")
internal fun commitBatchMove(
    scope: CoroutineScope,
    context: Context,
    selectionState: State<*>,
    progress: MutableState<*>,
    viewModel: NoteViewModel,
    result: MutableState<*>,
    error: MutableState<*>,
    target: StorageTarget,
    action: BatchMoveAction,
) {
    // The ids are read before the coroutine starts, so a later change to the selection doesn't
    // change this batch; entries that are not Long are dropped.
    val ids = getSelectedItems(selectionState).filterIsInstance<Long>()
    scope.launch {
        (progress as MutableState<Boolean>).value = true
        var failed = 0
        var failure: String? = null
        // Any other kind of target counts every id as failed, and nothing is moved.
        if (target is StorageTarget.MonicaLocal) {
            when (action) {
                BatchMoveAction.MOVE -> {
                    // Ids with no item count as failed, and the rest go in one call; if that call
                    // throws, every id counts as failed and its message is kept. Example: 5 ids
                    // with 1 missing give 4 moved and 1 failed.
                    val found = ids.mapNotNull { viewModel.itemRepository.getItemById(it) }
                    failed = ids.size - found.size
                    runCatching { viewModel.itemRepository.moveItemsToCategory(found.map { it.id }, target.categoryId) }
                        .onFailure { failed = ids.size; failure = it.message }
                }
                // Each id is copied on its own, so failures are counted one by one: 3 ids where
                // the second copy fails give 2 copied and 1 failed. The error keeps the last
                // message found, or the earlier one when a failure carries none.
                BatchMoveAction.COPY -> ids.forEach { id ->
                    val item = viewModel.itemRepository.getItemById(id)
                    val copied = item?.let { viewModel.itemRepository.copyItemToCategory(it, target.categoryId) }
                    if (copied == null || copied.isFailure) {
                        failed++
                        failure = copied?.exceptionOrNull()?.message ?: failure
                    }
                }
            }
        } else {
            failed = ids.size
        }
        (result as MutableState<Int>).value = ids.size - failed
        (error as MutableState<String?>).value = failure
        // Reports the succeeded and failed counts, which together add up to the number of ids.
        BatchTransferNotifications.showBatchStatus(
            context, BatchTransferNotifications.newNotificationId(), action, ids.size - failed, failed
        )
        // The selection is cleared after the counts are reported, also when some items failed, and
        // then the progress bar is turned off.
        viewModel.clearSelection()
        progress.value = false
    }
}
