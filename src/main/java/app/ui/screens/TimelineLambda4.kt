/*
 * Draws the Search icon with thirdTypeLabel as its accessible description, tinted onSurfaceVariant
 * from the active MaterialTheme color scheme. It renders exactly what TimelineLambda17 renders.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Search

internal object TimelineLambda4 {
    @Composable
    fun render() {
        Icon(
            Icons.Default.Search,
            stringResource(ResourceIds.thirdTypeLabel),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
