/*
 * Draws a 19 dp sync icon for the MDBX sync button and fades it by the alpha the caller passes.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync

@Composable
internal fun MdbxSyncButtonContent(
    alpha: Float
) {
    // Alpha is applied in graphicsLayer, so changing it only redraws the icon and leaves its size
    // and layout unchanged.
    Icon(
        imageVector = Icons.Default.Sync,
        contentDescription = "同步 MDBX 数据库",
        modifier = Modifier.size(19.dp)
            .graphicsLayer { this.alpha = alpha }
    )
}
