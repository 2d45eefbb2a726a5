/*
 * Places a decorative Delete icon, a 4 dp gap and the proceedLabel text, in that order, into the
 * row that the caller's RowScope slot provides.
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

internal object TimelineLambda24 {
    @Composable
    fun render(rowScope: RowScope) { Icon(
                        Icons.Default.Delete,
                        null,
                        modifier = Modifier.size(18.dp),
                    )
                    // Inside a row this Spacer adds only horizontal space. It is 4 dp here, half
                    // the 8 dp gap used by TimelineLambda8, 29, 30 and 34.
                    Spacer(Modifier.width(4.dp))
                    // Screen readers announce this label; the icon beside it has a null
                    // description and is skipped.
                    Text(stringResource(ResourceIds.proceedLabel))
    }
}
