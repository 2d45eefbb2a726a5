/*
 * Wraps togglePreviewTask as an (Int, Boolean) -> Unit value bound to one view model and one UI
 * state.
 */
package app.ui.screens

import androidx.compose.runtime.State
import app.viewmodel.NoteEditorUiState
import app.viewmodel.NoteEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class PreviewToggleFunction(
    private val viewModel: NoteEditorViewModel,
    private val state: State<NoteEditorUiState>
) : FunctionReferenceImpl(
    2,
    Intrinsics.Kotlin::class.java,
    "togglePreviewTask",
    "AddEditNoteScreen\$togglePreviewTask(Lapp/viewmodel/NoteEditorViewModel;Landroidx/compose/runtime/State;IZ)V",
    0
), (Int, Boolean) -> Unit {

    /**
     * Forwards index and checked together with the captured viewModel and state.
     */
    override fun invoke(index: Int, checked: Boolean) {
        togglePreviewTask(viewModel, state, index, checked)
    }
}
