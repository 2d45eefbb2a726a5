/*
 * Draws the standard Material 3 bottom-sheet drag handle, with no parameters or state.
 */
package app.ui.screens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * The opt-in lets this code call BottomSheetDefaults, which Material 3 marks experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object DividerContent {
    @Composable
    fun Content() { BottomSheetDefaults.DragHandle() }
}
