/*
 * Draws the Lambda68Icon vector, an Icons.Default extension from filledicons; the null description
 * leaves it out of accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import filledicons.Lambda68Icon

@Composable
private fun IconLambda68() {
    Icon(imageVector = Icons.Default.Lambda68Icon, contentDescription = null)
}
