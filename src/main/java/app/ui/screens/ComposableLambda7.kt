/*
 * Holds a composable lambda that renders the actionDialogTitle string as Text, for a dialog title
 * slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda7 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.actionDialogTitle))
    }
}
