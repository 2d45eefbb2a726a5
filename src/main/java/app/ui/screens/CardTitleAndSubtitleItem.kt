/*
 * Draws a padded column with a title line in the medium title style above a smaller subtitle line
 * in a muted colour. Both texts come from string resources. It is an extension on ColumnScope, so
 * it can only be called inside a column-like parent, such as a Card body.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

@Composable
fun ColumnScope.content() {
    // The 16 dp padding surrounds both lines, while the 8 dp spacing applies only between the
    // title and the subtitle.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        var title: String = stringResource(ResourceIds.card_title)
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
        // onSurfaceVariant with bodySmall makes the subtitle read as secondary to the title.
        Text(
            text = stringResource(ResourceIds.card_subtitle),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
