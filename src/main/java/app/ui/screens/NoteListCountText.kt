/*
 * Shows the selected-count message by formatting the size of the collection read from state into
 * the string resource.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/**
 * Text showing how many items are selected.
 */
internal class NoteListCountText(private val state: State<*>) {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.selectedCountMessage, getSelectedItems(state).size))
    }
}
