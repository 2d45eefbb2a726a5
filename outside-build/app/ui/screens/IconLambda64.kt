/*
 * Shows the OutlinedButtonIcon vector, reached through Icons.Default via the filledicons import,
 * with no accessibility description.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import filledicons.OutlinedButtonIcon

@Composable
private fun IconLambda64() {
    Icon(imageVector = Icons.Default.OutlinedButtonIcon, contentDescription = null)
}
