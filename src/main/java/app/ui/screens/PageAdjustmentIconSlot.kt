/*
 * Draws the filled Security icon with a null content description, so accessibility services treat
 * it as decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Security

internal object PageAdjustmentIconSlot {

    @Composable
    fun content() {
        Icon(imageVector = Icons.Default.Security, contentDescription = null)
    }
}
