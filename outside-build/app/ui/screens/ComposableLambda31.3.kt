package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda31 {

    /**
     * Dialog title text. No style is passed, so the host's LocalTextStyle sets its appearance.
     */
    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.lastDialogTitle))
    }
}
