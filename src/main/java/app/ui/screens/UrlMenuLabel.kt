/*
 * Shows the filled Link icon with a literal description, so accessibility services announce it,
 * unlike the null-description icons.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Link

@Composable
private fun UrlMenuLabel() {
    Icon(imageVector = Icons.Default.Link, contentDescription = "URL 菜单")
}
