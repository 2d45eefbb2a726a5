/*
 * Asks the attachment repository for this context to reconcile an entry's attachment metadata
 * against its KeePass id and UUID.
 */
package app.ui.screens

import android.content.Context
import android.util.Log
import keepass.AttachmentStoreFactory
import raltatix.ru.monica.data.PasswordEntry

private suspend fun reconcileAttachmentMetadata(
    context: Context,
    entry: PasswordEntry
) {
    // Any exception from getting the repository or reconciling is caught and logged as a warning
    // with only its class name, so the caller never sees it.
    runCatching {
        AttachmentStoreFactory.repositoryFor(context).reconcile(
            entryId = entry.id,
            keePassId = entry.keePassId,
            keePassUuid = entry.keePassUuid
        )
    }.onFailure { error ->
        Log.w(
            "PasswordDetailScreen",
            "KeePass attachment metadata reconcile failed: ${error::class.simpleName}"
        )
    }
}
