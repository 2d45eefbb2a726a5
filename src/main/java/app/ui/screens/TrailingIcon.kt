/*
 * Draws the Material filled badge icon with no content description, so screen readers do not
 * announce it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object TrailingIcon {
    val render: @Composable () -> Unit = {
        Icon(Icons.Default.Badge, contentDescription = null)
    }
}
