/*
 * Provides a RowScope composable lambda that shows only the formDialogConfirmLabel text, as
 * confirm button content in a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda9 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(ResourceIds.formDialogConfirmLabel))
    }
}
