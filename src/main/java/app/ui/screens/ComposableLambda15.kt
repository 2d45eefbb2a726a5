/*
 * Supplies a composable lambda that displays the secondFieldLabel string as Text, for a label
 * slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda15 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.secondFieldLabel))
    }
}
