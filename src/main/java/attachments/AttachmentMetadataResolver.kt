/*
 * Builds a file name, MIME type and byte size for a content Uri by reading the DISPLAY_NAME and
 * SIZE columns, then fills any gaps with a fallback name and a MIME type guessed from the
 * extension. A failed query does not abort resolve; the defaults are used instead.
 */
package attachments

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.util.Locale

object AttachmentMetadataResolver {
    data class Metadata(
        val fileName: String,
        val mimeType: String,
        val sizeBytes: Long
    )

    /**
     * 从 off-main 环境调用（如 IO 线程）。
     */
    fun resolve(context: Context, uri: Uri, fallbackName: String? = null): Metadata {
        val cr = context.applicationContext.contentResolver

        var displayName: String? = null
        /**
         * Stays -1 when the provider reports no size and is returned as is, which
         * AttachmentSizePolicy.check reports as TooLarge.
         */
        var sizeBytes: Long = -1L

        /**
         * Any exception from the query or cursor is swallowed here, so the defaults above remain.
         */
        runCatching {
            cr.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIdx >= 0 && !cursor.isNull(nameIdx)) {
                        displayName = cursor.getString(nameIdx)
                    }
                    val sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIdx >= 0 && !cursor.isNull(sizeIdx)) {
                        sizeBytes = cursor.getLong(sizeIdx)
                    }
                }
            }
        }

        /**
         * Name precedence is the provider's name, then fallbackName, then the fixed literal.
         */
        val finalName = displayName ?: fallbackName ?: "attachment"
        /**
         * The provider's own type wins; the extension guess runs only when getType returns null.
         */
        val mimeType = cr.getType(uri) ?: guessMimeType(finalName)

        return Metadata(
            fileName = finalName,
            mimeType = mimeType,
            sizeBytes = sizeBytes
        )
    }

    private fun guessMimeType(fileName: String): String {
        // Takes the lowercased text after the last dot, for example Report.PDF gives pdf; a name
        // without a dot gives an empty string and the generic type.
        val ext = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (ext.isBlank()) return "application/octet-stream"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: "application/octet-stream"
    }
}
