package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import filledicons.UrlMenuIcon

@Composable
private fun UrlMenuLabel() {
    // Hard-coded description is read by screen readers and is not localized.
    Icon(imageVector = Icons.Default.UrlMenuIcon, contentDescription = "URL 菜单")
}
