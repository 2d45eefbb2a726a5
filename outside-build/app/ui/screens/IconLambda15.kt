/*
 * Draws a decorative icon whose vector comes from an Icons.Default extension imported from
 * filledicons, hidden from accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import filledicons.Lambda15Icon

@Composable
private fun IconLambda15() {
    Icon(imageVector = Icons.Default.Lambda15Icon, contentDescription = null)
}
