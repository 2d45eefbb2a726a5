/*
 * Resolves each entry's attachment status through the view model, putting ready values and empty
 * placeholders into the attachments map and failure messages into the errors map.
 */
package app.ui.screens

import attachments.AttachmentStatus
import app.vault2.PasswordViewModel
import raltatix.ru.monica.data.PasswordEntry

private suspend fun collectAttachmentStatuses(
    entries: List<PasswordEntry>,
    viewModel: PasswordViewModel
): Pair<Map<Long, String>, Map<Long, String>> {
    val attachments = linkedMapOf<Long, String>()
    // Both maps are keyed by the fallback entry's id and keep the order of entries.
    val errors = linkedMapOf<Long, String>()

    entries.forEach { fallbackEntry ->
        val entry = viewModel.getEntry(fallbackEntry.id) ?: fallbackEntry
        when (val status = viewModel.attachmentStatus(entry)) {
            is AttachmentStatus.Ready -> attachments[fallbackEntry.id] = status.value
            AttachmentStatus.Missing,
            AttachmentStatus.Unavailable -> attachments[fallbackEntry.id] = ""
            is AttachmentStatus.Failed -> errors[fallbackEntry.id] = status.error
        }
    }

    return attachments to errors
}
