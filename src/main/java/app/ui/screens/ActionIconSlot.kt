package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ActionIconSlot {
    @Composable
    fun renderContent() {
        // Tint is the error colour, unlike the primary tint in TrailingIconSlot; the description
        // is ResourceIds.actionIconDescription.
        Icon(Icons.Default.Delete, stringResource(ResourceIds.actionIconDescription), tint = MaterialTheme.colorScheme.error)
    }
}
