/*
 * Keeps a composable lambda that renders the fieldSupportingText string as Text, for a supporting
 * text slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda25 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.fieldSupportingText))
    }
}
