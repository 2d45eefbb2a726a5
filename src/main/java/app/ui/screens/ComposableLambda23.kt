/*
 * Keeps a composable lambda that renders the thirdFieldLabel string as Text for a field label
 * slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda23 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.thirdFieldLabel))
    }
}
