package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object LeadingIconSlot {
    @Composable
    fun renderContent() {
        // Description comes from ResourceIds.leadingIconDescription, and no tint is passed,
        // unlike the primary tint in TrailingIconSlot.
        Icon(Icons.Default.Refresh, stringResource(ResourceIds.leadingIconDescription))
    }
}
