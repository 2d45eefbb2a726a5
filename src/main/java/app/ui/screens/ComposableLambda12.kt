/*
 * Holds a composable lambda with no receiver that renders the formDialogMessage string resource as
 * Text for reuse.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda12 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.formDialogMessage))
    }
}
