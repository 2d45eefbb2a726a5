/*
 * Copies or moves the user's selected passkeys to one storage target in a single pass, then
 * reports counts and resets the screen state. run reads the selection from selectionState and
 * drops reference entries. It may turn a move into a copy, then calls transferPasskey for each
 * remaining entry. Only after every transfer has returned does it clear the filtered, loading and
 * selection states.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import app.passkey.passkeyKey
import app.ui.components.BatchMoveAction
import app.ui.components.StorageTarget2
import app.vault2.PasskeyViewModel
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.isLinkedEntry
import raltatix.ru.monica.data.referenceId

class PasskeyBatchTransfer(
    private val entries: List<PasskeyEntry>,
    private val action: BatchMoveAction,
    private val context: Context,
    private val selectionState: MutableState<Any?>,
    private val target: StorageTarget2,
    private val passkeyViewModel: PasskeyViewModel,
    private val miveraRepository: MiveraRepository,
    private val filteredState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>
) {
    suspend fun run() {
        // Selection is matched by passkeyKey, so entries outside `entries` are ignored
        // even if selected.
        val selectedEntries = entries.filter { selectionState.getSelectedPasskeyKeys().contains(it.passkeyKey()) }
        // Entries with a referenceId or a REFERENCE sync status are never transferred; they only
        // add to the skipped total through failed.
        val targets = selectedEntries.filter { it.referenceId == null && it.syncStatus != "REFERENCE" }
        val failed = selectedEntries.size - targets.size
        var processed = 0
        var unsupported = 0
        var skipped = 0
        // One linked entry among the targets is enough to turn the whole batch into a copy, so no
        // entry in it is moved.
        val effectiveAction = if (
            action == BatchMoveAction.MOVE &&
            targets.isNotEmpty() &&
            targets.any { it.isLinkedEntry() }
        ) {
            Toast.makeText(context, context.getString(ResourceIds.passkey_move_linked_to_copy), Toast.LENGTH_SHORT).show()
            BatchMoveAction.COPY
        } else action
        // This notice shows only when the caller asked for a copy, not when a move was turned into
        // one.
        if (effectiveAction == BatchMoveAction.COPY && action == BatchMoveAction.COPY) {
            Toast.makeText(context, context.getString(ResourceIds.passkey_copy_local_new), Toast.LENGTH_SHORT).show()
        }
        // Each transfer is awaited in order; a PasskeyMigrationException counts as unsupported,
        // any other failure as skipped.
        targets.forEach { entry ->
            transferPasskey(passkeyViewModel, miveraRepository, entry, target, effectiveAction).fold(
                onSuccess = { processed++ },
                onFailure = { if (it is PasskeyMigrationException) unsupported++ else skipped++ }
            )
        }
        var message = context.getString(ResourceIds.passkey_move_done, processed)
        // For example, 5 selected with 1 reference, 1 unsupported and 1 other failure give 4
        // targets, processed 2 and failedTotal 3.
        val failedTotal = failed + skipped + unsupported
        if (failedTotal > 0) {
            message += "，跳过$failedTotal"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Unsupported entries get their own notice as well, so they appear in both toasts.
        if (unsupported > 0) {
            Toast.makeText(context, context.getString(ResourceIds.passkey_copy_unsupported_later, unsupported), Toast.LENGTH_SHORT).show()
        }
        filteredState.setFiltered(false)
        loadingState.setLoading(false)
        selectionState.setSelectedPasskeyKeys(emptySet())
    }
}
