/*
 * Shows a 24 dp leading icon from the first non-null source in a fixed order: the primary bitmap,
 * then the fallback bitmap, then the matched icon's bitmap, then the resource bitmap. Only the
 * first choice is drawn unclipped, and the other three are clipped to a circle. When all four are
 * null, a vector icon is drawn instead. Every branch uses the same description string.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.AutoMatchedSimpleIcon
import app.monica.content.ResourceIds
import k0.X0_2

class LeadingIconSlot(
    private val bitmap: ImageBitmap?,
    private val fallbackBitmap: ImageBitmap?,
    private val icon: AutoMatchedSimpleIcon,
    private val resourceBitmap: ImageBitmap?
) {
    @Composable
    fun renderLeadingIcon() {
        // For example, if bitmap is null and fallbackBitmap is set, the second branch wins even
        // when icon.bitmap is also present.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = stringResource(ResourceIds.iconDescription),
                modifier = Modifier.size(24.dp)
            )
        } else if (fallbackBitmap != null) {
            Image(
                bitmap = fallbackBitmap,
                contentDescription = stringResource(ResourceIds.iconDescription),
                modifier = Modifier.size(24.dp).clip(CircleShape)
            )
        } else if (icon.bitmap != null) {
            Image(
                bitmap = icon.bitmap,
                contentDescription = stringResource(ResourceIds.iconDescription),
                modifier = Modifier.size(24.dp).clip(CircleShape)
            )
        } else if (resourceBitmap != null) {
            Image(
                bitmap = resourceBitmap,
                contentDescription = stringResource(ResourceIds.iconDescription),
                modifier = Modifier.size(24.dp).clip(CircleShape)
            )
        } else {
            // This branch has no size modifier, so the icon takes Icon's own default size.
            Icon(
                X0_2.a(Icons.Default),
                stringResource(ResourceIds.iconDescription)
            )
        }
    }
}
