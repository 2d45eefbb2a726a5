/*
 * Snapshot of a note being edited: its text, format, tags, favorite flag, images, creation date
 * and storage-target fields; it is visible only inside this file.
 */
package app.vault2

import java.util.Date

private data class NoteEditDraft(
    val title: String,
    val content: String,
    val isMarkdown: Boolean,
    val tags: List<String>,
    val isFavorite: Boolean,
    val categoryId: Long?,
    val keepassDatabaseId: Long?,
    val keepassGroupPath: String?,
    val mdbxDatabaseId: Long?,
    val miveraVaultId: Long?,
    val miveraFolderId: String?,
    val imagePaths: List<String>,
    val createdAt: Date
)
