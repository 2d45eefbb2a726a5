/*
 * Draws the Restore icon with mainActionLabel as its accessible description, so screen readers
 * announce the action even though no visible text is shown.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Restore
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

internal object TimelineLambda23 {
    /**
     * Modifier.size(18.dp) sets both width and height to 18 dp, the same icon size TimelineLambda8
     * and TimelineLambda24 use.
     */
    @Composable
    fun render() { Icon(
                        Icons.Default.Restore,
                        stringResource(ResourceIds.mainActionLabel),
                        modifier = Modifier.size(18.dp),
                    )
    }
}
