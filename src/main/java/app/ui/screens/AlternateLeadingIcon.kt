/*
 * Draws the Material filled search icon; its null content description makes accessibility services
 * treat it as decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object AlternateLeadingIcon {
    val render: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }
}
