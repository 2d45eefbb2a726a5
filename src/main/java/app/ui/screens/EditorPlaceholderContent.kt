/*
 * Shows the editor's save indicator. It reads isSaving from the shared editor UI state and draws
 * either a small spinner or the save icon labelled with the save string.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import app.viewmodel.NoteEditorUiState

internal class EditorPlaceholderContent(
    private val cardSettings: State<NoteEditorUiState>
) {

    /**
     * Reading cardSettings.value during composition makes the indicator switch as soon as isSaving
     * changes.
     */
    @Composable
    operator fun invoke() {
        // A spinner replaces the icon while the note is being saved
        if (cardSettings.value.isSaving) {
            // A 22 dp spinner with a 2 dp stroke.
            CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
        } else {
            Icon(Icons.Default.Save, contentDescription = stringResource(R.string.save))
        }
    }
}
