/*
 * Draws a close icon; passing null marks it decorative, so screen readers ignore it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val IconContent51: @Composable () -> Unit = {
    Icon(Icons.Default.Close, null)
}
