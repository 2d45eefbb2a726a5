package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One switch row of the icon settings: its title, supporting text, leading icon, state and what a
 * toggle does.
 */
internal data class IconSettingOption(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit
)
