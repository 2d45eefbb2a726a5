/*
 * Holds a view model and editor state and can be passed as an (Int, Boolean) callback. Both invoke
 * and toggle run togglePreviewTask with them.
 */
package app.ui.screens

import androidx.compose.runtime.State
import app.viewmodel.NoteEditorUiState
import app.viewmodel.NoteEditorViewModel

// Adapts togglePreviewTask to an (index, checked) callback.
internal class TogglePreviewReference(
    private val viewModel: NoteEditorViewModel,
    private val state: State<NoteEditorUiState>
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean) = toggle(index, checked)

    fun toggle(index: Int, checked: Boolean) =
        togglePreviewTask(viewModel, state, index, checked)
}
