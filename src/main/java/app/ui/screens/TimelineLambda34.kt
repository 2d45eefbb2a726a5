/*
 * Fills a row slot with a decorative SelectAll icon, an 8 dp gap and the tonalButtonLabel text.
 * Because no size modifier is passed, the icon keeps the default size that Icon gives it.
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
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

internal object TimelineLambda34 {
    @Composable
    fun render(rowScope: RowScope) { Icon(
                        Icons.Default.SelectAll,
                        null,
                    )
                    // The 8 dp Spacer width matches the gap in TimelineLambda8, 29 and 30.
                    Spacer(Modifier.width(8.dp))
                    // The label is the only accessible name in this row, because the icon's
                    // description is null.
                    Text(stringResource(ResourceIds.tonalButtonLabel))
    }
}
