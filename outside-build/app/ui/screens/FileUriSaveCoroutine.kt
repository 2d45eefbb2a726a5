/*
 * Captures a Uri with the context, media saver and Compose state holders, so a caller can start
 * the save later from a coroutine.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.media.MediaSaver
import app.viewmodel.NoteEditorUiState

internal class FileUriSaveCoroutine(
    private val uri: Uri,
    private val context: Context,
    private val mediaSaver: MediaSaver,
    private val state: State<NoteEditorUiState>,
    private val pendingState: MutableState<Boolean>,
    private val pickedState: MutableState<Boolean>,
    private val selectionState: MutableState<Int?>
) {
    /**
     * Suspends for as long as saveUri does and returns its result.
     */
    suspend fun run() =
        saveUri(context, mediaSaver, state, pendingState, pickedState, selectionState, uri)
}
