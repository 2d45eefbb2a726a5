/*
 * Renders the listing of the current remote folder inside the browser sheet and turns taps into
 * navigation or selection. Going up or into a directory always calls refreshSelection with a
 * target path. That call also receives the shared credential, keyfile, list, loading and error
 * states so they can be updated. Tapping a file only writes selectedEntry. The body checks three
 * states in order: remotePath decides the parent row, then loading, then fileList.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.LocalKeePassViewModel
import database.FileSourceEntry
import database.WebDavClient
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.stringResource

@Composable
fun KeepassBrowserSheetContent(
    scope: CoroutineScope,
    viewModel: LocalKeePassViewModel,
    context: Context,
    remotePath: MutableState<String>,
    loading: MutableState<Boolean>,
    serverUrl: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    errorMessage: MutableState<String?>,
    fileList: MutableState<List<FileSourceEntry>>,
    keyfileUri: MutableState<String?>,
    keyfileValue: MutableState<String?>,
    selectedEntry: MutableState<FileSourceEntry?>
) {
    Column(
        modifier = Modifier
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ResourceIds.browserListTitle),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // Entry that navigates one level up, shown whenever a path is open
        if (remotePath.value.isNotBlank()) {
            // A blank remotePath leaves no level above, so the parent row is left out entirely.
            // The parent is whatever WebDavClient.parentPath returns for remotePath.value at the
            // moment of the click, so the cached lambda stays correct after any number of
            // navigations.
            val openParent: () -> Unit = remember(scope, viewModel, context) {
                {
                    refreshSelection(
                        scope,
                        remotePath,
                        viewModel,
                        loading,
                        serverUrl,
                        username,
                        password,
                        errorMessage,
                        fileList,
                        keyfileUri,
                        context,
                        keyfileValue,
                        WebDavClient.parentPath(remotePath.value)
                    )
                }
            }
            Surface(
                onClick = openParent,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surfaceContainerHigh
            ) {
                ParentFolderRowContent()
            }
        }
        // Loading takes priority over content: while loading.value is true, the previous fileList
        // is hidden behind a spinner. The empty-folder message shows only once loading is false
        // and the list has no entries.
        if (loading.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (fileList.value.isEmpty()) {
            Text(
                stringResource(ResourceIds.emptyFolderMessage),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // Rows follow fileList order. Because remember sits inside the loop and is keyed on
            // entry, a changed list gives each row a new click handler for the entry now at that
            // index, instead of reusing the handler of the entry that was there before.
            fileList.value.forEachIndexed { index, entry ->
                // Directories are opened, files are selected
                val onClick: () -> Unit = remember(entry, scope, viewModel, context) {
                    {
                        if (entry.isDirectory) {
                            // Opening a directory replaces the whole listing through
                            // refreshSelection, with entry.path as the new target; the sheet then
                            // recomposes from the updated remotePath, loading and fileList.
                            refreshSelection(
                                scope,
                                remotePath,
                                viewModel,
                                loading,
                                serverUrl,
                                username,
                                password,
                                errorMessage,
                                fileList,
                                keyfileUri,
                                context,
                                keyfileValue,
                                entry.path
                            )
                        } else {
                            // A file tap makes no network call and leaves the listing untouched;
                            // it only records which entry is chosen.
                            selectedEntry.value = entry
                        }
                    }
                }
                Surface(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                ) {
                    ItemRowContent(entry)
                }
                // The spacer goes only between rows: with three entries, indices 0 and 1 get one
                // and index 2 does not. Because the Column's spacedBy(8.dp) also applies on both
                // sides of this Spacer, neighbouring rows end up 24 dp apart.
                if (index != fileList.value.lastIndex) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
