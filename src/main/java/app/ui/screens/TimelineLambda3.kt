/*
 * Draws the Folder icon with secondTypeLabel as its accessible description, tinted
 * onSurfaceVariant so it follows the current MaterialTheme color scheme. TimelineLambda16 renders
 * exactly the same icon.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Folder

internal object TimelineLambda3 {
    @Composable
    fun render() {
        Icon(
            Icons.Default.Folder,
            stringResource(ResourceIds.secondTypeLabel),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
