/*
 * Draws a vector icon centred on a small rounded tile filled with the theme's primary container
 * colour.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * 通用图标居中展示
 */
@Composable
private fun EntryIconContent(icon: ImageVector) {
    // The 36dp tile around an 18dp icon leaves 9dp on each side. The fill is primaryContainer at
    // 72% opacity, and the icon uses onPrimaryContainer so it contrasts with it.
    Box(
        modifier = Modifier
            .size(36.dp)
            .background(
                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.72f),
                RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.Center,
    ) { Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer) }
}
