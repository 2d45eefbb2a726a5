/*
 * Supplies the localized label for a filled tonal button's content slot, which is a RowScope
 * lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object FilledTonalButtonContent {
    @Composable
    fun RowScope.Content() { Text(stringResource(ResourceIds.filledTonalButtonLabel)) }
}
