/*
 * Draws a top-bar status slot: a small spinning progress indicator while showIndicator is true,
 * otherwise a check-circle icon whose tint follows isHighlighted. Both flags are fixed when the
 * object is built, so showing a different state needs a new instance. invoke must run inside a
 * composition because it reads the theme and a string resource.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal class NoteTopBarContent(
    private val showIndicator: Boolean,
    private val isHighlighted: Boolean
) {
    @Composable
    operator fun invoke() {
        // While the indicator shows, isHighlighted is ignored, so a highlighted bar still gets the
        // onSurfaceVariant spinner.
        if (showIndicator) {
            // The indicator is 18 units square with a 2-unit stroke and uses the same
            // onSurfaceVariant color as an unhighlighted icon.
            val modifier = Modifier.size(18.dp)
            val strokeWidth = 2.dp
            CircularProgressIndicator(
                modifier = modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                strokeWidth = strokeWidth
            )
        } else {
            val icon = Icons.Default.CheckCircleOutline
            // The icon's content description comes from a resource, so screen readers read it in
            // the current locale.
            val string = stringResource(ResourceIds.actionIconDescription)
            // Highlighted uses onPrimary and regular uses onSurfaceVariant.
            val color = if (isHighlighted) {
                val highlighted = MaterialTheme.colorScheme.onPrimary
                highlighted
            } else {
                val regular = MaterialTheme.colorScheme.onSurfaceVariant
                regular
            }
            Icon(
                icon,
                string,
                tint = color
            )
        }
    }
}
