/*
 * Draws the Material filled lock icon with a null content description, so accessibility services
 * treat it as decorative.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock

object LeadingIcon {
    val render: @Composable () -> Unit = {
        Icon(Icons.Default.Lock, contentDescription = null)
    }
}
