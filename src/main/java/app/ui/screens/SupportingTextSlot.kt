/*
 * Emits a single Text with default style and colour, and it takes no parameters.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object SupportingTextSlot {
    @Composable
    fun renderContent() {
        // Label text is ResourceIds.supportingText.
        Text(stringResource(ResourceIds.supportingText))
    }
}
