/*
 * Binds a passkey to a password entry and moves the passkey to match that password's storage. run
 * first checks for a conflict when the password is in a Mivera vault, then rewrites the binding
 * notes of the new and previous password through passwordViewModel. Reference entries then only
 * get their bound password updated. Otherwise run works out the target vault, folder, cipher id,
 * sync status and mode, and saves a copy of the entry. finish shows a duplicate notice on conflict
 * and clears the pending binding in state; both early-return failure paths skip it.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import app.passkey.validIdOrNull
import app.vault2.PasskeyViewModel
import app.vault2.PasswordViewModel
import mivera.repository.MiveraRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.model.PasskeyBinding
import raltatix.ru.monica.data.model.PasskeyBindingCodec

class PasskeyBindingTask(
    private val passwordEntry: PasswordEntry,
    private val passwordViewModel: PasswordViewModel?,
    private val passkeyEntry: PasskeyEntry,
    private val passwordMap: Map<Long, PasswordEntry>,
    private val previousPasswordId: Long?,
    private val miveraRepository: MiveraRepository,
    private val context: Context,
    private val passkeyViewModel: PasskeyViewModel,
    private val state: MutableState<Any?>
) {
    suspend fun run() {
        // checkPasskeyExists runs on Dispatchers.IO because it queries the passkey DAO.
        val mkdxConflict = if (passwordEntry.miveraVaultId != null) {
            // mkdxConflict is true only when the password sits in a Mivera vault and
            // checkPasskeyExists returns false; local passwords never conflict.
            !withContext(Dispatchers.IO) { checkPasskeyExists(passkeyEntry) }
        } else false
        // With a null passwordViewModel no binding notes are written at all, but the passkey
        // itself is still updated below.
        passwordViewModel?.let { vm ->
            val binding = PasskeyBinding(
                credentialId = passkeyEntry.credentialId,
                rpId = passkeyEntry.rpId,
                userName = passkeyEntry.userName,
                userDisplayName = passkeyEntry.userDisplayName,
                createdAt = passkeyEntry.createdAt
            )
            // The binding is added to the copy of the password found in passwordMap; if the id is
            // missing from the map, nothing is written for it.
            passwordMap[passwordEntry.id]?.let { target ->
                val updatedNotes = PasskeyBindingCodec.addBinding(target.passkeyBindings, binding)
                vm.updatePasskeyBindings(passwordEntry.id, updatedNotes)
            }
            // When the passkey was bound elsewhere before, its credential id is removed from that
            // password's bindings; rebinding to the same password skips this so the binding just
            // added is kept.
            previousPasswordId?.let { previousId ->
                if (previousId != passwordEntry.id) {
                    passwordMap[previousId]?.let { previous ->
                        val updatedNotes = PasskeyBindingCodec.removeBinding(previous.passkeyBindings, passkeyEntry.credentialId)
                        vm.updatePasskeyBindings(previousId, updatedNotes)
                    }
                }
            }
        }
        val passkeyId = passkeyEntry.validIdOrNull()
        // Reference entries only get their bound password updated
        if (passkeyEntry.syncStatus == "REFERENCE") {
            // An entry without a valid id still finishes normally; only the bound-password update
            // is skipped.
            if (passkeyId != null) {
                passkeyViewModel.updateBoundPassword(passkeyId, passwordEntry.id)
            }
            finish(mkdxConflict)
            return
        }
        // Local passwords clear the Mivera location; with a conflict the passkey keeps its own
        // vault and folder, otherwise it follows the password. For example, a password in vault A
        // and a passkey in vault B with no conflict give target A, so the cipher in B is deleted
        // below.
        val targetVaultId = if (passwordEntry.miveraVaultId == null) null else if (mkdxConflict) passkeyEntry.miveraVaultId else passwordEntry.miveraVaultId
        val targetGroupPath = if (passwordEntry.miveraVaultId == null) null else if (mkdxConflict) passkeyEntry.miveraFolderId else passwordEntry.miveraFolderId
        val sourceVaultId = passkeyEntry.miveraVaultId
        val bwCredentialId = passkeyEntry.miveraCipherId
        // The old Mivera cipher is deleted only when the passkey leaves its vault. On failure
        // nothing is saved and the pending binding stays set.
        if (sourceVaultId != null && !bwCredentialId.isNullOrBlank() && sourceVaultId != targetVaultId) {
            miveraRepository.deleteCipher(sourceVaultId, bwCredentialId, itemType = "PASSKEY").onFailure {
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // The Mivera credential id survives only when source and target vault are the same.
        val keepBwCredential = sourceVaultId != null && !bwCredentialId.isNullOrBlank() && sourceVaultId == targetVaultId
        // For example, a SYNCED passkey staying in its vault with its cipher id stays SYNCED, a
        // move into another vault becomes PENDING, and no target vault gives NONE.
        val resolvedSyncStatus = when {
            targetVaultId == null -> "NONE"
            keepBwCredential && passkeyEntry.syncStatus == "SYNCED" -> "SYNCED"
            else -> "PENDING"
        }
        val resolvedTransportHints = when {
            // A Mivera target takes precedence over KeePass compatibility.
            targetVaultId != null -> "BW_COMPAT"
            passwordEntry.keepassDatabaseId != null || passkeyEntry.passkeyMode == "KEEPASS_COMPAT" -> "KEEPASS_COMPAT"
            else -> passkeyEntry.passkeyMode
        }
        // KeePass database and group are always taken from the password, even when null, so
        // binding to a password without them clears them on the passkey.
        val updatedEntry = passkeyEntry.copy(
            miveraVaultId = targetVaultId,
            miveraFolderId = targetGroupPath,
            boundPasswordId = passwordEntry.id,
            keepassDatabaseId = passwordEntry.keepassDatabaseId,
            keepassGroupPath = passwordEntry.keepassGroupPath,
            miveraCipherId = if (keepBwCredential) bwCredentialId else null,
            syncStatus = resolvedSyncStatus,
            passkeyMode = resolvedTransportHints
        )
        // On a failed save finish is skipped, so the pending binding in state is not cleared.
        passkeyViewModel.updatePasskey(updatedEntry).onFailure {
            Toast.makeText(context, context.getString(ResourceIds.operation_failed), Toast.LENGTH_SHORT).show()
            return
        }
        finish(mkdxConflict)
    }

    /**
     * Looks the passkey up by credential id in the passkey DAO, not by row id.
     */
    private suspend fun checkPasskeyExists(entry: PasskeyEntry): Boolean =
        miveraRepository.passkeyDao.getPasskeyByCredentialId(entry.credentialId) != null

    /**
     * Runs only after the passkey has been handled, and is what clears the pending binding.
     */
    private fun finish(mkdxConflict: Boolean) {
        if (mkdxConflict) {
            Toast.makeText(context, context.getString(ResourceIds.passkey_backup_sync_skip_mdbx_duplicate), Toast.LENGTH_SHORT).show()
        }
        state.setPasskeyToBind(null)
    }
}
