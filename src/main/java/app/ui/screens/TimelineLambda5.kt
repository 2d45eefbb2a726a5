package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Label

internal object TimelineLambda5 {
    @Composable
    fun render() {
        // The description comes from resources and the tint from the theme, so both follow locale
        // and theme.
        Icon(
            Icons.Default.Label,
            stringResource(ResourceIds.fourthTypeLabel),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
