/*
 * Runs a forced full sync of one folder's vault as a suspend function value. It sets a shared busy
 * flag first, then shows a short toast with the synced count or the error message, and clears the
 * flag afterwards.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.vault2.PasswordViewModel
import mivera.repository.MiveraRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class PasswordBatchActionCoroutine(
    private val isBusy: MutableState<Boolean>,
    private val repository: PasswordViewModel,
    private val id: Long?,
    private val context: Context,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        isBusy.value = true
        // A null id makes id!! throw inside runCatching, so it ends in onFailure and shows the
        // failure toast.
        runCatching {
            repository.syncVault(
                folderId = id!!,
                mode = MiveraRepository.SyncMode.FULL_FORCE
            )
        }.onSuccess { result ->
            Toast.makeText(
                context,
                context.getString(
                    app.monica.R.string.password_batch_action_sync_success,
                    result.syncedCount
                ),
                0
            ).show()
            // onDone runs only after a successful sync, so on failure the caller hears nothing
            // beyond the toast.
            onDone()
        }.onFailure { error ->
            Toast.makeText(
                context,
                context.getString(
                    app.monica.R.string.password_batch_action_sync_failed,
                    error.message ?: ""
                ),
                0
            ).show()
        }
        // Reached after either outcome, so the busy flag clears whether the sync succeeded or
        // failed.
        isBusy.value = false
    }
}
