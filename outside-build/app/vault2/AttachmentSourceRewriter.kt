package app.vault2

import android.util.Log
import app.attachments2.AttachmentStoreFactory
import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.attachments.model.AttachmentSource
import raltatix.ru.monica.data.PasswordEntry

/**
 * Removes the entries that belong to a group from that group, then switches
 * their attachments over to [AttachmentSource.KEEPASS]. The per-entry source
 * rewrite is best-effort: one bad update is logged and skipped rather than
 * failing the whole batch.
 */
class AttachmentSourceRewriter(
    private val entries: List<PasswordEntry>,
    private val viewModel: LocalKeePassViewModel,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Result<Int> {
        return try {
            // Entries without a group id are skipped and not counted.
            val legacyEntries = entries.filter { entry -> entry.keepassGroupId != null }
            if (legacyEntries.isEmpty()) return Result.success(0)

            // Remove the entries from their current group before rewriting
            // their attachment sources.
            legacyEntries.groupBy { entry -> entry.keepassGroupId }.forEach { (databaseId, oldEntries) ->
                if (databaseId != null) {
                    // A failed removal returns a failure before any attachment source changes;
                    // removals already made stay.
                    this.viewModel.workspace.removeEntries(databaseId, oldEntries).getOrThrow()
                }
            }

            val repository = AttachmentStoreFactory.create(this.viewModel.context)
            legacyEntries.forEach { entry ->
                runCatching {
                    // A failure here is logged and the loop moves on to the next entry.
                    repository.updateSource(entry.id, AttachmentSource.KEEPASS)
                }.onFailure { error ->
                    Log.w(
                        "LocalKeePassViewModel",
                        "Attachment source rewrite failed for entry ${entry.id}: ${error.message}",
                    )
                }
            }
            // Entries whose source rewrite failed still count toward this result.
            Result.success(legacyEntries.size)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
