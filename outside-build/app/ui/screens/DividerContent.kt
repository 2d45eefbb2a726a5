package app.ui.screens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * Renders the Material bottom sheet drag handle with all of its default styling.
 */
internal object DividerContent {
    @Composable
    fun Content() { BottomSheetDefaults.DragHandle() }
}
