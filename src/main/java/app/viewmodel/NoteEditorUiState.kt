package app.viewmodel

import androidx.compose.ui.text.input.TextFieldValue

/** The note editor's body with its selection, and whether a save is running. */
data class NoteEditorUiState(
    val content: TextFieldValue = TextFieldValue(),
    val isSaving: Boolean = false,
)
