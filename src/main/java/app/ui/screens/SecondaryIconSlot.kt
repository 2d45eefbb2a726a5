package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object SecondaryIconSlot {
    @Composable
    fun renderContent() {
        // This slot uses the same icon, ResourceIds.trailingIconDescription and primary tint as
        // TrailingIconSlot; keep both in step when editing either.
        Icon(Icons.Default.Lock, stringResource(ResourceIds.trailingIconDescription), tint = MaterialTheme.colorScheme.primary)
    }
}
