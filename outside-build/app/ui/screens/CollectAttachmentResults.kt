/*
 * Looks up each entry's attachment status through the view model and sorts the outcomes into a
 * results map and an errors map, both keyed by the passed-in entry's id.
 */
package app.ui.screens

import attachments.AttachmentStatus
import app.vault2.PasswordViewModel
import raltatix.ru.monica.data.PasswordEntry

private suspend fun collectAttachmentResults(
    entries: List<PasswordEntry>,
    viewModel: PasswordViewModel
): Pair<Map<Long, String>, Map<Long, String>> {
    // Linked maps keep insertion order, so both maps follow the order of entries; a repeated id
    // overwrites the earlier value.
    val results = linkedMapOf<Long, String>()
    val errors = linkedMapOf<Long, String>()

    entries.forEach { cachedEntry ->
        val entry = viewModel.getEntry(cachedEntry.id) ?: cachedEntry
        when (val status = viewModel.attachmentStatus(entry)) {
            is AttachmentStatus.Ready -> results[cachedEntry.id] = status.value
            // Missing or unavailable attachments count as results with an empty string, so only
            // failures reach the errors map.
            AttachmentStatus.Missing,
            AttachmentStatus.Unavailable -> results[cachedEntry.id] = ""
            is AttachmentStatus.Failed -> {
                errors[cachedEntry.id] = status.error
            }
        }
    }

    return results to errors
}
