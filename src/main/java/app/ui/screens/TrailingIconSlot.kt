package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TrailingIconSlot {
    @Composable
    fun renderContent() {
        // This slot uses the same icon, description and primary tint as SecondaryIconSlot; edit
        // both to keep them matching.
        Icon(Icons.Default.Lock, stringResource(ResourceIds.trailingIconDescription), tint = MaterialTheme.colorScheme.primary)
    }
}
