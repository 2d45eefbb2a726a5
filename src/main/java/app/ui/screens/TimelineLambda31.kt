/*
 * Shows the localized proceedLabel as Text inside the RowScope slot forwarded by lambda31, the
 * same output as TimelineLambda25.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TimelineLambda31 {
    @Composable
    fun render(rowScope: RowScope) { Text(stringResource(ResourceIds.proceedLabel))
    }
}
