/*
 * A value visible only in this file that pairs a Uri with its MIME type and file name.
 */
package attachments.ui

import android.net.Uri

private data class PreviewState(
    val uri: Uri,
    val mimeType: String,
    val fileName: String
)
