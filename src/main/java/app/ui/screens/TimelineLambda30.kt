/*
 * Fills a row slot with a 20 dp decorative Delete icon, an 8 dp gap and the alternativeActionLabel
 * text at default weight.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

internal object TimelineLambda30 {
    @Composable
    fun render(rowScope: RowScope) { Icon(
                        Icons.Default.Delete,
                        null,
                        modifier = Modifier.size(20.dp),
                    )
                    // An 8 dp horizontal gap, as in TimelineLambda29, 8 and 34, keeps the icon
                    // from touching the label.
                    Spacer(Modifier.width(8.dp))
                    // The visible text names the action for screen readers, since the icon's
                    // description is null.
                    Text(stringResource(ResourceIds.alternativeActionLabel))
    }
}
