/*
 * Asks MiveraRepository to sync the vault with the given id, then reports the outcome with a short
 * Toast. As a suspend function, it must be called from a coroutine.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import mivera.repository.MiveraRepository

/**
 * 对指定保管库执行仓库操作，并以 Toast 提示成功或失败。
 */
internal suspend fun FolderLookupToastCoroutine(
    miveraRepository: MiveraRepository,
    currentVaultId: Long,
    context: Context,
) {
    // runCatching catches any exception from syncVault and shows its message as the failure
    // reason, using an empty reason when the message is null.
    runCatching { miveraRepository.syncVault(currentVaultId) }
        .onSuccess {
            Toast.makeText(
                context,
                context.getString(ResourceIds.operation_succeeded),
                Toast.LENGTH_SHORT,
            ).show()
        }
        .onFailure { throwable ->
            Toast.makeText(
                context,
                context.getString(ResourceIds.operation_failed_with_reason, throwable.message.orEmpty()),
                Toast.LENGTH_SHORT,
            ).show()
        }
}
