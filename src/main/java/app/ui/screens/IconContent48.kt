/*
 * Draws a plus icon with no content description, so accessibility services skip it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val IconContent48: @Composable () -> Unit = {
    Icon(Icons.Default.Add, null)
}
