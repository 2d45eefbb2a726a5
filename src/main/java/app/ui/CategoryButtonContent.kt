/*
 * Lays out the inside of a category button in a row: a folder icon, a small gap, then a column
 * with the category's display name and, beneath it, its parent path in a smaller muted style. Both
 * texts are kept to one line and cut with an ellipsis, so a long name or a deep path does not make
 * the button taller.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.CategoryButtonContent(row: CategoryRow) {
    Icon(Icons.Default.Folder, contentDescription = null)
    Spacer(modifier = Modifier.width(6.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(row.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The parent line is left out entirely when parentPath is null or blank, so a category
        // with no parent shows only its name.
        row.parentPath
            ?.takeIf { it.isNotBlank() }
            ?.let { parentPath ->
                Text(
                    parentPath,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            }
    }
}
