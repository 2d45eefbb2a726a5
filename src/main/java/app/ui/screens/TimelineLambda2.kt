/*
 * Draws the Key icon with firstTypeLabel as its accessible description, tinted onSurfaceVariant so
 * it tracks the active MaterialTheme color scheme. TimelineLambda15 draws the same thing.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Key

internal object TimelineLambda2 {
    @Composable
    fun render() {
        Icon(
            Icons.Default.Key,
            stringResource(ResourceIds.firstTypeLabel),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
