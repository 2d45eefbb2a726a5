/*
 * Draws button row content with a difference icon, a gap and the timeline secondary-action label.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.outlined.Difference
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons

internal object TimelineOutlinedButtonContent {
    /**
     * The RowScope receiver limits calls to row content, such as a button's content slot.
     */
    @Composable
    fun RowScope.content() {
        val icon = Icons.Outlined.Difference
        // Fixed at 18 dp, so the icon size does not depend on the text size.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        // An 8 dp gap separates the icon from the label.
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.timeline_secondary_action))
    }
}
