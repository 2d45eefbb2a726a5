/*
 * Renders the note action bar and routes each chosen style. In preview mode, Image is refused with
 * a toast; otherwise it records a clamped insertion index and raises the pending flag. Every other
 * style is built into an action and applied through the view model.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.monica.content.ResourceIds
import app.viewmodel.NoteEditorUiState
import app.viewmodel.NoteEditorViewModel

internal class NoteActionContent(
    private val isPreview: Boolean,
    private val context: Context,
    private val selectionState: MutableState<Int?>,
    private val state: State<NoteEditorUiState>,
    private val viewModel: NoteEditorViewModel,
    private val pendingState: MutableState<Boolean>
) {
    @Composable
    fun renderContent() {
        NoteActions.NoteActionBar { action ->
            handleAction(
                isPreview, context, viewModel, state, selectionState, pendingState, action
            )
        }
    }

    /**
     * Takes its inputs as parameters that shadow the same-named properties; the only caller passes
     * those properties straight through.
     */
    private fun handleAction(
        isPreview: Boolean,
        context: Context,
        viewModel: NoteEditorViewModel,
        state: State<NoteEditorUiState>,
        selectionState: MutableState<Int?>,
        pendingState: MutableState<Boolean>,
        action: RichTextStyle
    ) {
        when (action) {
            RichTextStyle.Image -> {
                // In preview mode the selection and the pending flag stay untouched.
                if (isPreview) {
                    Toast.makeText(
                        context,
                        context.getString(ResourceIds.image_unavailable_in_preview),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // min takes the lower end, so a backward selection from 7 to 3 yields 3; with
                    // a text length of 5, a stale min of 8 is clamped to 5.
                    val selection = getEditorState(state).content.selection
                    // Insertion position, clamped to the current text bounds
                    val range = selection.min.coerceIn(
                        0,
                        getEditorState(state).content.text.length
                    )
                    setSelectionValue(selectionState, range)
                    setImagePicked(pendingState, true)
                }
            }
            else -> viewModel.applyNoteAction(
                NoteActions.buildAction(getEditorState(state).content, action)
            )
        }
    }
}
