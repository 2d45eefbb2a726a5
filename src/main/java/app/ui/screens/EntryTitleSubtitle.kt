/*
 * Stacks an optional title above an optional subtitle. Each is clipped to one ellipsized line, and
 * the subtitle is muted.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * 通用标题与副信息
 */
@Composable
private fun EntryTitleSubtitle(title: String?, subtitle: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // A null, empty or whitespace-only title is left out entirely, not drawn as an empty row.
        // A lone subtitle then sits at the top.
        if (!title.isNullOrBlank()) Text(text = title, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = MaterialTheme.typography.titleSmall)
        if (!subtitle.isNullOrBlank()) Text(text = subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = MaterialTheme.typography.bodySmall)
    }
}
