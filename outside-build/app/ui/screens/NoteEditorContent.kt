/*
 * Draws the note editor's bottom toolbar from shared Compose state and callbacks. Nothing is drawn
 * when showEmptyEditor is true. Otherwise a Box sized to EditorToolbarHeight holds one bar, or two
 * stacked bars while panelState is true, with their float arguments driven by expansionState. The
 * bars send their actions to the same targets: the view model for closing and preview, expandState
 * for expansion, toggleEditorPanelInternal for the panel, and saveNoteWithPreview followed by a
 * panel toggle for saving.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.viewmodel.NoteEditorUiState
import app.viewmodel.NoteEditorViewModel
import app.vault2.NoteViewModel
import database.CategoryPreferencesRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState fields belong to the caller, so writes made here, such as expandState = true,
 * are seen wherever that state is read; expansionState is read to drive the bars and is passed to
 * toggleEditorPanelInternal with the toggle, panel, keyboard and collapse states.
 */
internal class NoteEditorContent(
    private val showEmptyEditor: Boolean,
    private val previewOn: Boolean,
    private val fullScreen: Boolean,
    private val expansionState: Animatable<Float, AnimationVector1D>,
    private val onSaved: () -> Unit,
    private val viewModel: NoteEditorViewModel,
    private val toggleState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val noteViewModel: NoteViewModel,
    private val noteId: Long,
    private val repository: CategoryPreferencesRepository,
    private val panelState: MutableState<Boolean>,
    private val keyboardState: MutableState<Boolean>,
    private val cardSettings: State<NoteEditorUiState>,
    private val expandState: MutableState<Boolean>,
    private val collapseState: MutableState<Boolean>,
    private val saveOnExit: Boolean
) {

    /**
     * Reading panelState, cardSettings and expansionState here makes this recompose when they
     * change, so the stacked bars follow the panel animation frame by frame.
     */
    @Composable
    operator fun invoke() {
        if (!showEmptyEditor) {
            // imePadding lifts the toolbar above the soft keyboard, and the fixed height makes
            // both stacked bars fill the same area.
            Box(modifier = Modifier.fillMaxWidth().imePadding().height(EditorToolbarHeight)) {
                // With expansionState at e, the first bar gets 1 - e and 1 - 0.06e and the second
                // gets e and 0.96 + 0.04e; at e = 0 they are (1, 1) and (0, 0.96), and at e = 1
                // they are (0, 0.94) and (1, 1).
                if (panelState.value) {
                    // While the panel is open both bars are drawn and cross-fade with the panel animation
                    NoteEditorBottomBar(
                        keyboardState.value,
                        previewOn,
                        cardSettings.value.canUndo,
                        cardSettings.value.canRedo,
                        fullScreen,
                        cardSettings.value.isSaving,
                        1.0f - expansionState.value,
                        1.0f - expansionState.value * 0.06f,
                        onSaved,
                        { viewModel.closeEditor() },
                        { expandState.value = true },
                        {
                            // In every bar the two panel callbacks differ only in the last flag
                            // passed to toggleEditorPanelInternal: true in this one, false in the
                            // next.
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, true
                            )
                        },
                        {
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, false
                            )
                        },
                        { value -> viewModel.setPreviewEnabled(value) },
                        {
                            // Saving calls saveNoteWithPreview with its final flag false, then
                            // toggleEditorPanelInternal with false as soon as that call returns.
                            saveNoteWithPreview(
                                viewModel, saveOnExit, context, noteViewModel, noteId, scope, onSaved, previewOn, repository, false
                            )
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, false
                            )
                        },
                        false
                    )
                    // This bar takes collapseState.value where the first takes
                    // keyboardState.value, and it is drawn after it, so it sits on top inside the
                    // Box.
                    NoteEditorBottomBar(
                        collapseState.value,
                        previewOn,
                        cardSettings.value.canUndo,
                        cardSettings.value.canRedo,
                        fullScreen,
                        cardSettings.value.isSaving,
                        expansionState.value,
                        expansionState.value * 0.04f + 0.96f,
                        onSaved,
                        { viewModel.closeEditor() },
                        { expandState.value = true },
                        {
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, true
                            )
                        },
                        {
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, false
                            )
                        },
                        { value -> viewModel.setPreviewEnabled(value) },
                        {
                            saveNoteWithPreview(
                                viewModel, saveOnExit, context, noteViewModel, noteId, scope, onSaved, previewOn, repository, false
                            )
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, false
                            )
                        },
                        false
                    )
                } else {
                    // With the panel closed, a single bar gets fixed 1.0 values and
                    // toggleState.value; its last argument, !panelState.value, is always true in
                    // this branch, while both stacked bars pass false.
                    NoteEditorBottomBar(
                        toggleState.value,
                        previewOn,
                        cardSettings.value.canUndo,
                        cardSettings.value.canRedo,
                        fullScreen,
                        cardSettings.value.isSaving,
                        1.0f,
                        1.0f,
                        onSaved,
                        { viewModel.closeEditor() },
                        { expandState.value = true },
                        {
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, true
                            )
                        },
                        {
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, false
                            )
                        },
                        { value -> viewModel.setPreviewEnabled(value) },
                        {
                            saveNoteWithPreview(
                                viewModel, saveOnExit, context, noteViewModel, noteId, scope, onSaved, previewOn, repository, false
                            )
                            toggleEditorPanelInternal(
                                scope, toggleState, panelState, expansionState, keyboardState, collapseState, false
                            )
                        },
                        !panelState.value
                    )
                }
            }
        }
    }
}
