/*
 * Supplies a composable lambda that shows the firstFieldLabel string as Text, usable as a field
 * label slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda13 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.firstFieldLabel))
    }
}
