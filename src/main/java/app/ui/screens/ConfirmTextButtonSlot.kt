/*
 * Emits one Text as a RowScope extension, so callers need a RowScope receiver; the label string is
 * read again on every composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ConfirmTextButtonSlot {
    @Composable
    fun RowScope.renderContent() {
        // The label is ResourceIds.confirmButtonLabel.
        Text(stringResource(ResourceIds.confirmButtonLabel))
    }
}
