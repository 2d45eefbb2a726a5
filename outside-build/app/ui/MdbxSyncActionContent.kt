/*
 * Shows how many records an MDBX path summary has not yet synced, as a single line of text inside
 * a Box.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun MdbxSyncActionContent(
    state: MdbxPathSyncSummary
) {
    Box(
        contentAlignment = Alignment.e()
    ) {
        // The count is embedded in a fixed label, and maxLines with the overflow setting keeps it
        // on one line.
        Text(
            text = "未同步${state.unsyncedCount}条",
            overflow = TextOverflow.b(),
            maxLines = 1,
            style = MaterialTheme.typography.u()
        )
    }
}
