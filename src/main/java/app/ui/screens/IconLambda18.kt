/*
 * Shows the Material ArrowUpward icon; Icons.Default is the Filled set, and the null description
 * marks it decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.ArrowUpward

@Composable
private fun IconLambda18() {
    Icon(imageVector = Icons.Default.ArrowUpward, contentDescription = null)
}
