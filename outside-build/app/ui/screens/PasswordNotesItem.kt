/*
 * Lays out the notes section as a column holding a title and a NoteList, with the children spaced
 * 16 dp apart. The note settings come from the notes state, and the held settings list is passed
 * to NoteList unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R

internal class PasswordNotesItem(
    private val settings: List<*>,
    private val notes: State<*>,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.k()
        ) {
            // As the first child the title gets no column spacing above it, so the 12 dp top
            // padding is its only gap at the top.
            Text(
                text = stringResource(R.string.notes_section),
                modifier = Modifier.padding(top = 12.dp),
                fontWeight = FontWeight.a(),
                style = MaterialTheme.typography.A()
            )
            NoteList(noteSettings(notes), settings)
        }
    }
}
