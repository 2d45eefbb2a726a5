/*
 * Bundles an icon, a label resource id and a click callback into one value.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal data class VaultV2FabMenuAction(
    val icon: ImageVector,
    val labelRes: Int,
    val onClick: () -> Unit
)
