/*
 * Fills the file card with one of three views, checked in order. It shows a spinner while
 * hasPendingChange reports true, an empty-folder message when the list is empty, and otherwise a
 * lazy list of rows. Each row is a WebDavItemRow that receives onPathChanged as its onSelect
 * callback and listState as its saveTarget. A click in a row therefore updates the same state
 * objects that the surrounding card reads.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import database.FileSourceEntry

internal class WebDavListSection(
    private val onPathChanged: (String) -> Unit,
    private val pendingState: MutableState<Boolean>,
    private val fileList: MutableState<List<FileSourceEntry>>,
    private val selectedFile: MutableState<FileSourceEntry?>,
    private val listState: MutableState<FileSourceEntry?>,
) {
    @Composable
    fun ColumnScope.drawContent() {
        when {
            // The pending state is checked first, so neither the empty message nor the current
            // rows appear while it is true.
            hasPendingChange(pendingState) -> {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }
            }
            getFileList(fileList).isEmpty() -> {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(ResourceIds.emptyFolder),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            else -> {
                // The 300dp cap makes long folders scroll inside the card instead of growing it.
                LazyColumn(
                    modifier =
                        Modifier
                            .heightIn(max = 300.dp),
                ) {
                    buildList(fileList, onPathChanged, selectedFile, listState, this)
                }
            }
        }
    }

    /**
     * Reads the list once and uses that snapshot for the count, the key lambda and the item
     * lambda, so indexes line up even if fileList is replaced before the lambdas run.
     */
    private fun buildList(
        fileList: MutableState<List<FileSourceEntry>>,
        onPathChanged: (String) -> Unit,
        selectedFile: MutableState<FileSourceEntry?>,
        listState: MutableState<FileSourceEntry?>,
        lazyScope: LazyListScope,
    ) {
        val files = getFileList(fileList)
        lazyScope.items(
            count = files.size,
            key = { index -> files[index].itemKey() },
        ) { index ->
            WebDavItemRow(files, onPathChanged, selectedFile, listState).apply {
                renderItem(index)
            }
        }
    }

    /**
     * Paths serve as lazy-list keys, which must be unique within one list. Keyed items keep their
     * composition state when entries move to other positions.
     */
    private fun FileSourceEntry.itemKey(): String = path
}
