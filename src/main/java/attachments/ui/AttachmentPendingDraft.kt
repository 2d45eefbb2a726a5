/*
 * Groups a file's Uri, name and size in bytes as one immutable value.
 */
package attachments.ui

import android.net.Uri

data class AttachmentPendingDraft(
    val uri: Uri,
    val fileName: String,
    val sizeBytes: Long
)
