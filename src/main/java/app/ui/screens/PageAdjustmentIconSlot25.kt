/*
 * Draws the auto-mirrored bulleted-list icon, which flips in right-to-left layouts, with a null
 * content description, so it stays decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted

internal object PageAdjustmentIconSlot25 {

    @Composable
    fun content() {
        Icon(imageVector = Icons.AutoMirrored.Filled.FormatListBulleted, contentDescription = null)
    }
}
