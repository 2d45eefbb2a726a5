/*
 * Bundles one storage card's icon with its container, content, icon-container and icon-tint
 * colors, so they are passed around as one value.
 */
package app.ui.components

private data class StorageCardVisuals(
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
    val containerColor: androidx.compose.ui.graphics.Color,
    val contentColor: androidx.compose.ui.graphics.Color,
    val iconContainerColor: androidx.compose.ui.graphics.Color,
    val iconTint: androidx.compose.ui.graphics.Color
)
