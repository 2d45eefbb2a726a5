/*
 * Fills a row slot with a decorative Add icon sized 18 by 18 dp, an 8 dp gap and the
 * outlinedButtonLabel text, in that order, as the caller's row lays its children out.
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
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

internal object TimelineLambda8 {
    @Composable
    fun render(RowScope: RowScope) { Icon(
                            Icons.Default.Add,
                            null,
                            modifier = Modifier.size(18.dp),
                        )
                        // The 8 dp gap is wider than the 4 dp used with the same 18 dp icon size
                        // in TimelineLambda24.
                        Spacer(Modifier.width(8.dp))
                        // This text gives the row its accessible name, because the Add icon's
                        // description is null.
                        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }
}
