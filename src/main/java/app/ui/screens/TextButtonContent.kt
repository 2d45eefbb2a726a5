/*
 * Supplies a localized text label for a text button's RowScope content slot.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TextButtonContent {
    @Composable
    fun RowScope.Content() { Text(stringResource(ResourceIds.textButtonLabel)) }
}
