/*
 * Draws the caption for the selected entry as the localized label, a colon and the file name. It
 * uses a colour meant to be read on the primary-container background that its caller sets.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import database.FileSourceEntry

internal class WebDavLabeledText(
    private val file: FileSourceEntry,
) {
    @Composable
    fun drawLabel() {
        Text(
            text = "${stringResource(ResourceIds.selectedFileLabel)}: ${file.name}",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}
