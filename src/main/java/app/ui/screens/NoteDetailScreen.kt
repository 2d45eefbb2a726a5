/*
 * Shows one note read-only. NoteDetailScreen looks the note up by id whenever the view model's
 * notes change, treats a deleted note as missing, and parses its data for tags and text. The text
 * is shown with every case-insensitive match of highlight marked by highlighted. The top bar's
 * send and edit actions hand the note's title and content, or its id, to the caller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.vault2.NoteViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem

/**
 * One note: title, tags and text, with each match of [highlight] marked; edit and send actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteDetailScreen(
    viewModel: NoteViewModel,
    noteId: Long,
    highlight: String?,
    onBack: () -> Unit,
    onEdit: (Long) -> Unit,
    onSendNote: (String, String) -> Unit,
) {
    val notes by viewModel.notes.collectAsState()
    // Keyed on notes as well as noteId, so an edit or deletion made elsewhere is picked up; a
    // deleted note becomes null, which hides the body and the actions.
    val item by produceState<SecureItem?>(null, noteId, notes) { value = viewModel.getNoteById(noteId)?.takeIf { !it.isDeleted } }
    val data = item?.let { viewModel.parseNoteData(it) }
    // A plain local copy of the delegated item, which lets the lambdas below smart cast it after
    // the null check.
    val note = item
    val mark = MaterialTheme.colorScheme.tertiaryContainer
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(item?.title.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack, content = NoteDetailComposables.lambda2 as @Composable () -> Unit)
                },
                actions = {
                    if (note != null && data != null) {
                        IconButton(onClick = { onSendNote(note.title, data.content) }) {
                            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.totpnotes_send))
                        }
                        IconButton(onClick = { onEdit(note.id) }) {
                            Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit))
                        }
                    }
                },
            )
        },
    ) { padding ->
        if (data != null) {
            Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
                // The chips only display the tags; their click does nothing.
                data.tags.forEach { tag -> AssistChip(onClick = {}, label = { Text(tag) }) }
                Text(highlighted(data.content, highlight, SpanStyle(background = mark)))
            }
        }
    }
}

private fun highlighted(text: String, query: String?, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(text)
    // This return is needed because indexOf with an empty query matches at every index with zero
    // length, so the loop below would never advance.
    if (query.isNullOrEmpty()) return@buildAnnotatedString
    var start = text.indexOf(query, ignoreCase = true)
    while (start >= 0) {
        addStyle(style, start, start + query.length)
        // The next search starts after the match, so matches never overlap: "aaa" with "aa" marks
        // only 0..2, and "Abcabc" with "bc" marks 1..3 and 4..6.
        start = text.indexOf(query, start + query.length, ignoreCase = true)
    }
}
