package app.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Holds the body of the note being edited; the note itself is stored through NoteViewModel. */
class NoteEditorViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(NoteEditorUiState())
    val uiState: StateFlow<NoteEditorUiState> = _uiState

    fun updateContent(content: TextFieldValue) {
        _uiState.update { it.copy(content = content) }
    }

    /** Takes the body a toolbar action built from the current one. */
    fun applyNoteAction(content: TextFieldValue) = updateContent(content)

    fun setSaving(saving: Boolean) {
        _uiState.update { it.copy(isSaving = saving) }
    }
}
