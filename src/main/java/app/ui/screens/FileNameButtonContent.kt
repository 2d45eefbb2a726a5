/*
 * Supplies the file button's label from the attachment state: the picked file's name once metadata
 * is set, otherwise a localized prompt to choose a file.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import attachments.AttachmentMetadataResolver

/**
 * RowScope content with file name or fallback text
 */
internal class FileNameButtonContent(
    private val attachment: MutableState<AttachmentMetadataResolver.Metadata?>
) {
    @Composable
    fun RowScope.content() {
        // Reading value during composition subscribes this label to the state, so it refreshes
        // when metadata arrives.
        val attachmentData = attachment.value
        Text(
            text = attachmentData?.fileName ?: stringResource(ResourceIds.chooseFileLabel)
        )
    }
}
