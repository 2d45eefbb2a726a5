/*
 * Draws an icon that mirrors the expanded flag read through HistoryEntryContent.isExpanded. When
 * expanded, it shows the crossed-out visibility icon with the expanded label. Otherwise it shows
 * the plain visibility icon with the collapsed label. The tint is onSurfaceVariant in both cases.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import app.monica.content.ResourceIds

@Composable
fun HistoryEmptyLabelContent(
    context: Context,
    state: MutableState<Boolean>,
) {
    // The flag is checked separately for the image and for the description, so that the spoken
    // label always matches the icon that is drawn.
    Icon(
        imageVector = (if (HistoryEntryContent.isExpanded(state)) Icons.Default.VisibilityOff else Icons.Default.Visibility),
        contentDescription = (
            if (HistoryEntryContent.isExpanded(state)) {
                context.getString(ResourceIds.expandedStateLabel)
            } else {
                context.getString(ResourceIds.collapsedStateLabel)
            }
            ),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
