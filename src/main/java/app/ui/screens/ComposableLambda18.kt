/*
 * Holds one composable lambda that renders the sharedFieldLabel string resource as Text in a label
 * slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda18 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.sharedFieldLabel))
    }
}
