/*
 * Builds, splits and displays slash-separated paths whose segments are URI-encoded, so a name
 * containing '/' stays one segment.
 */
package database

import android.net.Uri

fun joinPath(basePath: String?, segmentName: String): String {
    val normalizedBase = basePath?.trim().orEmpty()
    val normalizedSegment = encodeSegment(segmentName)
    return if (normalizedBase.isBlank()) {
        normalizedSegment
    } else {
        "$normalizedBase/$normalizedSegment"
    }
}

fun toBreadcrumb(path: String?): String {
    val parts = splitPath(path)
    // If no non-blank segment is left, as with "/ /", the raw input is returned instead of an
    // empty string.
    if (parts.isEmpty()) return path.orEmpty()
    return parts.joinToString(" > ")
}

fun splitPath(path: String?): List<String> {
    if (path == null) return emptyList()
    return path
        .split('/')
        .mapNotNull { segment ->
            val decoded = Uri.decode(segment).trim()
            decoded.takeIf { it.isNotEmpty() }
        }
}

fun encodeSegment(segmentName: String): String = Uri.encode(segmentName.trim())
