/*
 * Draws the body of the remote-files card: a title row with two icon buttons, an optional path
 * line, a height-capped inner card holding WebDavListSection, and a highlighted row for the
 * selected entry. All state lives in MutableState objects passed to the constructor. The same
 * objects are shared with WebDavListSection and the rows it builds, so changes made there
 * recompose this body. Both buttons report a path string through onPathChanged, and only the first
 * one also clears the selection.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import database.FileSourceEntry
import database.WebDavClient

/**
 * sessionState holds the string read through getStatusMessage, which is shown as the path.
 * listState and pendingState are not read here and are only passed on to the list section.
 */
internal class WebDavCardContent(
    private val onPathChanged: (String) -> Unit,
    private val sessionState: MutableState<String>,
    private val selectedFile: MutableState<FileSourceEntry?>,
    private val pendingState: MutableState<Boolean>,
    private val fileList: MutableState<List<FileSourceEntry>>,
    private val listState: MutableState<FileSourceEntry?>,
) {
    /**
     * Sends the normalized form of the sessionState string to onPathChanged and then clears
     * selectedFile. Clearing it removes the highlighted selection row below the list on the next
     * recomposition.
     */
    private fun submitPath(
        onPathChanged: (String) -> Unit,
        sessionState: MutableState<String>,
        selectedFile: MutableState<FileSourceEntry?>,
    ) {
        onPathChanged(WebDavClient.normalizeRelativePath(getStatusMessage(sessionState)))
        setSelectedFile(selectedFile, null)
    }

    /**
     * Sends the current string exactly as read, without normalizing it and without touching the
     * selection; the refresh button relies on this.
     */
    private fun notifyPathChanged(
        onPathChanged: (String) -> Unit,
        sessionState: MutableState<String>,
    ) {
        onPathChanged(getStatusMessage(sessionState))
    }

    @Composable
    fun ColumnScope.drawBody() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(ResourceIds.remoteFiles),
                    style = MaterialTheme.typography.titleMedium,
                )
                Row {
                    // remember keyed on onPathChanged keeps one click lambda across
                    // recompositions, and a new callback builds a new one. The button is disabled
                    // while the string is blank, so submitPath is never reached through it with a
                    // blank value.
                    IconButton(
                        onClick = remember(onPathChanged) { { submitPath(onPathChanged, sessionState, selectedFile) } },
                        enabled = getStatusMessage(sessionState).isNotBlank(),
                    ) {
                        Icon(Icons.Default.ArrowUpward, contentDescription = null)
                    }
                    IconButton(
                        onClick = remember(onPathChanged) { { notifyPathChanged(onPathChanged, sessionState) } },
                    ) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
            // For example, a string of docs/vaults is shown as /docs/vaults, and a blank string
            // shows no line at all.
            if (getStatusMessage(sessionState).isNotBlank()) {
                Text(
                    text = "/${getStatusMessage(sessionState)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The LazyColumn inside caps itself at 300dp, while this 320dp cap bounds whatever
            // WebDavListSection draws, including the spinner and the empty message.
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 320.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            ) {
                WebDavListSection(onPathChanged, pendingState, fileList, selectedFile, listState).apply {
                    drawContent()
                }
            }
            // This row appears only while getSelectedFile returns non-null. submitPath clears the
            // selection, so pressing the first button removes the row.
            getSelectedFile(selectedFile)?.let { selected ->
                ListItem(
                    headlineContent = { WebDavLabeledText(selected).drawLabel() },
                    leadingContent = { Icon(Icons.Default.Description, contentDescription = null) },
                    colors = ListItemDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                    ),
                )
            }
        }
    }
}
