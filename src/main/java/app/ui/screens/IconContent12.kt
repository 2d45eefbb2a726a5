/*
 * Draws a settings gear icon; the null description leaves it unannounced by screen readers.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val IconContent12: @Composable () -> Unit = {
    Icon(Icons.Default.Settings, null)
}
