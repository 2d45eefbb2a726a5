/*
 * Supplies a composable lambda that displays the secondFieldPlaceholder string as Text, for a
 * placeholder slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda16 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.secondFieldPlaceholder))
    }
}
