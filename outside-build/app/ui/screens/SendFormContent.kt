/*
 * Builds the send form as a vertical stack. It starts with a single-line name field. Next comes
 * either a file picker button with a selected-file summary or a tall note field, depending on the
 * current send type. A third text field ends the stack. Each field reads and writes its own
 * MutableState supplied by the caller, so the caller owns the form data, and changes to those
 * states drive recomposition. The file button only launches the supplied launcher, and whoever
 * created that launcher handles the picked Uri.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import attachments.AttachmentMetadataResolver
import app.ui.components.OutlinedTextField

/**
 * Column content with the name field, type-specific content and the note field
 */
internal class SendFormContent(
    private val nameState: MutableState<String>,
    private val fileEnabled: Boolean,
    private val fileLoading: Boolean,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val noteState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val sendType: MutableState<ItemKind>,
    private val attachmentState: MutableState<AttachmentMetadataResolver.Metadata?>
) {
    @Composable
    fun content() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = getNameText(nameState),
                onValueChange = { onTitleChanged(nameState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = SendScreenLambdas.hintTextContent,
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // The send type is read during composition, so changing the chip selection recomposes
            // this column and swaps the file controls for the note field. Text already in
            // noteState survives the swap because the state lives outside this class.
            if (getSendType(sendType) == ItemKind.File) {
                // The button is disabled both when file sends are unavailable and while a file is
                // loading, so a second pick cannot start mid-load.
                OutlinedButton(
                    onClick = { launchFilePicker() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = fileEnabled && !fileLoading
                ) {
                    with(FileNameButtonContent(attachmentState)) { content() }
                }
                val attachmentData = getAttachment(attachmentState)
                // The summary line appears only once metadata exists. Until then the button label
                // alone shows the fallback prompt.
                if (attachmentData != null) {
                    Text(
                        text = stringResource(
                            ResourceIds.selectedFileSummary,
                            attachmentData.fileName,
                            formatByteCount(attachmentData.sizeBytes)
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            } else {
                // The fixed 130dp height gives the note room for several lines. It is not
                // singleLine, so text wraps inside the field.
                OutlinedTextField(
                    value = getNoteText(noteState),
                    onValueChange = { onTextChanged(noteState, it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(130.dp),
                    label = SendScreenLambdas.noteLabelContent,
                    shape = RoundedCornerShape(12.dp)
                )
            }
            // This field is shown for both send types. Its handler is onNoteChanged, which writes
            // subtitleState through setSubtitleText, not the note field's state.
            OutlinedTextField(
                value = getLabelText(subtitleState),
                onValueChange = { onNoteChanged(subtitleState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = SendScreenLambdas.bodyTextContent,
                shape = RoundedCornerShape(12.dp)
            )
        }
    }

    /**
     * Each on*Changed handler only forwards the new text to a setter for the given state. The
     * handler names differ from the fields they serve, for example onTextChanged handles the note
     * field.
     */
    private fun onTitleChanged(state: MutableState<String>, text: String) {
        setNameText(state, text)
    }

    private fun onTextChanged(state: MutableState<String>, text: String) {
        setBodyText(state, text)
    }

    private fun onNoteChanged(state: MutableState<String>, text: String) {
        setSubtitleText(state, text)
    }

    private fun launchFilePicker() {
        launcher.launch(arrayOf("*/*"))
    }
}
