/*
 * Draws the filled Edit icon with no content description, so screen readers skip it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Edit

internal object TrailingIconContent {
    @Composable
    fun Content() { Icon(Icons.Default.Edit, null) }
}
