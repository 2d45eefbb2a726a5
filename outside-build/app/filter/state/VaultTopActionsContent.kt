/*
 * Supplies the vault screen's top dropdown: RenderActions shows some actions only when their ids
 * are present, then always renders the shared top-actions menu with the caller's callbacks. Each
 * action first calls CategoryFlowHelpers.setBusy(busy, false) and then does its own work. That
 * work either calls view models or the vault manager directly, or launches a coroutine on the
 * given scope. Coroutine results come back as a Toast or as writes to the caller-owned
 * MutableState flags, which the caller's recomposition then reads.
 */
package app.filter.state

import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.actions.VaultActions
import app.monica.content.ResourceIds
import app.passwords.ui.PasswordTopActions
import app.ui.DatabaseHelpers
import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.LocalVaultManager
import app.vault2.NoteViewModel
import app.vault2.PasswordViewModel
import mivera.repository.MiveraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.LocalMdbxDatabase

/**
 * 密码顶部操作下拉菜单的内容。
 */
class VaultTopActionsContent(
    private val localId: Long?,
    private val databaseId: Long?,
    private val vaultManager: LocalVaultManager?,
    private val busy: MutableState<Boolean>,
    private val database: LocalMdbxDatabase?,
    private val selectedId: Long?,
    private val onRefresh: () -> Unit,
    private val onDelete: () -> Unit,
    private val onToggle: () -> Unit,
    private val onLock: () -> Unit,
    private val showDialog: Boolean,
    private val onCopy: () -> Unit,
    private val onMove: () -> Unit,
    private val passwordViewModel: PasswordViewModel,
    private val bankCardViewModel: BankCardViewModel,
    private val documentViewModel: DocumentViewModel,
    private val noteViewModel: NoteViewModel,
    private val isSelecting: Boolean,
    private val vaultActions: VaultActions,
    private val dialogState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val repository: MiveraRepository,
    private val context: android.content.Context,
    private val doneState: MutableState<Boolean>,
    private val selectionState: MutableState<Boolean>,
    private val countState: MutableState<Boolean>
) {

    /**
     * Smart casts on the private val constructor properties let the nullable ids pass as non-null
     * Long inside each block.
     */
    @Composable
    fun RenderActions(menuScope: ColumnScope) {
        if (localId != null) {
            PasswordTopActions.refreshAction {
                applyLocalUpdate(passwordViewModel, localId, bankCardViewModel, documentViewModel, noteViewModel, busy)
            }
        }
        // Both are required because updateDatabaseSelection takes a non-null manager.
        if (databaseId != null && vaultManager != null) {
            PasswordTopActions.deleteAction {
                updateDatabaseSelection(database, vaultManager, databaseId, busy)
            }
        }
        if (selectedId != null) {
            val isSelecting = isSelecting
            // The button is enabled only if both checks pass, for example isSelecting false and
            // selectionState not busy; if either is true, it is disabled.
            val enabled = !isSelecting && !CategoryFlowHelpers.isBusy(selectionState)
            PasswordTopActions.toggleAction(isSelecting, enabled) {
                // The handler checks the same condition again when clicked, because selectionState
                // may change after this composition.
                onRefreshDismissed(isSelecting, vaultActions, selectedId, selectionState, busy)
            }

            PasswordTopActions.lockAction {
                setDialogState(busy, dialogState)
            }

            PasswordTopActions.copyAction {
                launchFirstAttempt(scope, busy, repository, selectedId, context)
            }

            PasswordTopActions.moveAction(!CategoryFlowHelpers.isBusy(selectionState)) {
                launchSecondAttempt(scope, busy, passwordViewModel, selectedId, doneState, countState, context)
            }
        }

        // The menu is built on every call, whatever the ids are, and takes the fixed false
        // argument and showDialog as given.
        PasswordTopActions.topActionsMenu(
            { dismissDialog(busy) },
            { noOp() },
            onRefresh,
            onDelete,
            onToggle,
            onLock,
            false,
            showDialog,
            onCopy,
            onMove
        )
    }

    /**
     * The busy flag is cleared before the coroutine starts, so it is false while fetchCount runs.
     */
    private fun launchFirstAttempt(scope: CoroutineScope, busy: MutableState<Boolean>, repo: MiveraRepository, id: Long, context: android.content.Context) {
        CategoryFlowHelpers.setBusy(busy, false)
        scope.launch {
            // runCatching catches exceptions from both the fetch and the conversion to Int; the
            // resulting number is not used, and success only triggers a toast.
            val result = runCatching {
                val count = repo.fetchCount(id)
                count.toInt()
            }
            result.onSuccess {
                Toast.makeText(context, context.getString(ResourceIds.actionSucceeded), Toast.LENGTH_SHORT).show()
            }
            // If the exception has no message, an empty string is put into the failure text.
            result.onFailure { e ->
                Toast.makeText(context, context.getString(ResourceIds.actionFailedWithMessage, e.message ?: ""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Like launchFirstAttempt, but success writes the syncItems result into countState and then
     * sets doneState to true, so observers see the count before the done flag.
     */
    private fun launchSecondAttempt(scope: CoroutineScope, busy: MutableState<Boolean>, vm: PasswordViewModel, id: Long, doneState: MutableState<Boolean>, countState: MutableState<Boolean>, context: android.content.Context) {
        CategoryFlowHelpers.setBusy(busy, false)
        scope.launch {
            val result = runCatching {
                vm.syncItems(id)
            }
            result.onSuccess {
                CategoryFlowHelpers.setSyncResult(countState, it)
                CategoryFlowHelpers.setDone(doneState, true)
            }
            result.onFailure { e ->
                Toast.makeText(context, context.getString(ResourceIds.actionFailedWithMessage, e.message ?: ""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 仅在未处于选择模式且未忙碌时执行
    private fun onRefreshDismissed(isSelecting: Boolean, actions: VaultActions, id: Long, selectionState: MutableState<Boolean>, busy: MutableState<Boolean>) {
        // The click is ignored entirely, including clearing busy, when selection mode is on or
        // selectionState is busy.
        if (!isSelecting && !CategoryFlowHelpers.isBusy(selectionState)) {
            CategoryFlowHelpers.setBusy(busy, false)
            actions.refreshItem(id)
        }
    }

    /**
     * The busy flag is cleared before the dialog flag is set true.
     */
    private fun setDialogState(busy: MutableState<Boolean>, dialog: MutableState<Boolean>) {
        CategoryFlowHelpers.setBusy(busy, false)
        CategoryFlowHelpers.setDialogOpen(dialog, true)
    }

    /**
     * Clears only the busy flag; no other state is touched.
     */
    private fun dismissDialog(busy: MutableState<Boolean>) {
        CategoryFlowHelpers.setBusy(busy, false)
    }

    private fun noOp() {
    }

    /**
     * The same id is passed to all four view models: it pins the password and selects the card,
     * document and note with that id.
     */
    private fun applyLocalUpdate(vm: PasswordViewModel, id: Long, bank: BankCardViewModel, doc: DocumentViewModel, note: NoteViewModel, busy: MutableState<Boolean>) {
        CategoryFlowHelpers.setBusy(busy, false)
        vm.setPinned(id, true)
        bank.selectCard(id)
        doc.selectDocument(id)
        note.selectNote(id)
    }

    /**
     * The choice is made at click time: a non-null database that DatabaseHelpers reports as Mdbx
     * uses selectMdbxItem, while a null or other database falls back to selectLocalItem.
     */
    private fun updateDatabaseSelection(database: LocalMdbxDatabase?, manager: LocalVaultManager, id: Long?, busy: MutableState<Boolean>) {
        CategoryFlowHelpers.setBusy(busy, false)
        if (database != null && DatabaseHelpers.isMdbxDatabase(database)) {
            manager.selectMdbxItem(id)
        } else {
            manager.selectLocalItem(id)
        }
    }
}
