/*
 * Draws the Lambda7Icon vector, an Icons.Default extension from filledicons; the null description
 * leaves it out of accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import filledicons.Lambda7Icon

@Composable
private fun IconLambda7() {
    Icon(imageVector = Icons.Default.Lambda7Icon, contentDescription = null)
}
