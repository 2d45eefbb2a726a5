package notes

import java.util.Date
import app.sync.SyncStatus

/** A note as the notes list shows it (built by toNoteUiModel from the stored item). */
data class NoteListItem(
    val id: Long,
    val title: String,
    val content: String,
    val markdownFlavor: String,
    val tags: List<String>,
    val previewText: String,
    val isMarkdown: Boolean,
    val updatedAt: Date,
    val imageIds: List<String>,
    val syncStatus: SyncStatus?,
) {
    /** The note carries images of its own. */
    val hasAttachment: Boolean get() = imageIds.isNotEmpty()
}
