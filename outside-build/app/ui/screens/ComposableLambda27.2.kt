package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda27 {

    /**
     * Label text that captures nothing, so every call site sees identical output.
     */
    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.fourthFieldLabel))
    }
}
