package app.monica.content

/**
 * All fields default to null, so PendingSendDraft() is an empty draft.
 */
data class PendingSendDraft(
    val title: String? = null,
    val text: String? = null,
    val notes: String? = null,
)
