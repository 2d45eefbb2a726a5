package app.monica.content

import androidx.lifecycle.SavedStateHandle

/**
 * All fields default to null, so PendingSendDraft() is an empty draft.
 */
data class PendingSendDraft(
    val title: String? = null,
    val text: String? = null,
    val notes: String? = null,
)

/** Keeps [draft] in [savedState] for the send screen opened next. */
fun savePendingSendDraft(savedState: SavedStateHandle, draft: PendingSendDraft) {
    savedState["pending_send_title"] = draft.title
    savedState["pending_send_text"] = draft.text
    savedState["pending_send_notes"] = draft.notes
}

/** Takes the draft [savePendingSendDraft] left in [savedState] (it is read once and removed). */
fun loadPendingSendDraft(savedState: SavedStateHandle): PendingSendDraft = PendingSendDraft(
    title = savedState.remove<String>("pending_send_title"),
    text = savedState.remove<String>("pending_send_text"),
    notes = savedState.remove<String>("pending_send_notes"),
)
