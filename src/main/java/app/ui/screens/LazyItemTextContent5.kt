/*
 * Shows one localized line as a lazy-list item body, in body-large style and the theme's
 * on-surface colour, so it follows the active colour scheme.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val LazyItemTextContent5: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(ResourceIds.listItemText),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyLarge
    )
}
