/*
 * Draws the copy indicator for a history entry from the copied flag read through
 * HistoryEntryContent. When the flag is set, it shows a check mark tinted with the primary color.
 * Otherwise it shows the copy icon in onSurfaceVariant. The description is the copy label either
 * way.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Done
import app.monica.content.ResourceIds

@Composable
fun HistoryTitleContent(
    state: MutableState<Boolean>,
) {
    Icon(
        imageVector = (if (HistoryEntryContent.isCopied(state)) Icons.Default.Done else Icons.Default.ContentCopy),
        contentDescription = (stringResource(ResourceIds.copyLabel)),
        tint = (if (HistoryEntryContent.isCopied(state)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant),
    )
}
