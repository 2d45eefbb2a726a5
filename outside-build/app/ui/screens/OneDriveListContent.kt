/*
 * Draws the contents of one remote folder as a column: a small spinner with a loading label while
 * isLoaded() on the loading flag is true, an empty-folder message when the list taken from entries
 * is empty, and otherwise one clickable row per entry. Tapping a directory row calls
 * refreshOneDriveDatabase with that entry's path and with the same isLoading and entries states
 * this composable reads, so any change that call makes to them redraws this view. Tapping a file
 * row calls selectFile instead.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import database.FileSourceEntry
import app.vault2.LocalKeePassViewModel
import kotlinx.coroutines.CoroutineScope
import app.monica.content.ResourceIds

/**
 * Most parameters are never read here; they are only forwarded by position to
 * refreshOneDriveDatabase, so their order in that call must keep matching the order that function
 * declares.
 */
@Composable
fun OneDriveListContent(
    isLoading: MutableState<Boolean>,
    entries: MutableState<List<FileSourceEntry>>,
    context: CoroutineScope,
    navController: LocalKeePassViewModel,
    coroutineScope: Context,
    activityResultLauncher: MutableState<Any?>,
    documentFileLauncher: MutableState<Any?>,
    launchedWritableFileUriState: MutableState<Any?>,
    viewModel: MutableState<Any?>,
    cacheFile: MutableState<Any?>,
    selectedFile: MutableState<Any?>,
) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The loading branch replaces the whole listing, so no entry row exists to be tapped while
        // the flag reports loaded.
        if (isLoading.isLoaded()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(12.dp))
                Text(text = stringResource(ResourceIds.loading))
            }
        } else {
            // entries is read on every recomposition, so a new list written into it by a refresh
            // shows up here with no extra wiring.
            val list = entries.getCipherOptions()
            // An empty list yields only the message, with no rows and no arrows.
            if (list.isEmpty()) {
                Text(
                    text = stringResource(ResourceIds.empty_folder),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // A plain Column with forEach composes every entry at once, so a long folder is
                // laid out in full rather than lazily.
                list.forEach { entry ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Folders are opened in place, files are handed to the selection state
                                if (entry.isDirectory) {
                                    // entry.path is the last argument and names the folder to
                                    // open; for example, tapping a directory with path Docs asks
                                    // for the listing of Docs, not of the current folder.
                                    refreshOneDriveDatabase(
                                        context, activityResultLauncher, documentFileLauncher, navController,
                                        isLoading, launchedWritableFileUriState, entries, viewModel,
                                        coroutineScope, cacheFile, entry.path
                                    )
                                } else {
                                    // The whole entry is passed, not just its path or name.
                                    selectFile(selectedFile, entry)
                                }
                            }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = if (entry.isDirectory) Icons.Default.Folder
                            else Icons.Default.Description,
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = entry.name, fontWeight = FontWeight.Medium)
                            // Directories get a leading slash and files show the raw path: a
                            // directory with path Docs/Vault reads /Docs/Vault, while a file with
                            // path Docs/db reads Docs/db.
                            Text(
                                text = if (entry.isDirectory) "/${entry.path}" else entry.path,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // The trailing arrow is drawn for files as well as for directories.
                        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
        }
    }
}
