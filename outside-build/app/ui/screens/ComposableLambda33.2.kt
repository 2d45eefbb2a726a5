/*
 * Keeps one shared composable lambda that renders the lastDialogFieldLabel string resource as Text
 * in a slot with no receiver.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda33 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.lastDialogFieldLabel))
    }
}
