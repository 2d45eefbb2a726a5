/*
 * Pairs a bitmap with its card side and an optional original byte size.
 */
package app.ui.components

import android.graphics.Bitmap

internal data class PendingDualPhotoImport(
    val slot: CardSide,
    val bitmap: Bitmap,
    val originalSizeBytes: Long?
)
