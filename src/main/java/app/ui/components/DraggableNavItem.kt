package app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data model for a single draggable navigation item.
 */
data class DraggableNavItem(
    val key: String,
    val icon: ImageVector,
    val labelRes: Int,
    val selected: Boolean,
    val onClick: () -> Unit
)
