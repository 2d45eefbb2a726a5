/*
 * Shows the Material Delete icon from the Filled set; the null description keeps accessibility
 * services from announcing it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Delete

@Composable
private fun IconLambda22() {
    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
}
