package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object BodyTextSlot {
    @Composable
    fun renderContent() {
        // Text comes from ResourceIds.bodyText, looked up on every pass that is not skipped.
        Text(stringResource(ResourceIds.bodyText))
    }
}
