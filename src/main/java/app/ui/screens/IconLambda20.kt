/*
 * Shows the Material ArrowDownward icon; Icons.Default is the Filled set, and the null description
 * marks it decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.ArrowDownward

@Composable
private fun IconLambda20() {
    Icon(imageVector = Icons.Default.ArrowDownward, contentDescription = null)
}
