/*
 * Composable that shows the ResourceIds.buttonLabel string as a Material 3 Text with default
 * styling.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ComposableLambda79 {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.buttonLabel))
    }
}
