/*
 * Composable showing the ResourceIds.buttonLabel string as default-styled Material 3 Text, the
 * same output as ComposableLambda79.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ComposableLambda81 {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.buttonLabel))
    }
}
