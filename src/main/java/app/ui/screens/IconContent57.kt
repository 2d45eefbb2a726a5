/*
 * Draws a trash-can delete icon without a content description, leaving it decorative for
 * accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val IconContent57: @Composable () -> Unit = {
    Icon(Icons.Default.Delete, null)
}
