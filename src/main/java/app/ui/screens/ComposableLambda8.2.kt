/*
 * Holds a composable lambda that renders the actionDialogMessage string as Text, for a dialog body
 * slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda8 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.actionDialogMessage))
    }
}
