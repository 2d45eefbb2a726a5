/*
 * Shows the move confirmation text by formatting the name read from the label state into the
 * string resource.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/**
 * Message of the move dialog.
 */
internal class NoteListLabelText(private val state: MutableState<String>) {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.confirmMoveMessage, getLabelName(state)))
    }
}
