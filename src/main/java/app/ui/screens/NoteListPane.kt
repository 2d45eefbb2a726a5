package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.NoteViewModel
import raltatix.ru.monica.R

/**
 * The notes pane: search, the notes with their preview, long press to select, and delete of the
 * selection. A tap opens a note, or toggles it while a selection is open.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NoteListPane(
    viewModel: NoteViewModel,
    onNoteClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val notes by viewModel.notes.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val selected by viewModel.selectedNoteIds.collectAsState()
    Column(modifier) {
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::setSearchQuery,
            label = { Text(stringResource(R.string.totpnotes_search)) },
            leadingIcon = NoteListScreenComposables.searchIconLambda,
            trailingIcon = {
                if (selected.isNotEmpty()) {
                    IconButton(onClick = { viewModel.deleteNotes(notes.filter { it.id in selected }) }) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                    }
                }
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        LazyColumn {
            items(notes, key = { it.id }) { item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    supportingContent = { Text(item.notes, maxLines = 2) },
                    trailingContent = if (selected.isEmpty()) null else {
                        { Checkbox(checked = item.id in selected, onCheckedChange = { viewModel.selectNote(item.id) }) }
                    },
                    modifier = Modifier.combinedClickable(
                        onClick = { if (selected.isEmpty()) onNoteClick(item.id) else viewModel.selectNote(item.id) },
                        onLongClick = { viewModel.selectNote(item.id) },
                    ),
                )
            }
        }
    }
}
