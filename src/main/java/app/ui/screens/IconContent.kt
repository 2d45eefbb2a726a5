/*
 * Draws the filled VpnKey icon with no content description, so screen readers skip it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.VpnKey

internal object IconContent {
    @Composable
    fun Content() { Icon(Icons.Default.VpnKey, null) }
}
