/*
 * Holds a composable lambda that renders the formDialogTitle string as plain Text for a title
 * slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda11 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.formDialogTitle))
    }
}
