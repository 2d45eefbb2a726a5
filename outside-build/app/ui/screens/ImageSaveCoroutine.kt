/*
 * Saves an image file through saveUri after checking that it exists and is non-empty. The file is
 * deleted afterwards in every case, including the early return and a throwing save.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.media.MediaSaver
import app.monica.content.ResourceIds
import app.viewmodel.NoteEditorUiState
import java.io.File

internal class ImageSaveCoroutine(
    private val path: String,
    private val context: Context,
    private val uriString: String?,
    private val selectionState: MutableState<Int?>,
    private val mediaSaver: MediaSaver,
    private val state: State<NoteEditorUiState>,
    private val pendingState: MutableState<Boolean>,
    private val pickedState: MutableState<Boolean>
) {
    suspend fun run() {
        val file = File(path)
        try {
            // A missing or empty file only shows a toast and sets the selection to -1.
            if (!file.exists() || file.length() == 0L) {
                Toast.makeText(context, context.getString(ResourceIds.image_file_missing), Toast.LENGTH_SHORT).show()
                setSelectionValue(selectionState, -1)
                return
            }
            // A non-null uriString wins; otherwise the path itself becomes a file Uri.
            val uri = uriString?.let { Uri.parse(it) } ?: Uri.fromFile(file)
            saveUri(context, mediaSaver, state, pendingState, pickedState, selectionState, uri)
        } finally {
            file.delete()
        }
    }
}
