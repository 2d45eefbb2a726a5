/*
 * Pairs a matched slug with its loaded bitmap and a resolution flag.
 */
package app.icon

import androidx.compose.ui.graphics.ImageBitmap

data class AutoMatchedSimpleIcon(
    val slug: String?,
    val bitmap: ImageBitmap?,
    val resolved: Boolean
)
