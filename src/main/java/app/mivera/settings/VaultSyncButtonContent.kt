/*
 * Builds the sync button's content. While isSyncing is true, a small spinner replaces the sync
 * icon at the same 18dp size, so the fixed 同步 (sync) label does not shift between states.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.outlined.Sync

@Composable
internal fun VaultSyncButtonContent(isSyncing: Boolean) {
    if (isSyncing) {
        // A 2dp stroke thins the ring to suit the 18dp box, and the spinner is indeterminate
        // because no progress value is passed.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp
        )
    } else {
        Icon(
            imageVector = Icons.Outlined.Sync,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    Spacer(Modifier.width(4.dp))
    Text(
        text = "同步",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
