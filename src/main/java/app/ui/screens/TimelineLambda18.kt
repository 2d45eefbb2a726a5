package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Label

internal object TimelineLambda18 {
    /**
     * This renders the same icon, label and tint as TimelineLambda5, but as a separate copy that
     * can change independently.
     */
    @Composable
    fun render() { Icon(
            Icons.Default.Label,
            stringResource(ResourceIds.fourthTypeLabel),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
