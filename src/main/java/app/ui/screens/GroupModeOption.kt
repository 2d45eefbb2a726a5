/*
 * Describes one group mode choice with its title, description and icon.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

private data class GroupModeOption(
    val mode: String,
    val title: String,
    val description: String,
    val icon: ImageVector
)
