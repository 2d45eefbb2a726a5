/*
 * Moves or copies a single passkey to a chosen storage target and tells the user where it went.
 * run may turn a move of a linked entry into a copy, then hands the work to transferPasskey. On
 * success it builds a readable name for the target before clearing the pending move in state. Any
 * failure returns early with a toast, leaving the pending move set.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.monica.content.ResourceIds
import app.ui.components.BatchMoveAction
import app.ui.components.StorageTarget2
import app.ui.components.StorageTarget2.MiveraFolderTarget
import app.ui.components.StorageTarget2.MiveraVaultTarget
import app.ui.components.StorageTarget2.KeePassDatabaseTarget
import app.ui.components.StorageTarget2.KeePassGroupTarget
import app.ui.components.StorageTarget2.MdbxDatabaseTarget
import app.ui.components.StorageTarget2.MdbxFolderTarget
import app.ui.components.StorageTarget2.MonicaCategory
import app.ui.components.StorageTarget2.Uncategorized
import app.vault2.PasskeyViewModel
import mivera.repository.MiveraRepository
import database.toBreadcrumb
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.isLinkedEntry

class PasskeyMoveCopyAction(
    private val action: BatchMoveAction,
    private val entry: PasskeyEntry,
    private val context: Context,
    private val target: StorageTarget2,
    private val categories: Map<Long, Category>,
    private val passkeyViewModel: PasskeyViewModel,
    private val miveraRepository: MiveraRepository,
    private val databases: State<List<LocalKeePassDatabase>>,
    private val state: MutableState<Any?>
) {
    suspend fun run() {
        // Linked passkeys cannot be moved, only copied
        val effectiveAction = if (action == BatchMoveAction.MOVE && entry.isLinkedEntry()) {
            Toast.makeText(context, context.getString(ResourceIds.passkey_move_linked_to_copy), Toast.LENGTH_SHORT).show()
            BatchMoveAction.COPY
        } else action
        // Shown only for a copy the caller requested, not for a move that was turned into a copy.
        if (effectiveAction == BatchMoveAction.COPY && action == BatchMoveAction.COPY) {
            Toast.makeText(context, context.getString(ResourceIds.passkey_copy_local_new), Toast.LENGTH_SHORT).show()
        }
        transferPasskey(passkeyViewModel, miveraRepository, entry, target, effectiveAction).onFailure {
            // A PasskeyMigrationException gets the unsupported-now message; every other failure
            // gets the generic one.
            val messageRes = if (it is PasskeyMigrationException) ResourceIds.passkey_copy_unsupported_now else ResourceIds.passkey_operation_failed
            Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
            return
        }
        // A Monica category missing from categories, or a KeePass database id not found in
        // databases, falls back to a generic label instead of failing.
        val targetName = when (target) {
            Uncategorized -> context.getString(ResourceIds.filter_uncategorized)
            is MiveraVaultTarget, is MiveraFolderTarget -> context.getString(ResourceIds.mismatch_location_mivera)
            is MonicaCategory -> categories[target.categoryId]?.name ?: context.getString(ResourceIds.filter_uncategorized)
            is MdbxDatabaseTarget, is MdbxFolderTarget -> "MDBX"
            is KeePassDatabaseTarget -> getKeePassDatabases(databases).find { it.id == target.databaseId }?.name ?: context.getString(ResourceIds.mismatch_location_keepass)
            is KeePassGroupTarget -> toBreadcrumb(target.groupPath)
        }
        // Moves and copies share this done message; only targetName differs.
        Toast.makeText(context, context.getString(ResourceIds.passkey_copy_done, targetName), Toast.LENGTH_SHORT).show()
        state.setPasskeyToMove(null)
    }
}
