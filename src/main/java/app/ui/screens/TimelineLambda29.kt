/*
 * Fills a row slot with a decorative Restore icon at 20 by 20 dp, followed by an 8 dp gap and the
 * mainActionLabel text in medium weight. Unlike TimelineLambda23, which names the same icon
 * through its content description, this layout shows the label as visible text.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Restore
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

internal object TimelineLambda29 {
    @Composable
    fun render(rowScope: RowScope) { Icon(
                        Icons.Default.Restore,
                        null,
                        modifier = Modifier.size(20.dp),
                    )
                    // An 8 dp gap paired with the 20 dp icon gives a wider layout than the 18 dp
                    // icon and 4 dp gap of TimelineLambda24.
                    Spacer(Modifier.width(8.dp))
                    // FontWeight.Medium sets this label apart from TimelineLambda30, which shares
                    // the 20 dp icon and 8 dp gap but uses default-weight text.
                    Text(stringResource(ResourceIds.mainActionLabel), fontWeight = FontWeight.Medium)
    }
}
