/*
 * Supplies a composable lambda that shows the firstFieldPlaceholder string as Text, usable as a
 * placeholder slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda14 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.firstFieldPlaceholder))
    }
}
