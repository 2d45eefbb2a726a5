/*
 * A private record of a chosen Uri with its actual byte size and a soft byte limit.
 */
package attachments.ui

import android.net.Uri

private data class PendingUpload(
    val uri: Uri,
    val actualBytes: Long,
    val softLimitBytes: Long,
)
