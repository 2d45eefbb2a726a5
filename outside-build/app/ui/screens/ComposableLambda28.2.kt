package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda28 {

    /**
     * Placeholder text whose content depends only on the resource and the current configuration.
     */
    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.fourthFieldPlaceholder))
    }
}
