/*
 * Pairs a bitmap with an optional original size in bytes.
 */
package app.ui.screens

import android.graphics.Bitmap

private data class PendingNoteImageImport(
    val bitmap: Bitmap,
    val originalSizeBytes: Long?
)
