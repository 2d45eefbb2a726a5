/*
 * Shows a Material 3 linear progress bar stretched to the full width of its parent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// List item: full-width divider.
internal object DividerItem {
    @Composable
    operator fun invoke() {
        // No progress value is passed, so the bar is indeterminate and animates continuously.
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
