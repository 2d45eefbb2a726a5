/*
 * Supplies a RowScope composable lambda that shows only the lastDialogConfirmLabel text, as a
 * confirm button's content inside a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda20 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(ResourceIds.lastDialogConfirmLabel))
    }
}
