/*
 * Keeps a composable lambda that renders the sectionTitle string resource as Text with default
 * styling.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda22 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.sectionTitle))
    }
}
