/*
 * Draws the filled Description icon with a null content description, so accessibility services
 * treat it as decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Description

internal object PageAdjustmentIconSlot16 {

    @Composable
    fun content() {
        Icon(imageVector = Icons.Default.Description, contentDescription = null)
    }
}
